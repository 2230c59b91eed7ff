package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<Order>; otherwise identical to CreateOrderPostType2.
 */
class CreateOrderPostType1 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.Order>>()
