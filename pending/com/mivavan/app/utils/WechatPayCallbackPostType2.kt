package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<WechatPayCallbackResponse>; otherwise identical to
 * WechatPayCallbackPostType1.
 */
class WechatPayCallbackPostType2 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.WechatPayCallbackResponse>>()
