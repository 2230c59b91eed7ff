/*
 * Waits for the activity to confirm that an order was paid. It then shows either a toast or a
 * success sheet and reloads membership status.
 */
package com.mivavan.app.ui.my

import android.widget.Toast
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.utils.MembershipManager
import com.mivavan.app.utils.showToast
import logging.AppLogger

internal object PurchaseResultPoller {
    suspend fun poll(activity: MemberActivity, token: String, orderNo: String) {
        val ok = activity.pollOrderPaid(token, orderNo)
        AppLogger.log("vip_membership: pollOrderStatus ok=$ok")
        // An unconfirmed payment also clears orderNo, so both outcomes end with no pending order.
        if (!ok) {
            activity.showToast("支付状态未确认，请稍后在订单中查看", Toast.LENGTH_SHORT)
            activity.orderNo = null
            return
        }

        LightBottomSheetDialog.createBottomSheetDialog(
            title = "购买成功",
            message = "会员有效期已更新",
            buttons = emptyList(),
            cancelText = "确定"
        ).show(activity.supportFragmentManager, "vip_purchase_success")

        // Refresh failures are ignored so the status reload and the orderNo reset still run.
        try {
            MembershipManager.retryRefreshWithBackoff(activity)
        } catch (_: Exception) {
        }
        activity.loadMembershipStatus()
        activity.orderNo = null
    }
}
