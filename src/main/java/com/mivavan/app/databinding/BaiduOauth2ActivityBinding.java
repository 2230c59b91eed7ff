/*
 * Binds the OAuth2 web layout: its LinearLayout root and the WebView with id web_view, held as
 * webView. inflate builds the tree from R.layout.baidu_oauth2_activity, attaches it only on
 * request, and hands it to bind, which requires the WebView.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.mivavan.app.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public final class BaiduOauth2ActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WebView webView;

    public BaiduOauth2ActivityBinding(LinearLayout linearLayout, WebView webView2) {
        this.rootView = linearLayout;
        this.webView = webView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static BaiduOauth2ActivityBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root stands alone.
        return inflate(inflater, null, false);
    }

    public static BaiduOauth2ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.baidu_oauth2_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BaiduOauth2ActivityBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(view, id);
            if (webView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only once the WebView is found; a root of another
            // type throws ClassCastException.
            return new BaiduOauth2ActivityBinding((LinearLayout) view, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
