/*
 * Binds the item_1line_text_and_del row, a LinearLayout holding a delete icon and a text view. The
 * constructor is private, so bind is the only way to get an instance. inflate builds the row and
 * delegates to bind.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavan.app.R;

/**
 * A dropdown row of one line of text with a delete button (item_1line_text_and_del).
 */
public final class Item1lineTextAndDelBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivDelete;

    public final TextView textView;

    private Item1lineTextAndDelBinding(LinearLayout rootView, ImageView ivDelete, TextView textView) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.textView = textView;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    public static Item1lineTextAndDelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_1line_text_and_del, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Item1lineTextAndDelBinding bind(View rootView) {
        // The delete icon is checked first, and id moves to text_view only once it is found, so
        // the exception names iv_delete when both are absent.
        int id = R.id.iv_delete;
        ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
        if (ivDelete != null) {
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                return new Item1lineTextAndDelBinding((LinearLayout) rootView, ivDelete, textView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
