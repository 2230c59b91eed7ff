package com.mivavan.app.utils

/**
 * Type argument is a single ApiResponse<Order>; GetOrders classes use a List.
 */
class GetOrderGetType1 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.Order>>()
