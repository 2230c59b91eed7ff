/*
 * Wraps an already inflated rule row with a QMUILinearLayout root, exposing an icon and name and
 * rule texts. bind is the only factory and does no inflating. It checks three ids in order,
 * iv_icon, tv_name and tv_rule, and throws with the first missing one's resource name.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;

public final class ItemChapterRegRuleBinding implements ViewBinding {
    @NonNull
    public final QMUILinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    /**
     * bind points this at the root itself, so it and rootView are the same object.
     */
    @NonNull
    public final QMUILinearLayout contentLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView ruleText;

    public ItemChapterRegRuleBinding(@NonNull QMUILinearLayout rootView,
            @NonNull ImageView iconView, @NonNull QMUILinearLayout contentLayout,
            @NonNull TextView nameText, @NonNull TextView ruleText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.ruleText = ruleText;
    }

    @NonNull
    public static ItemChapterRegRuleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // id starts at iv_icon, so a row with no icon reports iv_icon even if the texts are
            // also missing.
            id = R.id.iv_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // Cast after the icon lookup and before the text lookups, so a root of another class
            // fails with ClassCastException once iv_icon is found.
            QMUILinearLayout contentLayout = (QMUILinearLayout) rootView;

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Last check: with the icon and name present but no tv_rule, the message names
            // tv_rule.
            id = R.id.tv_rule;
            TextView ruleText = ViewBindings.findChildViewById(rootView, id);
            if (ruleText == null) {
                break missingId;
            }

            return new ItemChapterRegRuleBinding((QMUILinearLayout) rootView, iconView,
                    contentLayout, nameText, ruleText);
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
