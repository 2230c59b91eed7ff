/*
 * Runs the authorization-code sign-in in a WebView. onActivityCreated loads the authorize URL with
 * the client id, redirect URI and file scopes. The WebView client watches each navigation for a
 * code query parameter and sends the first one it finds to exchangeCode instead of loading it.
 * exchangeCode posts the code and client credentials from a background thread, saves the tokens
 * through AliTokenManager on the main thread, and finishes either way.
 */
package com.mivavan.app.ui.ali

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.AliOauth2ActivityBinding
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Aliyun Drive sign-in: shows the open platform's authorization page, takes the code it
 * redirects with, trades it for tokens and closes; AliLoginFragment then shows the file list.
 */
class AliOauth2Activity : BaseActivity<AliOauth2ActivityBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AliOauth2ActivityBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // A URL without code loads normally (false). A URL with a code is consumed (true),
                // so the redirect target is never opened.
                val code = request.url.getQueryParameter("code") ?: return false
                exchangeCode(code)
                return true
            }
        }
        // The scope asks for basic user info plus read and write access to all files;
        // response_type code asks for a code rather than a token.
        binding.webView.loadUrl(
            Uri.parse("https://openapi.alipan.com/oauth/authorize").buildUpon()
                .appendQueryParameter("client_id", CLIENT_ID)
                .appendQueryParameter("redirect_uri", REDIRECT_URI)
                .appendQueryParameter("scope", "user:base,file:all:read,file:all:write")
                .appendQueryParameter("response_type", "code")
                .build().toString()
        )
    }

    private fun exchangeCode(code: String) {
        // The token request is blocking network I/O, so it runs on a plain thread, and UI work
        // returns through runOnUiThread.
        Thread {
            val payload = JSONObject().apply {
                put("client_id", CLIENT_ID)
                put("client_secret", CLIENT_SECRET)
                put("grant_type", "authorization_code")
                put("code", code)
            }
            val request = Request.Builder()
                .url("https://openapi.alipan.com/oauth/access_token")
                .post(payload.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            // runCatching turns network or JSON errors into null. A non-success status or a blank
            // body also gives null, and use closes the response.
            val json = runCatching {
                OkHttpClient().newCall(request).execute().use { resp ->
                    resp.body?.string()?.takeIf { resp.isSuccessful && it.isNotBlank() }?.let { JSONObject(it) }
                }
            }.getOrNull()
            // optString gives "" for a missing key and orEmpty covers a null json, so an empty
            // string in either token means failure.
            val access = json?.optString("access_token").orEmpty()
            val refresh = json?.optString("refresh_token").orEmpty()
            runOnUiThread {
                if (access.isNotEmpty() && refresh.isNotEmpty()) {
                    // json cannot be null here because access is non-empty. expires_in defaults to
                    // 0, which makes the stored expiry the current second.
                    AliTokenManager.saveTokens(this, access, refresh, json!!.optLong("expires_in", 0L))
                } else {
                    Toast.makeText(this, "阿里云盘登录失败", Toast.LENGTH_SHORT).show()
                }
                // The activity closes on success and on failure alike.
                finish()
            }
        }.start()
    }

    private companion object {
        /**
         * The same id goes into both the authorize URL and the token request.
         */
        const val CLIENT_ID = "YOUR_CLIENT_ID"
        const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
        const val REDIRECT_URI = "oob"
    }
}
