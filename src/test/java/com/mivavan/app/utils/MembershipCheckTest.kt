/*
 * Stores an access token in MembershipStorage's preferences, publishes the membership state and
 * checks what MembershipManager reports. The expected result is signed in but not a VIP, with
 * VerifyOnlinePrompt as the prompt.
 */
package com.mivavan.app.utils

import android.os.Looper
import appcontext.AppContextProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Without the native libraries (Robolectric's stand-in answers false/0), the app's checks refuse. */
@RunWith(RobolectricTestRunner::class)
class MembershipCheckTest {
    @Test
    fun signedInUserIsNotAMemberAndThePromptAsksForAnOnlineCheck() {
        val context = AppContextProvider.getContext()
        MembershipStorage.prefs(context).edit().putString("access_token", "token").apply()

        // The main looper is idled before stateLiveData is read, so any value that publishState
        // posted is delivered first.
        MembershipManager.publishState(context)
        shadowOf(Looper.getMainLooper()).idle()
        val state = MembershipManager.stateLiveData.value!!
        assertTrue(state.isLoggedIn)
        assertFalse(state.isVip)

        // No trusted clock: the cached status is not trusted, an online check is asked for.
        assertSame(VerifyOnlinePrompt, MembershipManager.evaluateMembershipPrompt(context))
    }
}
