/*
 * Wraps the views of the coverimage_activity layout so callers can reach them without looking each
 * one up. inflate builds the layout and passes the result to bind; callers that already have the
 * view tree can call bind directly. bind looks up the llActions row, the top bar and the WebView
 * by id. It either returns a binding with every field set or throws at the first view it cannot
 * find, so a constructed instance never holds a null field.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Cover image search screen: top bar (qmuiTopbar), row of search engine buttons (llActions) and the web view (webView).
 */
public final class CoverimageActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final QMUITopBarLayout qmuiTopbar;

  @NonNull
  public final WebView webView;

  public CoverimageActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llActions,
      @NonNull QMUITopBarLayout qmuiTopbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llActions = llActions;
    this.qmuiTopbar = qmuiTopbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverimageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverimageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only supplies layout
    // parameters and the attach happens just below; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.coverimage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverimageActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // exception below names the first missing view in lookup order; for example, if ll_actions and
    // web_view are both absent, id is R.id.ll_actions at the break and web_view is never looked
    // up.
    missingId: {
      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.qmui_topbar;
      QMUITopBarLayout qmuiTopbar = ViewBindings.findChildViewById(rootView, id);
      if (qmuiTopbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The layout's root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new CoverimageActivityBinding((LinearLayout) rootView, llActions, qmuiTopbar, webView);
    }
    // getResourceName returns the full name in the form package:id/entry, which makes the message
    // name the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
