/*
 * Creates a WeChat Pay membership order off the main thread and saves its order number on the
 * activity. It then turns the order's pay parameters into a PayRequest and starts payment. Each
 * failure ends in a toast.
 */
package com.mivavan.app.ui.my

import com.mivavan.app.help.PayRequest
import com.mivavan.app.utils.SummitApiUtil
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateOrderAndPay(private val activity: MemberActivity, private val token: String, private val plan: SummitApiUtil.MembershipPlan) {
    suspend fun run() {
        try {
            val resp = withContext(Dispatchers.IO) { SummitApiUtil.createOrder(token, plan.id, "wechat_pay", "app", mapOf("device" to "Android", "source" to "MemberCenter")) }
            if (resp.code==0 && resp.data != null) {
                val order = resp.data as SummitApiUtil.Order
                // Set before the pay request is built, so the activity keeps the order number even
                // when payment cannot start.
                activity.orderNo = order.orderNo
                var payRequest: PayRequest? = null
                val params = order.payParams
                if (params != null) {
                    try {
                        params.toString()
                        payRequest = com.bumptech.glide.d.r(params)
                    } catch (_: Exception) {
                    }
                }
                // Reached when payParams is null or when converting them threw.
                if (payRequest == null) {
                    activity.showToast("支付参数缺失，请稍后重试", 0)
                    return
                }
                if (!com.bumptech.glide.c.r0(activity, payRequest)) {
                    activity.showToast("调起微信支付失败", 0)
                }
            } else {
                val msg = resp.error?.message ?: "创建订单失败"
                activity.showToast(msg, 0)
            }
        } catch (e: Exception) {
            // Also catches a ClassCastException if data is not an Order.
            activity.showToast("网络错误: ${e.message}", 0)
        }
    }
}
