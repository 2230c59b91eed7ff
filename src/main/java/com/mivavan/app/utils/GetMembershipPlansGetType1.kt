package com.mivavan.app.utils

/**
 * Gson type token keeping ApiResponse<List<MembershipPlan>> generic at runtime for parsing.
 */
class GetMembershipPlansGetType1 : com.google.gson.reflect.TypeToken<SummitApiUtil.ApiResponse<List<SummitApiUtil.MembershipPlan>>>()
