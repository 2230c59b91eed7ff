/*
 * Forces a membership refresh through MembershipManager, ignoring any exception it throws, then
 * always reloads the activity's displayed membership status.
 */
package com.mivavan.app.ui.my

import com.mivavan.app.utils.MembershipManager
import logging.AppLogger

internal object MembershipForceRefresher {
    suspend fun refresh(activity: MemberActivity) {
        AppLogger.log("vip_membership: MemberActivity force refresh -> refreshMembershipStatus")
        try {
            MembershipManager.refreshMembershipStatus(activity, true)
        } catch (_: Exception) {
        }
        activity.loadMembershipStatus()
    }
}
