/*
 * Loads the implicit-grant authorize page (response_type token) in a WebView and waits for a
 * navigation whose URL fragment holds access_token. The client parses that fragment as a query
 * string, stores the token and its lifetime through BDTokenManager, and finishes; every other
 * navigation loads normally.
 */
package com.mivavan.app.ui.baidu

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.BaiduOauth2ActivityBinding

/**
 * Baidu netdisk sign-in (implicit grant): shows the authorization page and keeps the access token
 * from the fragment of the login_success redirect, then closes.
 */
class BaiduOauth2Activity : BaseActivity<BaiduOauth2ActivityBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BaiduOauth2ActivityBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // the token comes back as "#expires_in=...&access_token=...&..."
                val fragment = request.url.fragment ?: return false
                // Prefixing "?" lets Uri read the fragment's key=value pairs with
                // getQueryParameter; for example, #expires_in=100&access_token=abc gives
                // access_token abc.
                val params = Uri.parse("?$fragment")
                // A fragment without access_token, such as a plain page anchor, loads as usual.
                val token = params.getQueryParameter("access_token") ?: return false
                // A missing or non-numeric expires_in stores 0, which BDTokenManager treats as no
                // expiry.
                BDTokenManager.saveAccessToken(this@BaiduOauth2Activity, token, params.getQueryParameter("expires_in")?.toLongOrNull() ?: 0L)
                finish()
                // Returning true after finish keeps the WebView from loading the redirect.
                return true
            }
        }
        // display mobile asks for the phone layout, and the scope covers basic info and netdisk
        // access.
        binding.webView.loadUrl(
            Uri.parse("https://openapi.baidu.com/oauth/2.0/authorize").buildUpon()
                .appendQueryParameter("response_type", "token")
                .appendQueryParameter("client_id", CLIENT_ID)
                .appendQueryParameter("redirect_uri", "oob")
                .appendQueryParameter("scope", "basic,netdisk")
                .appendQueryParameter("display", "mobile")
                .build().toString()
        )
    }

    private companion object {
        const val CLIENT_ID = "YOUR_CLIENT_ID"
    }
}
