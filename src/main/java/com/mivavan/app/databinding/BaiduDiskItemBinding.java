/*
 * Binds one file row layout to typed fields by looking up twelve required child views under the
 * QMUILinearLayout root. bind checks each id in turn and stops at the first absent one, throwing
 * NullPointerException with that id's resource name. inflate builds the tree from
 * R.layout.baidu_disk_item and then calls bind. Two lookups, fl_icon and ll_brief, only gate
 * success and are not stored.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;
import com.mivavan.app.lib.theme.view.ThemeCheckBox;
import com.mivavan.app.ui.widget.text.CustomFontTextView;

/**
 * View binding for one disk file row (Aliyun, Baidu and 115 lists); the root layout also fills
 * llBrief.
 */
public final class BaiduDiskItemBinding implements ViewBinding {
    public final ThemeCheckBox cbCheckbox;
    public final QMUIConstraintLayout cvContent;
    public final FrameLayout flRight;
    /**
     * Bound to vw_foreground, kept as a plain View.
     */
    public final View foreground;
    public final ImageView ivArrow;
    public final ImageView ivFileIcon;
    public final QMUILinearLayout llBrief;
    public final QMUILinearLayout rootView;
    /**
     * Bound to the view with id tv_date.
     */
    public final CustomFontTextView tvTime;
    public final CustomFontTextView tvFileName;
    public final CustomFontTextView tvSize;
    /**
     * Bound to the view with id tv_tag.
     */
    public final CustomFontTextView tvExt;

    /**
     * The parameters come in a different order from the fields: the root first, then the checkbox,
     * the content layout, the right frame, the two images and the brief layout, then the four
     * texts, and the foreground view last.
     */
    public BaiduDiskItemBinding(QMUILinearLayout qMUILinearLayout, ThemeCheckBox themeCheckBox, QMUIConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, QMUILinearLayout qMUILinearLayout2, CustomFontTextView customFontTextView, CustomFontTextView customFontTextView2, CustomFontTextView customFontTextView3, CustomFontTextView customFontTextView4, View view) {
        this.rootView = qMUILinearLayout;
        this.cbCheckbox = themeCheckBox;
        this.cvContent = constraintLayout;
        this.flRight = frameLayout;
        this.ivArrow = imageView;
        this.ivFileIcon = imageView2;
        this.llBrief = qMUILinearLayout2;
        this.tvTime = customFontTextView;
        this.tvFileName = customFontTextView2;
        this.tvSize = customFontTextView3;
        this.tvExt = customFontTextView4;
        this.foreground = view;
    }

    /**
     * Any missing child aborts the whole bind, so a layout that drops or renames one of these ids
     * makes every row fail to bind.
     */
    public static BaiduDiskItemBinding bind(View view) {
        // i holds the id of the view being looked up, so a missing one can be reported
        int i = R.id.cb_checkbox;
        ThemeCheckBox themeCheckBox = (ThemeCheckBox) ViewBindings.findChildViewById(view, i);
        if (themeCheckBox != null) {
            i = R.id.cv_content;
            // fl_icon is only checked for presence and is not kept in the binding.
            QMUIConstraintLayout constraintLayout = (QMUIConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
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
                                // As with fl_icon, the result of this lookup is discarded after
                                // the null check.
                                if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                    // The root is cast only after the earlier lookups succeed; a
                                    // root that is not a QMUILinearLayout throws
                                    // ClassCastException rather than the missing-view error.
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
                                                        // This is reached only when all twelve lookups
                                                        // return a view.
                                                        return new BaiduDiskItemBinding(qMUILinearLayout, themeCheckBox, constraintLayout, frameLayout, imageView, imageView2, qMUILinearLayout, customFontTextView, customFontTextView2, customFontTextView3, customFontTextView4, findChildViewById);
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
        // Because i is reassigned just before each lookup, the message names the first id that
        // came back null; for example, if cb_checkbox and cv_content exist but fl_icon does not, i
        // holds R.id.fl_icon here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BaiduDiskItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params but not attached to, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.baidu_disk_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
