/*
 * Inflates and binds R.layout.member_activity, a ConstraintLayout holding a feature grid, three
 * QMUILinearLayout sections, a QMUI top bar and six text views. inflate creates the view tree and
 * delegates to bind, which looks each child up by id in a fixed order and builds the binding only
 * when all eleven are present. Any missing child ends binding with a NullPointerException naming
 * that child's id, so a layout edit that drops or renames one of these ids fails every caller at
 * bind time.
 */
package com.mivavan.app.databinding;

import android.view.View;
import com.mivavan.app.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class MemberActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final GridLayout gridLayout;

    public final QMUILinearLayout firstLayout;

    public final QMUILinearLayout secondLayout;

    public final QMUILinearLayout thirdLayout;

    public final QMUITopBarLayout topBarLayout;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final TextView fifthTextView;

    public final TextView sixthTextView;

    /**
     * Takes the views in the same order bind finds them, and the generic names follow that order.
     * ll_buy, ll_plans and ll_vip_info fill firstLayout to thirdLayout; tv_buy_button, tv_rule,
     * tv_buy_info, tv_vip_type, tv_vipto and tv_status fill firstTextView to sixthTextView.
     */
    public MemberActivityBinding(ConstraintLayout rootView, GridLayout gridLayout,
            QMUILinearLayout firstLayout, QMUILinearLayout secondLayout,
            QMUILinearLayout thirdLayout, QMUITopBarLayout topBarLayout, TextView firstTextView,
            TextView secondTextView, TextView thirdTextView, TextView fourthTextView,
            TextView fifthTextView, TextView sixthTextView) {
        this.rootView = rootView;
        this.gridLayout = gridLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.topBarLayout = topBarLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }


  @NonNull
  public static MemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the inflater has no parent from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view the layout root. Attaching is
    // done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.member_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, and a null result breaks out of this labelled block,
    // leaving id set to the missing view. If gl_features exists but ll_buy does not, the message
    // names ll_buy.
    missingId: {
      id = R.id.gl_features;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      QMUILinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ll_plans;
      QMUILinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.ll_vip_info;
      QMUILinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.qmui_topbar;
      QMUITopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy_button;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.tv_buy_info;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.tv_vip_type;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.tv_vipto;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a ConstraintLayout fails
      // at this cast, after the lookups.
      return new MemberActivityBinding((ConstraintLayout) rootView, gridLayout, firstLayout, secondLayout, thirdLayout, topBarLayout, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView);
    }
    // This local reuses the block label's name but is a plain String, the resource name put into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
