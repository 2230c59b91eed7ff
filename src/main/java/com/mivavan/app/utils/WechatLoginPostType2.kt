package com.mivavan.app.utils

/**
 * Gson type token that keeps ApiResponse<LoginResponse> as a full generic type for parsing.
 */
class WechatLoginPostType2 : com.google.gson.reflect.TypeToken<SummitApiUtil.ApiResponse<SummitApiUtil.LoginResponse>>()
