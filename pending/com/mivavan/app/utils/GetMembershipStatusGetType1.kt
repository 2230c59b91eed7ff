package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<MembershipStatus>; otherwise identical to
 * GetMembershipStatusGetType2.
 */
class GetMembershipStatusGetType1 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.MembershipStatus>>()
