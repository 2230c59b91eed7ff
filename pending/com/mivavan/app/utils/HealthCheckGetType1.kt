package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<Map<String, Any?>>, so map values may be null.
 */
class HealthCheckGetType1 : d4.a_2<SummitApiUtil.ApiResponse<Map<String, Any?>>>()
