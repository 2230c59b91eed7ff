package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<WechatPayCallbackResponse>; otherwise identical to
 * WechatPayCallbackPostType2.
 */
class WechatPayCallbackPostType1 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.WechatPayCallbackResponse>>()
