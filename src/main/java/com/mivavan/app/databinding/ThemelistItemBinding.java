/*
 * Binds an already inflated theme list row, a QMUILinearLayout holding a checked icon, a title
 * layout, an accent color button and three color text views. bind searches those six children by
 * id in a fixed order, casting the root between the first and second lookups, and builds the
 * binding when all are found. The root is stored twice, as rootView and containerLayout, and a
 * missing child ends binding with a NullPointerException naming it.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.mivavan.app.R;

public final class ThemelistItemBinding implements ViewBinding {
    public final QMUILinearLayout rootView;

    public final ImageView checkedIcon;

    /**
     * The same object as rootView: bind fills it from the cast root rather than from a lookup by
     * id.
     */
    public final QMUILinearLayout containerLayout;

    public final QMUILinearLayout titleLayout;

    public final QMUIRoundButton accentColorButton;

    /**
     * infoColorView, textColorView and titleColorView come from tv_infoColor, tv_textColor and
     * tv_titleColor.
     */
    public final TextView infoColorView;

    public final TextView textColorView;

    public final TextView titleColorView;

    public ThemelistItemBinding(QMUILinearLayout rootView, ImageView checkedIcon,
            QMUILinearLayout containerLayout, QMUILinearLayout titleLayout,
            QMUIRoundButton accentColorButton, TextView infoColorView, TextView textColorView,
            TextView titleColorView) {
        this.rootView = rootView;
        this.checkedIcon = checkedIcon;
        this.containerLayout = containerLayout;
        this.titleLayout = titleLayout;
        this.accentColorButton = accentColorButton;
        this.infoColorView = infoColorView;
        this.textColorView = textColorView;
        this.titleColorView = titleColorView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ThemelistItemBinding bind(View rootView) {
        int id;
        missingId: {
            // iv_checked is searched before the root is cast, so a row missing it reports that id
            // even if the root type is wrong.
            id = R.id.iv_checked;
            ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkedIcon != null) {
                // Cast after the first lookup succeeds; a root of another type throws
                // ClassCastException here, before ll_title is searched.
                QMUILinearLayout containerLayout = (QMUILinearLayout) rootView;
                id = R.id.ll_title;
                QMUILinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                if (titleLayout != null) {
                    // As in every step, id is assigned before the search and not touched on
                    // failure. So a row lacking qb_accentColorButton reports that id, and the
                    // three text views are not searched.
                    id = R.id.qb_accentColorButton;
                    QMUIRoundButton accentColorButton = ViewBindings.findChildViewById(rootView, id);
                    if (accentColorButton != null) {
                        id = R.id.tv_infoColor;
                        TextView infoColorView = ViewBindings.findChildViewById(rootView, id);
                        if (infoColorView != null) {
                            id = R.id.tv_textColor;
                            TextView textColorView = ViewBindings.findChildViewById(rootView, id);
                            if (textColorView != null) {
                                id = R.id.tv_titleColor;
                                TextView titleColorView = ViewBindings.findChildViewById(rootView, id);
                                if (titleColorView != null) {
                                    return new ThemelistItemBinding((QMUILinearLayout) rootView, checkedIcon,
                                            containerLayout, titleLayout, accentColorButton, infoColorView,
                                            textColorView, titleColorView);
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
