/*
 * Exercises MemberActivity twice: once for a signed-out user and once after a login against a
 * backend started inside the test. The signed-out test checks the fallback user text, the toast
 * about plans and the fixed grid, and it checks that buying without a chosen plan only shows a
 * toast. The second test lets MainActivity log in until a token is stored, then opens the member
 * page through the left menu. It picks the second plan and buys it, then reads the order back from
 * the backend with that token to confirm its plan, amount and unpaid status. The backend is
 * stopped in finally, so a failing assertion still releases it.
 */
package com.mivavan.app.ui.my

import android.os.Looper
import backend.BackendStandIn
import com.mivavan.app.ui.main.MainActivity
import com.mivavan.app.ui.main.MainMenuClickListener
import com.mivavan.app.utils.MembershipStorage
import com.mivavan.app.utils.SummitApiUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MemberActivityTest {

    @Test
    fun signedOutUserIsShownNoMembershipAndCannotBuyWithoutAPlan() {
        val activity = Robolectric.buildActivity(MemberActivity::class.java).setup().get()
        // One idle lets the page's main-thread work finish; with no login there is no network
        // answer to wait for.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("无法获取用户信息", activity.binding.sixthTextView.text.toString())
        assertEquals("未登录，无法加载套餐", ShadowToast.getTextOfLatestToast())
        // The grid holds 8 children even though no plans could be loaded.
        assertEquals(8, activity.binding.gridLayout.childCount)

        activity.binding.firstLayout.performClick()
        // The click leaves selectedPlan null and only shows the prompt toast.
        assertNull(activity.selectedPlan)
        assertEquals("请先选择一个套餐", ShadowToast.getTextOfLatestToast())
    }

    /** Idles the main looper until [value] gives one: the page's network calls run on other threads. */
    private fun <T> waitFor(value: () -> T?): T? {
        // Polls up to 100 rounds of 100 ms, about ten seconds. A null result after that makes the
        // caller's !! or assertEquals fail.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun afterTheStartsLoginThePageListsThePlansAndBuyingMakesAnUnpaidOrder() {
        val backend = BackendStandIn.start()
        try {
            val start = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = start.get()
            // MainActivity's start-up login stores the token. Polling waits for it because the
            // answer arrives off the main thread.
            val token = waitFor { MembershipStorage.getToken(main) }!!
            // The left menu's 会员中心 opens the member page.
            MainMenuClickListener(main, 2).onClick(null)
            shadowOf(Looper.getMainLooper()).idle()
            main.menuFragment!!.binding.menuItem5.root.performClick()
            // Robolectric records started activities instead of launching them, so the Intent
            // MainActivity started is replayed to build the member page.
            val page = Robolectric.buildActivity(MemberActivity::class.java, shadowOf(main).nextStartedActivity).setup()
            val activity = page.get()

            // takeIf turns an empty list into null, so polling continues until the plans arrive; 3
            // plans are expected.
            assertEquals(3, waitFor { activity.binding.secondLayout.childCount.takeIf { it > 0 } })
            assertEquals("开通 · 月度会员 12.00", activity.binding.thirdTextView.text.toString())
            // "加载中..." is the text shown while membership loads, so it is mapped to null to keep
            // the wait going.
            assertEquals("尚未开通会员", waitFor { activity.binding.sixthTextView.text.toString().takeIf { it != "加载中..." } })

            // Selects the plan at index 1, which the order check below expects to be plan id 2
            // priced "88.00".
            activity.binding.secondLayout.getChildAt(1).performClick()
            activity.binding.firstLayout.performClick()
            val orderNo = waitFor { activity.orderNo }!!
            // No WeChat app here: the pay request is refused, and the order stays unpaid.
            assertEquals("调起微信支付失败", ShadowToast.getTextOfLatestToast())
            val order = SummitApiUtil.getOrder(token, orderNo).data!!
            // The three fields are compared as one list, so a failure shows all of them together.
            assertEquals(listOf(2, "88.00", "unpaid"), listOf(order.planId, order.amount, order.paymentStatus))
            // destroyed, so no late network answer of theirs reaches the next test
            listOf(page, start).forEach { it.pause().stop().destroy() }
        } finally {
            backend.stop()
        }
    }
}
