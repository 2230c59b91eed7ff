package com.mivavan.app.utils

/**
 * Gson type token for ApiResponse<Unit>, a response whose data carries nothing used.
 */
class UnbindAuthDeleteType1 : com.google.gson.reflect.TypeToken<SummitApiUtil.ApiResponse<Unit>>()
