package com.mivavan.app.help

/** WeChat's answer to sns/userinfo. */
data class WxUserProfile(
    val openid: String? = null,
    val nickname: String? = null,
    val headimgurl: String? = null,
    val unionid: String? = null,
)
