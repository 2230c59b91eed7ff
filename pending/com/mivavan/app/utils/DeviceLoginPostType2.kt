package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<LoginResponse>, the same as DeviceLoginPostType1.
 */
class DeviceLoginPostType2 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.LoginResponse>>()
