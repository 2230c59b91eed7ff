package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<UserAuth>; otherwise identical to BindAuthPostType2.
 */
class BindAuthPostType1 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.UserAuth>>()
