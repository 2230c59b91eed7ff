package com.mivavan.app.utils

/**
 * Gson type token that keeps ApiResponse<Order> as a full generic type for parsing.
 */
class RefundOrderPostType1 : com.google.gson.reflect.TypeToken<SummitApiUtil.ApiResponse<SummitApiUtil.Order>>()
