package com.mivavan.app.ui.my

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MemberActivityTest {

    @Test
    fun signedOutUserIsShownNoMembershipAndCannotBuyWithoutAPlan() {
        val activity = Robolectric.buildActivity(MemberActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("无法获取用户信息", activity.binding.sixthTextView.text.toString())
        assertEquals("未登录，无法加载套餐", ShadowToast.getTextOfLatestToast())
        assertEquals(8, activity.binding.gridLayout.childCount)

        activity.binding.firstLayout.performClick()
        assertNull(activity.selectedPlan)
        assertEquals("请先选择一个套餐", ShadowToast.getTextOfLatestToast())
    }
}
