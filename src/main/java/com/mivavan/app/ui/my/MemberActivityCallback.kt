/*
 * Handles LiveEventBus payloads for MemberActivity, with the constructor action code choosing what
 * to do. For a WeChat pay result, a failure shows the message, while a success launches
 * PurchaseResultPoller in the activity's lifecycleScope. Polling starts only when a stored token
 * and the activity's orderNo are both present. Any other action code treats the payload as an
 * IconicsDrawable and applies a tint and a 20dp size to it.
 */
package com.mivavan.app.ui.my

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.mikepenz.iconics.IconicsDrawable
import com.mivavan.app.R
import com.mivavan.app.utils.MembershipStorage
import com.mivavan.app.utils.showToast
import com.mikepenz.iconics.utils.colorInt
import logging.AppLogger
import math.MathUtil
import payment.PayResult
import kotlinx.coroutines.launch

/**
 * The class implements (Any?) -> Unit, so an instance can be wrapped directly in an androidx
 * Observer.
 */
class MemberActivityCallback(private val activity: MemberActivity, private val action: Int) :
    (Any?) -> Unit {
    companion object {
        const val ACTION_WECHAT_PAY_RESULT = 0
    }

    override fun invoke(responseObject: Any?) {
        when (action) {
            ACTION_WECHAT_PAY_RESULT -> {
                // The payload must be a PayResult; any other type makes this cast throw.
                val result = responseObject as PayResult
                AppLogger.log("vip_membership: payResult success=${result.success} msg=${result.msg}")
                if (!result.success) {
                    activity.showToast(result.msg, 0)
                    return
                }

                val token = MembershipStorage.getToken(activity)
                val orderNo = activity.orderNo
                // Without a token or an order number there is nothing to poll, so a successful
                // payment returns silently here.
                if (token.isNullOrEmpty() || orderNo.isNullOrEmpty()) {
                    return
                }
                activity.lifecycleScope.launch {
                    PurchaseResultPoller.poll(activity, token, orderNo)
                }
            }

            else -> {
                // Every action other than ACTION_WECHAT_PAY_RESULT ends up here, with the payload
                // cast to IconicsDrawable.
                val icon = responseObject as IconicsDrawable
                icon.colorInt = com.bumptech.glide.c.P(activity, "textColor", ContextCompat.getColor(activity, R.color.white))
                MathUtil.setSizeDp(icon, 20)
            }
        }

    }
}
