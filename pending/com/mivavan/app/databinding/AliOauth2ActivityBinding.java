package com.mivavan.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for an OAuth screen hosting a WebView under a linear root.
 */
public final class AliOauth2ActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WebView webView;

    public AliOauth2ActivityBinding(LinearLayout linearLayout, WebView webView2) {
        this.rootView = linearLayout;
        this.webView = webView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
