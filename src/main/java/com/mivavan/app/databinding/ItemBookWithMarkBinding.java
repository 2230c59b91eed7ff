/*
 * Wraps a row view whose root is a QMUILinearLayout, for code that already has that root; there is
 * no inflate here, so rows are inflated elsewhere and passed to bind. bind looks up eight child
 * ids in order and throws, naming the first absent one. Two of them, cv_content and
 * iv_cover_shadow, are required but not exposed as fields.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;
import com.mivavan.app.ui.widget.text.CustomFontTextView;

public final class ItemBookWithMarkBinding implements ViewBinding {
    @NonNull
    public final QMUILinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView coverImage;

    /**
     * Not a child view: bind sets it to the root itself, so it and rootView are the same object.
     */
    @NonNull
    public final QMUILinearLayout contentLayout;

    /**
     * Typed as CustomFontTextView, so the view at tv_info must be that class or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final CustomFontTextView infoText;

    @NonNull
    public final TextView markCountText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View foregroundView;

    public ItemBookWithMarkBinding(@NonNull QMUILinearLayout rootView,
            @NonNull CheckBox checkBox, @NonNull ImageView coverImage,
            @NonNull QMUILinearLayout contentLayout, @NonNull CustomFontTextView infoText,
            @NonNull TextView markCountText, @NonNull TextView nameText,
            @NonNull View foregroundView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.infoText = infoText;
        this.markCountText = markCountText;
        this.nameText = nameText;
        this.foregroundView = foregroundView;
    }

    @NonNull
    public static ItemBookWithMarkBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Lookup order decides which id the exception names. If only tv_name were absent, the
            // six earlier lookups succeed and the message names tv_name.
            id = R.id.cb_checkbox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.cv_content;
            // Looked up so that a row without cv_content is rejected; the found view stays in this
            // local and is not stored in the binding.
            ConstraintLayout cvContent = ViewBindings.findChildViewById(rootView, id);
            if (cvContent == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_cover_shadow;
            // Like cv_content above, its presence is required, but the view is held only in this
            // local.
            ImageView ivCoverShadow = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverShadow == null) {
                break missingId;
            }

            // Takes the root as the content layout. This runs after the four cover-area lookups
            // and before the text ones, so a root of another class fails here with
            // ClassCastException.
            QMUILinearLayout contentLayout = (QMUILinearLayout) rootView;

            id = R.id.tv_info;
            CustomFontTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.tv_mark_count;
            TextView markCountText = ViewBindings.findChildViewById(rootView, id);
            if (markCountText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.vw_foreground;
            View foregroundView = ViewBindings.findChildViewById(rootView, id);
            if (foregroundView == null) {
                break missingId;
            }

            return new ItemBookWithMarkBinding((QMUILinearLayout) rootView, checkBox, coverImage,
                    contentLayout, infoText, markCountText, nameText, foregroundView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
