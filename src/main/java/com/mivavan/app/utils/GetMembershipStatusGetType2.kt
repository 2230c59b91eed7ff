package com.mivavan.app.utils

/**
 * Gson type token keeping ApiResponse<MembershipStatus> generic at runtime for parsing.
 */
class GetMembershipStatusGetType2 : com.google.gson.reflect.TypeToken<SummitApiUtil.ApiResponse<SummitApiUtil.MembershipStatus>>()
