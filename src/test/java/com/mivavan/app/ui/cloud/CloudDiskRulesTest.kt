/*
 * Checks the cloud disk helpers without a real cloud service. It covers Baidu token validity and
 * quota formatting, the Ali request path against a local NanoHTTPD server, the PKCE verifier and
 * challenge generators, and the Ali login button. Each test first sets the token state it needs,
 * because tokens saved in one call are read back by later calls through the same context.
 */
package com.mivavan.app.ui.cloud

import com.mivavan.app.ui.ali.AliOauth2Activity
import com.mivavan.app.ui.ali.AliLoginFragment
import appcontext.AppContextProvider
import com.google.gson.Gson
import com.mivavan.app.ui.ali.AliApi
import com.mivavan.app.ui.ali.AliTokenManager
import com.mivavan.app.ui.baidu.BDTokenManager
import com.mivavan.app.ui.baidu.BaiduQuotaInfo
import com.mivavan.app.ui.oneonefive.OneOneFiveApi
import fi.iki.elonen.NanoHTTPD
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudDiskRulesTest {
    /**
     * One application context serves every token manager call in a test, so what one call saves,
     * the next call reads.
     */
    private val context = AppContextProvider.getContext()

    @Test
    fun baiduTokenErrorsSignOutOtherErrorsDoNot() {
        BDTokenManager.saveAccessToken(context, "bd-token", 2592000)
        // errno 31066 is reported as invalid, yet the next line shows the saved token is kept;
        // only errno -6 below clears it.
        assertFalse(BDTokenManager.isAccessTokenValid(context, JSONObject("""{"errno":31066}""")))
        assertEquals("bd-token", BDTokenManager.getAccessToken(context))
        assertTrue(BDTokenManager.isAccessTokenValid(context, JSONObject("""{"errno":0,"list":[]}""")))
        assertFalse(BDTokenManager.isAccessTokenValid(context, JSONObject("""{"errno":-6}""")))
        assertNull(BDTokenManager.getAccessToken(context))
    }

    @Test
    fun baiduQuotaReplyGivesShareAndSizes() {
        // Sizes are in bytes. 549755813888 of 2199023255552 is one quarter, so usage is 25
        // percent, and with 1024-based units they format as 512.00 GB and 2.00 TB.
        val quota = Gson().fromJson("""{"errno":0,"total":2199023255552,"used":549755813888,"free":1649267441664,"expire":false}""", BaiduQuotaInfo::class.java)
        assertTrue(quota.isSuccess)
        assertEquals(25, quota.usagePercentage)
        assertEquals("2.00 TB", quota.totalFormatted)
        assertEquals("512.00 GB", quota.usedFormatted)
        // At 25 percent usage the status text must be 容量充足.
        assertEquals("容量充足", quota.getStatusDescription())
    }

    @Test
    fun aliPostNeedsATokenAndSendsItAsBearer() {
        var authorization: String? = null
        // Port 0 lets the system choose a free port, read back through listeningPort. The handler
        // records the authorization header and always answers with the AccessTokenExpired code.
        val server = object : NanoHTTPD("127.0.0.1", 0) {
            override fun serve(session: IHTTPSession): Response {
                authorization = session.headers["authorization"]
                return newFixedLengthResponse(Response.Status.OK, "application/json", """{"code":"AccessTokenExpired"}""")
            }
        }
        // The finally block stops the server even when an assertion fails.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)
        try {
            val url = "http://127.0.0.1:${server.listeningPort}/adrive/v1.0/openFile/list"
            AliTokenManager.clearAll(context)
            // With no token saved, post returns null without sending a request, so the server
            // never records a header.
            assertNull(AliApi.post(context, url, JSONObject()))
            assertNull(authorization)

            AliTokenManager.saveTokens(context, "ali-token", "refresh", 7200)
            // With retryOnExpire off, the expired reply is returned as it is instead of starting a
            // refresh, so isTokenExpiredByCode can be checked on it.
            val reply = AliApi.post(context, url, JSONObject(), retryOnExpire = false)
            assertEquals("Bearer ali-token", authorization)
            assertTrue(AliTokenManager.isTokenExpiredByCode(reply))
        } finally {
            server.stop()
        }
    }

    @Test
    fun pkceChallengeIsTheRfc7636S256() {
        // A fixed verifier must always give the same challenge, so one known pair pins down the
        // S256 transform, which is SHA-256 followed by unpadded base64url.
        assertEquals(
            "E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM",
            OneOneFiveApi.generateCodeChallenge("dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk")
        )
        val verifier = OneOneFiveApi.generateCodeVerifier()
        assertEquals(64, verifier.length)
        // A verifier may only contain letters, digits and -._~, and 64 characters lies within the
        // allowed 43 to 128.
        assertTrue(verifier.all { it.isLetterOrDigit() || it in "-._~" })
    }

    @Test
    fun theAliLoginButtonOpensTheSignInPage() {
        AliTokenManager.clearAll(context)
        val activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
            .apply { setTheme(com.mivavan.app.R.style.AppTheme_Light) }
        val fragment = AliLoginFragment()
        // commitNow attaches the fragment synchronously, so its view exists for the click below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.requireView().findViewById<android.view.View>(com.mivavan.app.R.id.btn_login).performClick()
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(AliOauth2Activity::class.java.name, started.component!!.className)
    }
}
