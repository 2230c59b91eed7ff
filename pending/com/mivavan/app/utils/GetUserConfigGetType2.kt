package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<UserConfigResponse>; otherwise identical to GetUserConfigGetType1.
 */
class GetUserConfigGetType2 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.UserConfigResponse>>()
