package com.mivavan.app.utils

/**
 * Gson type token keeping ApiResponse<List<Order>> generic at runtime for parsing.
 */
class GetOrdersGetType1 : com.google.gson.reflect.TypeToken<SummitApiUtil.ApiResponse<List<SummitApiUtil.Order>>>()
