package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<User>, the same as GetCurrentUserGetType1.
 */
class GetCurrentUserGetType2 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.User>>()
