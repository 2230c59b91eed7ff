package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<Unit>, so the response carries no data.
 */
class UnbindAuthDeleteType1 : d4.a_2<SummitApiUtil.ApiResponse<Unit>>()
