package com.mivavan.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.lib.theme.view.ThemeCheckBox;
import com.mivavan.app.ui.widget.text.CustomFontTextView;

/**
 * Binding for an import book row with checkbox, cover, texts and foreground overlay. There is no
 * bind method, so every view must be passed to the constructor. The text fields use the custom
 * font text view type.
 */
public final class ImportbookItemBookBinding implements ViewBinding {
    @NonNull
    public final QMUILinearLayout rootView;

    @NonNull
    public final ThemeCheckBox checkBox;

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final FrameLayout coverContainer;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView coverShadow;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final QMUILinearLayout bottomLayout;

    @NonNull
    public final CustomFontTextView infoText;

    @NonNull
    public final CustomFontTextView nameText;

    @NonNull
    public final CustomFontTextView chapterText;

    @NonNull
    public final CustomFontTextView markCountText;

    @NonNull
    public final View foregroundView;

    /**
     * Each argument is stored as given. The caller must pass the views matching each field.
     */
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
}
