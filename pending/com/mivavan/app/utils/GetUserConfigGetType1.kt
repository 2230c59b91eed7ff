package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<UserConfigResponse>; otherwise identical to GetUserConfigGetType2.
 */
class GetUserConfigGetType1 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.UserConfigResponse>>()
