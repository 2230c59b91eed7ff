/*
 * Gives typed handles to every view of one importbook_item_book row: a checkbox, a cover area with
 * image and shadow, content and bottom layouts, four custom-font texts and a foreground view.
 * inflate builds the row and passes its root to bind, and bind can also wrap a row inflated
 * elsewhere. bind checks twelve child ids one after another and throws, naming the first missing
 * one, so a returned binding has every field set.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;
import com.mivavan.app.lib.theme.view.ThemeCheckBox;
import com.mivavan.app.ui.widget.text.CustomFontTextView;

/**
 * Binding for an import book row with checkbox, cover, texts and foreground overlay. The text
 * fields use the custom font text view type.
 */
public final class ImportbookItemBookBinding implements ViewBinding {
    @NonNull
    public final QMUILinearLayout rootView;

    @NonNull
    public final ThemeCheckBox checkBox;

    /**
     * Resolved from id cv_content; the field name differs from the id, so search by id when
     * editing the layout.
     */
    @NonNull
    public final ConstraintLayout contentView;

    /**
     * Resolved from id fl_icon.
     */
    @NonNull
    public final FrameLayout coverContainer;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView coverShadow;

    /**
     * Resolved from id ll_container and separate from contentView above.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Resolved from id ll_bottom and declared as QMUILinearLayout, so the layout must use that
     * class at that id or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final QMUILinearLayout bottomLayout;

    @NonNull
    public final CustomFontTextView infoText;

    @NonNull
    public final CustomFontTextView nameText;

    /**
     * Resolved from id tv_chapter_name.
     */
    @NonNull
    public final CustomFontTextView chapterText;

    @NonNull
    public final CustomFontTextView markCountText;

    /**
     * Resolved from id vw_foreground and typed only as View, so any view class at that id is
     * accepted.
     */
    @NonNull
    public final View foregroundView;

    public ImportbookItemBookBinding(@NonNull QMUILinearLayout rootView,
            @NonNull ThemeCheckBox checkBox, @NonNull ConstraintLayout contentView,
            @NonNull FrameLayout coverContainer, @NonNull ImageView coverImage,
            @NonNull ImageView coverShadow, @NonNull LinearLayout contentLayout,
            @NonNull QMUILinearLayout bottomLayout, @NonNull CustomFontTextView infoText,
            @NonNull CustomFontTextView nameText, @NonNull CustomFontTextView chapterText,
            @NonNull CustomFontTextView markCountText, @NonNull View foregroundView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentView = contentView;
        this.coverContainer = coverContainer;
        this.coverImage = coverImage;
        this.coverShadow = coverShadow;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.infoText = infoText;
        this.nameText = nameText;
        this.chapterText = chapterText;
        this.markCountText = markCountText;
        this.foregroundView = foregroundView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImportbookItemBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImportbookItemBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the row is added by hand below when asked, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.importbook_item_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImportbookItemBookBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first view not
        // found. A row lacking only iv_cover_shadow, for example, passes four lookups and then
        // reports iv_cover_shadow.
        int id;
        missingId: {
            id = R.id.cb_checkbox;
            ThemeCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) break missingId;
            id = R.id.cv_content;
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) break missingId;
            id = R.id.fl_icon;
            FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverContainer == null) break missingId;
            id = R.id.iv_cover;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) break missingId;
            id = R.id.iv_cover_shadow;
            ImageView coverShadow = ViewBindings.findChildViewById(rootView, id);
            if (coverShadow == null) break missingId;
            id = R.id.ll_container;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) break missingId;
            id = R.id.ll_bottom;
            QMUILinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) break missingId;
            id = R.id.tv_info;
            CustomFontTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) break missingId;
            id = R.id.tv_name;
            CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) break missingId;
            id = R.id.tv_chapter_name;
            CustomFontTextView chapterText = ViewBindings.findChildViewById(rootView, id);
            if (chapterText == null) break missingId;
            id = R.id.tv_mark_count;
            CustomFontTextView markCountText = ViewBindings.findChildViewById(rootView, id);
            if (markCountText == null) break missingId;
            id = R.id.vw_foreground;
            View foregroundView = ViewBindings.findChildViewById(rootView, id);
            if (foregroundView == null) break missingId;
            // Reached only when all twelve lookups return non-null. The root is cast to
            // QMUILinearLayout here, so a root of another class fails with ClassCastException, not
            // with the missing-view message.
            return new ImportbookItemBookBinding((QMUILinearLayout) rootView, checkBox, contentView,
                    coverContainer, coverImage, coverShadow, contentLayout, bottomLayout, infoText,
                    nameText, chapterText, markCountText, foregroundView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
