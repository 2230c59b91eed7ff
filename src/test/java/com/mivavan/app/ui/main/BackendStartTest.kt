/*
 * Starts MainActivity against BackendStandIn and checks what the start does with the backend's
 * answers. It covers login and the kept token, the privacy notice followed by a single update
 * dialog, and how handleLoginResponse treats error codes. Network work runs on other threads, so
 * waitFor repeatedly idles the main looper and polls a value, while find and dialogsShowing look
 * for visible text in windows and shown dialogs. Every started activity is recorded in started and
 * torn down in stop along with the backend, so no answer from one test reaches the next.
 */
package com.mivavan.app.ui.main

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.mivavan.app.ui.my.MemberActivity
import com.mivavan.app.utils.MembershipStorage
import com.mivavan.app.utils.SummitApiUtil
import com.mivavan.app.utils.UserUuidHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The start's calls to the backend, answered by its stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
class BackendStartTest {
    /**
     * Stays null in tests that never start the backend, which is why stop uses a safe call.
     */
    private var backend: BackendStandIn? = null
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** The app's start; each is destroyed after the test, so no late network answer reaches the next test. */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }

    @After
    fun stop() {
        // Takes each activity through pause, stop and destroy in the order the lifecycle requires.
        started.forEach { it.pause().stop().destroy() }
        backend?.stop()
    }

    /** Idles the main looper until [value] gives one: the app's network calls run on other threads. */
    private fun <T> waitFor(tries: Int = 100, value: () -> T?): T? {
        // With the default 100 tries and 100 ms sleeps, the wait lasts about 10 s before giving up
        // with null.
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            // Because repeat is inline, a non-null value returns from waitFor itself, not just
            // from the lambda.
            value()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun find(view: View, text: String): TextView? {
        // isShown needs the view and all its ancestors to be visible, so hidden copies of a label
        // are not matched.
        if (view is TextView && view.isShown && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun dialogsShowing(text: String): List<Dialog> =
        ShadowDialog.getShownDialogs().filter { it.isShowing && find(it.window!!.decorView, text) != null }

    @Test
    fun theStartLogsInAndKeepsTheTokenAndTheUserButNoMembership() {
        backend = BackendStandIn.start()
        val activity = start().get()
        // The token and the user id are kept only after the login call answers, so each is waited
        // for; a missing token fails here.
        val token = waitFor { MembershipStorage.getToken(activity) }!!
        val userId = waitFor { MembershipStorage.readUserId(activity) }
        // The kept token is the one the backend gave this device's user.
        val user = SummitApiUtil.getCurrentUser(token).data!!
        // The backend's user for this token must carry this device's uuid, and the kept user id
        // must equal that user's id as text.
        assertEquals(UserUuidHelper.getUserUuid(activity), user.uuid)
        assertEquals(user.id.toString(), userId)

        // Signed in, the membership gates still refuse: the cloud disk opens the member page.
        activity.openBaiduDisk()
        assertEquals(MemberActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theUpdateDialogShowsOnceAfterThePrivacyNoticeIsAccepted() {
        backend = BackendStandIn.start()
        start()
        val update = "🎉 发现新版本 v1.0.9"
        // The privacy notice is found by its 同意 button, and until it is accepted no update dialog
        // may be showing.
        val notice = waitFor { dialogsShowing("同意").firstOrNull() }!!
        assertEquals(emptyList<Dialog>(), dialogsShowing(update))
        find(notice.window!!.decorView, "同意")!!.performClick()
        // The update dialog must appear only after the notice is accepted.
        assertNotNull(waitFor { dialogsShowing(update).firstOrNull() })

        // The next start within a day checks no more.
        start()
        // getOrNull(1) looks for a second showing copy of the update dialog, and 20 tries keep the
        // wait to about 2 s.
        assertNull(waitFor(20) { dialogsShowing(update).getOrNull(1) })
    }

    @Test
    fun aLoginAnswerIsKeptOnlyOnCodeZeroAnd1003BlocksTheApp() {
        val activity = start().get()
        // A 500 answer must keep no token and show no blocking dialog.
        activity.handleLoginResponse(SummitApiUtil.ApiResponse<Any>(500, error = SummitApiUtil.ErrorInfo("服务器错误")))
        assertNull(MembershipStorage.getToken(activity))
        assertEquals(emptyList<Dialog>(), dialogsShowing("账户已被禁用"))

        activity.handleLoginResponse(SummitApiUtil.ApiResponse<Any>(1003, error = SummitApiUtil.ErrorInfo("账户已被禁用")))
        // Code 1003 shows exactly one dialog, and it cannot be cancelled, so its 退出 button is the
        // only way out.
        val blocked = dialogsShowing("账户已被禁用").single()
        assertFalse(shadowOf(blocked).isCancelable)
        assertNull(MembershipStorage.getToken(activity))
        find(blocked.window!!.decorView, "退出")!!.performClick()
        // The finish may be posted, so the looper is idled before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, activity.isFinishing)
    }
}
