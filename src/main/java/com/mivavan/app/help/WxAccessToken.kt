package com.mivavan.app.help

import com.google.gson.annotations.SerializedName

/** WeChat's answer to sns/oauth2/access_token. */
data class WxAccessToken(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("expires_in") val expiresIn: Long = 0,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    val openid: String? = null,
    val unionid: String? = null,
)
