package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<Order>; otherwise identical to CreateOrderPostType1.
 */
class CreateOrderPostType2 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.Order>>()
