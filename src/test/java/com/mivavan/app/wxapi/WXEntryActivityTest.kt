/*
 * Starts WXEntryActivity and hands it a SendAuth response whose error code is a user cancellation.
 * The result travels over LiveEventBus on the wechatLoginResult key. The test therefore observes
 * that key before the activity is built, so no event can be missed. It expects exactly one failed
 * LoginResult carrying the cancel message, and the activity finishing.
 */
package com.mivavan.app.wxapi

import android.os.Looper
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.help.LoginResult
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    @Test
    fun cancelledWechatLoginIsReportedAsFailedAndTheScreenCloses() {
        val results = ArrayList<LoginResult>()
        LiveEventBus.get<LoginResult>("wechatLoginResult").observeForever(Observer { results += it })
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()

        activity.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, results.size)
        assertFalse(results[0].success)
        assertEquals("已取消微信登录", results[0].message)
        assertTrue(activity.isFinishing)
    }
}
