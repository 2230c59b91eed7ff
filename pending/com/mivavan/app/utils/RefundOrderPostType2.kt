package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<Order>, the same shape as CreateOrder classes.
 */
class RefundOrderPostType2 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.Order>>()
