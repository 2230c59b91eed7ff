/*
 * Binds the web fragment layout, whose root is a QMUILinearLayout, to typed fields for its
 * progress bar, top bar and web view. bind looks up the required children in a fixed order and
 * either builds the binding or throws naming the first absent ID; the inflate overloads inflate
 * the layout unattached, attach by hand if asked, and route through bind.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.mivavan.app.R;
import com.mivavan.app.ui.browser.VisibleWebView;

public final class WebCommonFragmentBinding implements ViewBinding {
    public final QMUILinearLayout rootView;
    public final ProgressBar progressBar;
    public final QMUITopBarLayout topBar;
    public final VisibleWebView webView;

    public WebCommonFragmentBinding(QMUILinearLayout rootView,
                                    ProgressBar progressBar, QMUITopBarLayout qmuitopbar,
                                    VisibleWebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.topBar = qmuitopbar;
        this.webView = webView;
    }

    public static WebCommonFragmentBinding bind(View view) {
        // id always holds the ID currently being looked up, so when a lookup fails the
        // fall-through below reports exactly that one; e.g. if the progress bar is absent, id is
        // still R.id.progress_bar when the exception is built.
        int id = R.id.ll_toolbar_holder;
        // The toolbar holder child is only checked for presence and never stored; the root view
        // itself is kept as rootView.
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = R.id.qmui_topbar;
                QMUITopBarLayout topBar = ViewBindings.findChildViewById(view, id);
                if (topBar != null) {
                    id = R.id.web_view;
                    VisibleWebView webView = ViewBindings.findChildViewById(view, id);
                    if (webView != null) {
                        // The root is cast to QMUILinearLayout without a check, so binding a view
                        // of another type throws ClassCastException rather than the missing-view
                        // error.
                        return new WebCommonFragmentBinding((QMUILinearLayout) view, progressBar, topBar, webView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static WebCommonFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebCommonFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false and attached by hand, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.web_common_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
