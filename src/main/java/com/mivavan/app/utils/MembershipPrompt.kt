package com.mivavan.app.utils

/** What the bookshelf asks the member to do when it opens. */
sealed class MembershipPrompt

/** The membership ends soon (on [expireDate]): offer renewal. */
data class RenewPrompt(val expireDate: String?) : MembershipPrompt()

/** The membership can't be trusted offline: ask for an online check. */
object VerifyOnlinePrompt : MembershipPrompt()
