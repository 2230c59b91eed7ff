package com.mivavan.app.utils

/**
 * Gson type token keeping ApiResponse<UserConfigResponse> generic at runtime for parsing.
 */
class GetUserConfigGetType1 : com.google.gson.reflect.TypeToken<SummitApiUtil.ApiResponse<SummitApiUtil.UserConfigResponse>>()
