/*
 * Carries the seven string parameters of a payment request as an immutable value; `toString`
 * prints every field with its value.
 */
package com.mivavan.app.help

data class PayRequest(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String
) {
    override fun toString(): String {
        return "WeChatPayParams(appId=$appId, partnerId=$partnerId, prepayId=$prepayId, packageValue=$packageValue, nonceStr=$nonceStr, timeStamp=$timeStamp, sign=$sign)"
    }
}
