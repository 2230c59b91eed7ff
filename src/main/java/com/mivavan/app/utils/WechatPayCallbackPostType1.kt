package com.mivavan.app.utils

/**
 * Gson type token keeping ApiResponse<WechatPayCallbackResponse> generic at runtime for parsing.
 */
class WechatPayCallbackPostType1 : com.google.gson.reflect.TypeToken<SummitApiUtil.ApiResponse<SummitApiUtil.WechatPayCallbackResponse>>()
