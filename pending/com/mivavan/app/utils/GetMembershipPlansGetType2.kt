package com.mivavan.app.utils

/**
 * Type argument is ApiResponse<List<MembershipPlan>>, a list, not a single plan.
 */
class GetMembershipPlansGetType2 : d4.a_2<SummitApiUtil.ApiResponse<List<SummitApiUtil.MembershipPlan>>>()
