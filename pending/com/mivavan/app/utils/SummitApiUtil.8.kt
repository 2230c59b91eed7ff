/*
 * Declares Gson-mapped request and response shapes, where @SerializedName binds snake_case JSON
 * keys to the camelCase properties.
 */
package com.mivavan.app.utils

import com.google.gson.annotations.SerializedName

// Nested data types for user accounts, user configuration and WeChat login and payment callbacks.
object SummitApiUtil {

    /**
     * Dates and timestamps stay as raw strings, and gender and status stay as raw Int values.
     */
    data class User(
        val id: Int,
        val uuid: String,
        val nickname: String,
        @SerializedName("avatar_url") val avatarUrl: String? = null,
        val gender: Int,
        val email: String? = null,
        val phone: String? = null,
        @SerializedName("birth_date") val birthDate: String? = null,
        val status: Int,
        @SerializedName("is_new") val isNew: Boolean? = null,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("updated_at") val updatedAt: String
    )

    /**
     * Each record pairs an identityType with its identifier and a verified flag.
     */
    data class UserAuth(
        val id: Int,
        @SerializedName("identity_type") val identityType: String,
        val identifier: String,
        val verified: Boolean,
        @SerializedName("created_at") val createdAt: String
    )

    /**
     * The order number and the WeChat transaction id go out together in one request body.
     */
    data class WechatPayCallbackRequest(
        @SerializedName("order_no") val orderNo: String,
        @SerializedName("transaction_id") val transactionId: String
    )

    /**
     * membership is nullable, so callers must handle a null alongside ack.
     */
    data class WechatPayCallbackResponse(
        val ack: Boolean,
        val membership: Membership?
    )

    /**
     * The whole configuration arrives as one opaque string; nothing here parses it.
     */
    data class UserConfigResponse(
        val blob: String
    )

    data class WechatUserInfo(
        val nickname: String? = null,
        @SerializedName("avatar_url") val avatarUrl: String? = null,
        val gender: Int? = null
    )

    /**
     * Only openid is required; unionId and userInfo default to null and may be left out when
     * building the request.
     */
    data class WechatLoginRequest(
        val openid: String,
        @SerializedName("union_id") val unionId: String? = null,
        @SerializedName("user_info") val userInfo: WechatUserInfo? = null
    )
}
