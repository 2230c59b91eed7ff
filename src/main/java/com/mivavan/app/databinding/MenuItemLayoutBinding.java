/*
 * Inflates and binds R.layout.menu_item_layout, a QMUILinearLayout row with a left icon, a right
 * icon and a text. bind requires all three children, found by id in that order, and stores the
 * root both as rootView and as containerLayout. A missing child ends binding with a
 * NullPointerException naming the first one not found.
 */
package com.mivavan.app.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;

public final class MenuItemLayoutBinding implements ViewBinding {
    public final QMUILinearLayout rootView;

    public final QMUILinearLayout containerLayout;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView textView;

    public MenuItemLayoutBinding(QMUILinearLayout rootView, QMUILinearLayout containerLayout,
            ImageView leftIcon, ImageView rightIcon, TextView textView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the layout root; attaching afterwards needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.menu_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MenuItemLayoutBinding bind(View rootView) {
        // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
        // even when every child exists.
        QMUILinearLayout containerLayout = (QMUILinearLayout) rootView;

        int id;
        // Each branch sets id before searching and breaks out when the view is absent, so id ends
        // as the first missing one. With no right icon, the message names menu_item_right_icon and
        // the text is never looked up.
        missingId: {
            id = R.id.menu_item_left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon != null) {
                id = R.id.menu_item_right_icon;
                ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                if (rightIcon != null) {
                    id = R.id.menu_item_text;
                    TextView textView = ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        return new MenuItemLayoutBinding((QMUILinearLayout) rootView, containerLayout, leftIcon,
                                rightIcon, textView);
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
