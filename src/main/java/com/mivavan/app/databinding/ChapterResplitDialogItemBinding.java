/*
 * Binds a list row layout with a rule name, a match count, a recommendation percent and a
 * recommendation flag text, plus a second row layout. bind casts the root to QMUILinearLayout
 * first, then finds five child views in order; the first missing one aborts with a
 * NullPointerException naming its id. The constructor stores whatever bind hands it, and getRoot
 * returns the root.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;
import com.mivavan.app.ui.widget.text.CustomFontTextView;

public final class ChapterResplitDialogItemBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final QMUILinearLayout contentLayout;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final CustomFontTextView matchCountText;

  @NonNull
  public final CustomFontTextView recommPercentText;

  @NonNull
  public final CustomFontTextView ruleIsRecommText;

  @NonNull
  public final CustomFontTextView ruleNameText;

  public ChapterResplitDialogItemBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout contentLayout, @NonNull LinearLayout secondRowLayout,
      @NonNull CustomFontTextView matchCountText,
      @NonNull CustomFontTextView recommPercentText,
      @NonNull CustomFontTextView ruleIsRecommText, @NonNull CustomFontTextView ruleNameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.secondRowLayout = secondRowLayout;
    this.matchCountText = matchCountText;
    this.recommPercentText = recommPercentText;
    this.ruleIsRecommText = ruleIsRecommText;
    this.ruleNameText = ruleNameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterResplitDialogItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even when all children exist. The child lookup searches only the root's
      // descendants, which is why the root is taken directly instead of looked up; contentLayout
      // and rootView are the same object.
      QMUILinearLayout contentLayout = (QMUILinearLayout) rootView;

      id = R.id.second_row_layout;
      LinearLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.tv_match_count;
      CustomFontTextView matchCountText = ViewBindings.findChildViewById(rootView, id);
      if (matchCountText == null) {
        break missingId;
      }

      id = R.id.tv_recomm_percent;
      CustomFontTextView recommPercentText = ViewBindings.findChildViewById(rootView, id);
      if (recommPercentText == null) {
        break missingId;
      }

      id = R.id.tv_rule_isrecomm;
      CustomFontTextView ruleIsRecommText = ViewBindings.findChildViewById(rootView, id);
      if (ruleIsRecommText == null) {
        break missingId;
      }

      id = R.id.tv_rule_name;
      CustomFontTextView ruleNameText = ViewBindings.findChildViewById(rootView, id);
      if (ruleNameText == null) {
        break missingId;
      }

      return new ChapterResplitDialogItemBinding((QMUILinearLayout) rootView, contentLayout,
          secondRowLayout, matchCountText, recommPercentText, ruleIsRecommText, ruleNameText);
    }
    // getResourceName turns the last assigned id into a package:type/entry name, such as
    // com.mivavan.app:id/tv_rule_name when that text is absent, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
