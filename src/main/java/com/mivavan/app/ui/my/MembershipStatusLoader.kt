/*
 * Loads membership status on the IO dispatcher and writes the outcome to sixthTextView. Failed
 * responses and exceptions set an error message and return before anything is stored. On success
 * it saves the status, then refreshes user info and native config, each in its own try so one
 * failure does not skip the rest. Last, it picks the label from the status.
 */
package com.mivavan.app.ui.my

import com.mivavan.app.utils.MembershipManager
import com.mivavan.app.utils.MembershipStorage
import com.mivavan.app.utils.SummitApiUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

internal object MembershipStatusLoader {
    suspend fun load(activity: MemberActivity, token: String) {
        val status = try {
            val resp = withContext(Dispatchers.IO) {
                SummitApiUtil.getMembershipStatus(token)
            }
            AppLogger.log("vip_membership: loadMembershipStatus respCode=${resp.code}")
            // Only code 0 proceeds. The data may still be null, and a null status later falls
            // through to the not-opened message.
            if (resp.code == 0) {
                resp.data
            } else {
                // 1002 means the login is no longer valid
                if (resp.code == 1002) {
                    activity.binding.sixthTextView.text = "请重新登录"
                } else {
                    // Uses the server's error message when there is one, otherwise a fixed
                    // fallback.
                    val err = resp.error?.message ?: "无法获取用户信息"
                    activity.binding.sixthTextView.text = err
                }
                return
            }
        } catch (e: Exception) {
            activity.binding.sixthTextView.text = "无法获取用户信息"
            return
        }

        if (status != null) {
            try {
                MembershipStorage.saveMembership(activity, status)
                AppLogger.log("vip_membership: loadMembershipStatus -> saveMembership status=${status.status} endTime=${status.membership?.endTime}")
            } catch (_: Exception) {
            }
        }

        try {
            MembershipManager.refreshUserInfo(activity)
            AppLogger.log("vip_membership: loadMembershipStatus -> refreshCurrentUser ok")
        } catch (_: Exception) {
        }

        try {
            MembershipManager.refreshNativeConfig(activity, true, "member_activity_load")
            AppLogger.log("vip_membership: loadMembershipStatus -> checkAndRefreshNativeConfig ok")
        } catch (_: Exception) {
        }

        try {
            // An active status also needs a non-null membership. Active without one, or any
            // unrecognised status, shows the not-opened message.
            if (status != null && status.status == "active" && status.membership != null) {
                val membership = status.membership
                val plan = status.plan
                val planName = plan?.name
                val endTime = membership.endTime
                activity.binding.sixthTextView.text = "内测会员，开放全部Pro功能"
            } else if (status?.status == "expired") {
                activity.binding.sixthTextView.text = "会员已过期，欢迎续费"
            } else {
                activity.binding.sixthTextView.text = "尚未开通会员"
            }
        } catch (_: Exception) {
            activity.binding.sixthTextView.text = "无法获取用户信息"
        }
    }
}
