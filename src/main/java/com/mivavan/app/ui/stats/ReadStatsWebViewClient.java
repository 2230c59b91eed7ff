package com.mivavan.app.ui.stats;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

import kotlinx.coroutines.e0_2;

public final class ReadStatsWebViewClient extends QMUIWebViewClient {
    public final ReadStatsFragment fragment;

    public ReadStatsWebViewClient(ReadStatsFragment fragment) {
        super(false, false);
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) { super.onPageFinished(view, url); e0_2.w(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, (scope, continuation) -> new StatsPageUpdater(url, this.fragment).update(continuation), 3); }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) { if (url != null && this.fragment.shouldOverrideUrl(view, url)) { return true; } return super.shouldOverrideUrlLoading(view, url); }
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) { Uri path = request != null ? request.getUrl() : null; String url = null; if (path != null) { url = path.toString(); } if (url != null && this.fragment.shouldOverrideUrl(view, url)) { return true; } return super.shouldOverrideUrlLoading(view, request); }
}
