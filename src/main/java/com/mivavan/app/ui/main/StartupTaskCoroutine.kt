/*
 * Refreshes membership status, ignoring any failure, then checks whether to show the membership
 * prompt.
 */
package com.mivavan.app.ui.main

import com.mivavan.app.utils.MembershipManager

internal suspend fun startupTaskCoroutine(activity: MainActivity) { try { MembershipManager.refreshMembershipStatus(activity, false) } catch (e: Exception) { }; activity.checkMembershipPromptAndShow() }
