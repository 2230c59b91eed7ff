/*
 * Calls OneStatFragment.loadStats after each page the WebView finishes, once the base client has
 * handled the event, so every finished load, reloads included, triggers it again.
 */
package com.mivavan.app.ui.stats;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class OneStatWebViewClient extends WebViewClient {
    public final OneStatFragment fragment;

    public OneStatWebViewClient(OneStatFragment fragment) { this.fragment = fragment; }

    @Override
    public void onPageFinished(WebView view, String url) { super.onPageFinished(view, url); OneStatFragment.loadStats(this.fragment); }
}
