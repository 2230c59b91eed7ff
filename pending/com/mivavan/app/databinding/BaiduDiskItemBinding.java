package com.mivavan.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;
import com.mivavan.app.lib.theme.view.ThemeCheckBox;
import com.mivavan.app.ui.widget.text.CustomFontTextView;

/**
 * View binding for one disk file row; the root layout also fills llBrief.
 */
public final class BaiduDiskItemBinding implements ViewBinding {
    public final ThemeCheckBox checkBox;
    public final FrameLayout flRight;
    public final View foreground;
    public final ImageView ivArrow;
    public final ImageView ivFileIcon;
    public final QMUILinearLayout llBrief;
    public final QMUILinearLayout rootView;
    public final CustomFontTextView tvDate;
    public final CustomFontTextView tvName;
    public final CustomFontTextView tvSize;
    public final CustomFontTextView tvTag;

    public BaiduDiskItemBinding(QMUILinearLayout qMUILinearLayout, ThemeCheckBox themeCheckBox, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, QMUILinearLayout qMUILinearLayout2, CustomFontTextView customFontTextView, CustomFontTextView customFontTextView2, CustomFontTextView customFontTextView3, CustomFontTextView customFontTextView4, View view) {
        this.rootView = qMUILinearLayout;
        this.checkBox = themeCheckBox;
        this.flRight = frameLayout;
        this.ivArrow = imageView;
        this.ivFileIcon = imageView2;
        this.llBrief = qMUILinearLayout2;
        this.tvDate = customFontTextView;
        this.tvName = customFontTextView2;
        this.tvSize = customFontTextView3;
        this.tvTag = customFontTextView4;
        this.foreground = view;
    }

    /**
     * Every listed child must be present; the first missing one stops the lookup and is named in
     * the exception.
     */
    public static BaiduDiskItemBinding bind(View view) {
        // i holds the id of the view being looked up, so a missing one can be reported
        int i = R.id.cb_checkbox;
        ThemeCheckBox themeCheckBox = (ThemeCheckBox) ViewBindings.findChildViewById(view, i);
        if (themeCheckBox != null) {
            i = R.id.cv_content;
            // cv_content and fl_icon are only checked for presence and are not kept in the
            // binding.
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.fl_icon;
                if (((FrameLayout) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.fl_right;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout != null) {
                        i = R.id.iv_arrow;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = R.id.iv_fileicon;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView2 != null) {
                                i = R.id.ll_brief;
                                // ll_brief is checked as a LinearLayout, but the field is filled
                                // with the root view, not this child.
                                if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                    // The root itself must be a QMUILinearLayout or this cast
                                    // throws.
                                    QMUILinearLayout qMUILinearLayout = (QMUILinearLayout) view;
                                    i = R.id.tv_date;
                                    CustomFontTextView customFontTextView = (CustomFontTextView) ViewBindings.findChildViewById(view, i);
                                    if (customFontTextView != null) {
                                        i = R.id.tv_name;
                                        CustomFontTextView customFontTextView2 = (CustomFontTextView) ViewBindings.findChildViewById(view, i);
                                        if (customFontTextView2 != null) {
                                            i = R.id.tv_size;
                                            CustomFontTextView customFontTextView3 = (CustomFontTextView) ViewBindings.findChildViewById(view, i);
                                            if (customFontTextView3 != null) {
                                                i = R.id.tv_tag;
                                                CustomFontTextView customFontTextView4 = (CustomFontTextView) ViewBindings.findChildViewById(view, i);
                                                if (customFontTextView4 != null) {
                                                    i = R.id.vw_foreground;
                                                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                    if (findChildViewById != null) {
                                                        // The root is passed twice: once as rootView and
                                                        // once in llBrief's place.
                                                        return new BaiduDiskItemBinding(qMUILinearLayout, themeCheckBox, frameLayout, imageView, imageView2, qMUILinearLayout, customFontTextView, customFontTextView2, customFontTextView3, customFontTextView4, findChildViewById);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; i still holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
