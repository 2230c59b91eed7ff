package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<List<UserAuth>>, a list, unlike BindAuth's single entry.
 */
class GetUserAuthsGetType1 : d4.a_2<SummitApiUtil.ApiResponse<List<SummitApiUtil.UserAuth>>>()
