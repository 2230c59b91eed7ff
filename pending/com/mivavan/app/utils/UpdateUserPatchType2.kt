package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<User>, the same as GetCurrentUser classes.
 */
class UpdateUserPatchType2 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.User>>()
