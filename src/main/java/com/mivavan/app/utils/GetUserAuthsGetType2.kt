package com.mivavan.app.utils

/**
 * Gson type token keeping ApiResponse<List<UserAuth>> generic at runtime for parsing.
 */
class GetUserAuthsGetType2 : com.google.gson.reflect.TypeToken<SummitApiUtil.ApiResponse<List<SummitApiUtil.UserAuth>>>()
