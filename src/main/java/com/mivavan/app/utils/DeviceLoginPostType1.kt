package com.mivavan.app.utils

/**
 * Gson type token that keeps ApiResponse<LoginResponse> as a full generic type for parsing.
 */
class DeviceLoginPostType1 : com.google.gson.reflect.TypeToken<SummitApiUtil.ApiResponse<SummitApiUtil.LoginResponse>>()
