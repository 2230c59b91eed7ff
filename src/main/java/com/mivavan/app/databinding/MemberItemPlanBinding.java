/*
 * Binds the membership plan card layout. inflate creates the card without attaching it, and bind
 * collects the four text views by id under the card's root. The root object fills both rootView
 * and planRoot, so either handle addresses the same container.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;

/**
 * One membership plan card (planRoot is the root): badge, title, price and crossed-out original price.
 */
public final class MemberItemPlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout planRoot;

  @NonNull
  public final TextView tvPlanBadge;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanOriginalPrice;

  /**
   * Takes rootView and planRoot as separate arguments, though bind passes one object for both.
   */
  public MemberItemPlanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout planRoot, @NonNull TextView tvPlanBadge, @NonNull TextView tvPlanTitle, @NonNull TextView tvPlanPrice, @NonNull TextView tvPlanOriginalPrice) {
    this.rootView = rootView;
    this.planRoot = planRoot;
    this.tvPlanBadge = tvPlanBadge;
    this.tvPlanTitle = tvPlanTitle;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanOriginalPrice = tvPlanOriginalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by hand below, so the
    // view handed to bind is always the card root.
    View root = inflater.inflate(R.layout.member_item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemPlanBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left at the lookup that failed, so the message names it.
    // With tvPlanPrice missing, for example, the badge and title pass and the error reports
    // tvPlanPrice.
    missingId: {
      id = R.id.tvPlanBadge;
      TextView tvPlanBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanBadge == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvPlanPrice;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tvPlanOriginalPrice;
      TextView tvPlanOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanOriginalPrice == null) {
        break missingId;
      }

      // planRoot is not searched for, because findChildViewById only walks descendants. The root
      // is reused instead and must be a LinearLayout.
      return new MemberItemPlanBinding((LinearLayout) rootView, (LinearLayout) rootView, tvPlanBadge, tvPlanTitle, tvPlanPrice, tvPlanOriginalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
