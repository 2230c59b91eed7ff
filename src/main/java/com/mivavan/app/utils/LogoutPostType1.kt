package com.mivavan.app.utils

/**
 * Gson type token parsing ApiResponse data as a map of strings to Booleans.
 */
class LogoutPostType1 : com.google.gson.reflect.TypeToken<SummitApiUtil.ApiResponse<Map<String, Boolean>>>()
