/*
 * Suspends while the token's membership status is fetched through SummitApiUtil.
 */
package com.mivavan.app.utils

suspend fun membershipStatusCoroutine(token : String) = SummitApiUtil.getMembershipStatus(token)
