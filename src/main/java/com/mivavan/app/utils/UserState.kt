package com.mivavan.app.utils

/** The signed-in state screens observe. */
data class UserState(
    val token: String?,
    val user: SummitApiUtil.User?,
    val status: SummitApiUtil.MembershipStatus?,
    val isLoggedIn: Boolean,
    val isVip: Boolean,
)
