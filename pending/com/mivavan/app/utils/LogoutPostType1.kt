package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<Map<String, Boolean>>; its values are non-null Booleans.
 */
class LogoutPostType1 : d4.a_2<SummitApiUtil.ApiResponse<Map<String, Boolean>>>()
