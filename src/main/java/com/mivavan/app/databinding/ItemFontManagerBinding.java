/*
 * Binds the font list row layout into one holder. inflate builds the view tree without attaching
 * it and can then add it to a parent. bind looks up each required child by id in a fixed order
 * inside a labeled block, and the first missing view aborts with a NullPointerException naming
 * that id. The root object fills two fields, rootView and llRoot.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Font list row: the clickable body (llContainer) with name (tvFileName) and size (tvFileSize), the font-use labels (llStatus) and the selection box (cbSelect); llRoot is the root, drawn with a bottom divider.
 */
public final class ItemFontManagerBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final QMUILinearLayout llRoot;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Public, so a caller that already holds the views can build the binding directly. bind passes
   * the same root object for both rootView and llRoot.
   */
  public ItemFontManagerBinding(@NonNull QMUILinearLayout rootView, @NonNull CheckBox cbSelect, @NonNull LinearLayout llContainer, @NonNull QMUILinearLayout llRoot, @NonNull LinearLayout llStatus, @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.llContainer = llContainer;
    this.llRoot = llRoot;
    this.llStatus = llStatus;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root gets none until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the row root rather than the
    // parent. The parent only shapes layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_font_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // error below names exactly that view. For example, a missing ll_status leaves id =
    // R.id.ll_status.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches only descendants. It is cast
      // directly and must be a QMUILinearLayout, or the cast throws ClassCastException.
      return new ItemFontManagerBinding((QMUILinearLayout) rootView, cbSelect, llContainer, (QMUILinearLayout) rootView, llStatus, tvFileName, tvFileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
