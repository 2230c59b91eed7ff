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
 * Cover image search screen: top bar (c), row of search engine buttons (b) and the web view (d,
 * also webView).
 */
public final class CoverimageActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final QMUITopBarLayout c;

  @NonNull
  public final WebView d;

  /** The web view, under the name the page client uses. */
  @NonNull
  public final WebView webView;

  public CoverimageActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout b,
      @NonNull QMUITopBarLayout c, @NonNull WebView d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.webView = d;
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
    View root = inflater.inflate(R.layout.coverimage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverimageActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_actions;
      LinearLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.qmui_topbar;
      QMUITopBarLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      return new CoverimageActivityBinding((LinearLayout) rootView, b, c, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
