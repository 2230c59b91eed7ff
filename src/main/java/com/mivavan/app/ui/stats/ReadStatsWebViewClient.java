/*
 * Links a WebView to ReadStatsFragment. After each finished page, it launches a StatsPageUpdater
 * for that url in the fragment's lifecycle scope. Before navigation, it lets the fragment claim
 * the url. Both shouldOverrideUrlLoading forms share this check, so the string and request
 * callbacks behave alike.
 */
package com.mivavan.app.ui.stats;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReadStatsWebViewClient extends QMUIWebViewClient {
    public final ReadStatsFragment fragment;

    public ReadStatsWebViewClient(ReadStatsFragment fragment) {
        super(false, false);
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) { super.onPageFinished(view, url); BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StatsPageUpdater(url, this.fragment).update(continuation)); }

    /**
     * Returning true stops the WebView from loading the url, so the fragment must act on a url it
     * claims.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) { if (url != null && this.fragment.shouldOverrideUrl(view, url)) { return true; } return super.shouldOverrideUrlLoading(view, url); }
    /**
     * A null request, or a request without a url, skips the fragment check and falls through to
     * the base client.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) { Uri path = request != null ? request.getUrl() : null; String url = null; if (path != null) { url = path.toString(); } if (url != null && this.fragment.shouldOverrideUrl(view, url)) { return true; } return super.shouldOverrideUrlLoading(view, request); }
}
