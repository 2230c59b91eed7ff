package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<LoginResponse>, the same as the Wechat login classes.
 */
class DeviceLoginPostType1 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.LoginResponse>>()
