package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<User>, the same as UpdateUserPatch classes.
 */
class GetCurrentUserGetType1 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.User>>()
