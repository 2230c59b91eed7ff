package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<UserAuth>; otherwise identical to BindAuthPostType1.
 */
class BindAuthPostType2 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.UserAuth>>()
