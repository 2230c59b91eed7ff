package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<List<Order>>, unlike the single-order GetOrder classes.
 */
class GetOrdersGetType2 : d4.a_2<SummitApiUtil.ApiResponse<List<SummitApiUtil.Order>>>()
