/*
 * Wraps an already inflated bookmark row whose root is a QMUILinearLayout, exposing its checkbox
 * and its chapter, content and time texts; no inflate is offered. bind checks five child ids in
 * order, cv_content among them although no field keeps it, and throws with the resource name of
 * the first one missing.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;

public final class ItemBookmarkBinding implements ViewBinding {
    @NonNull
    public final QMUILinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Set to the root itself in bind rather than to a child, so it is the same object as rootView.
     */
    @NonNull
    public final QMUILinearLayout contentLayout;

    @NonNull
    public final TextView chapterNameText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    public ItemBookmarkBinding(@NonNull QMUILinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull QMUILinearLayout contentLayout, @NonNull TextView chapterNameText,
            @NonNull TextView contentText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.chapterNameText = chapterNameText;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    @NonNull
    public static ItemBookmarkBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.cb_checkbox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.cv_content;
            // cv_content must be a LinearLayout; it is checked for presence and then held only in
            // this local.
            LinearLayout cvContent = ViewBindings.findChildViewById(rootView, id);
            if (cvContent == null) {
                break missingId;
            }

            // Cast after two ids are checked, so a root of another class fails with
            // ClassCastException once the checkbox and cv_content are found.
            QMUILinearLayout contentLayout = (QMUILinearLayout) rootView;

            id = R.id.tv_chapter_name;
            TextView chapterNameText = ViewBindings.findChildViewById(rootView, id);
            if (chapterNameText == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // Last lookup: if only tv_time is absent, four lookups pass and the exception names
            // tv_time.
            id = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            return new ItemBookmarkBinding((QMUILinearLayout) rootView, checkBox, contentLayout,
                    chapterNameText, contentText, timeText);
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
