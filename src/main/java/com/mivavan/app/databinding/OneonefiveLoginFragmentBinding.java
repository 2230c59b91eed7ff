/*
 * Binds the QR login page layout. inflate creates the view tree without attaching it, and bind
 * finds both buttons, the image view and the status text by id, in that order, before building the
 * holder. Binding is all or nothing: the first absent view ends it with a NullPointerException
 * naming that resource.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 115 QR-code login page: the code, its status line and the login/refresh buttons.
 */
public final class OneonefiveLoginFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnLogin;

  @NonNull
  public final QMUIRoundButton btnRefresh;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvStatus;

  /**
   * Public constructor. Going through bind is what guarantees every argument is a view that was
   * actually found.
   */
  public OneonefiveLoginFragmentBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnLogin, @NonNull QMUIRoundButton btnRefresh, @NonNull ImageView ivQrcode, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRefresh = btnRefresh;
    this.ivQrcode = ivQrcode;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneonefiveLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneonefiveLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so that bind gets the page root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.oneonefive_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneonefiveLoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id at the lookup that failed. If btn_refresh is missing, btn_login has
    // already been found and the message names btn_refresh.
    missingId: {
      id = R.id.btn_login;
      QMUIRoundButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      QMUIRoundButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is taken by cast, since findChildViewById searches only its children. It must be
      // a LinearLayout.
      return new OneonefiveLoginFragmentBinding((LinearLayout) rootView, btnLogin, btnRefresh, ivQrcode, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
