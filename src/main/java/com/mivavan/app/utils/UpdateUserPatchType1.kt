package com.mivavan.app.utils

/**
 * Gson type token that keeps ApiResponse<User> as a full generic type for parsing.
 */
class UpdateUserPatchType1 : com.google.gson.reflect.TypeToken<SummitApiUtil.ApiResponse<SummitApiUtil.User>>()
