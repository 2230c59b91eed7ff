package com.mivavan.app.utils

import com.google.gson.annotations.SerializedName

object SummitApiUtil {

    /**
     * Amount stays a String as sent; fields defaulting to null may be absent in responses, while
     * non-null fields are expected from every order payload.
     */
    data class Order(
        @SerializedName("order_no") val orderNo: String,
        @SerializedName("user_id") val userId: Int? = null,
        @SerializedName("plan_id") val planId: Int? = null,
        val amount: String,
        @SerializedName("payment_method") val paymentMethod: String,
        @SerializedName("payment_status") val paymentStatus: String,
        @SerializedName("transaction_id") val transactionId: String? = null,
        @SerializedName("paid_at") val paidAt: String? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("pay_type") val payType: String? = null,
        @SerializedName("pay_params") val payParams: Map<String, Any>? = null,
        @SerializedName("code_url") val codeUrl: String? = null,
        @SerializedName("meta_data") val metaData: Map<String, Any>? = null
    )

    // --- 解绑第三方授权请求 ---
    data class UnbindAuthRequest(
        @SerializedName("identity_type") val identityType: String,
        val identifier: String
    )

    // --- 更新用户资料请求 ---
    data class UpdateUserRequest(
        val nickname: String? = null,
        @SerializedName("avatar_url") val avatarUrl: String? = null,
        val gender: Int? = null,
        @SerializedName("birth_date") val birthDate: String? = null
    )
}
