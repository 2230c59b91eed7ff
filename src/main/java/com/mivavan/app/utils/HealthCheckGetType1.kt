package com.mivavan.app.utils

/**
 * Gson type token parsing ApiResponse data as a string-keyed map of nullable values.
 */
class HealthCheckGetType1 : com.google.gson.reflect.TypeToken<SummitApiUtil.ApiResponse<Map<String, Any?>>>()
