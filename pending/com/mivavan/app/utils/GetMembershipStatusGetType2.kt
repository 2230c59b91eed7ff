package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<MembershipStatus>; otherwise identical to
 * GetMembershipStatusGetType1.
 */
class GetMembershipStatusGetType2 : d4.a_2<SummitApiUtil.ApiResponse<SummitApiUtil.MembershipStatus>>()
