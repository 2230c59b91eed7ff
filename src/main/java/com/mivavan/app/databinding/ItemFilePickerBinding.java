/*
 * Builds an item_file_picker row binding. inflate makes the row without attaching, adds it to
 * parent on request, and calls bind. bind demands the tv_name child and casts the root to
 * FrameLayout.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavan.app.R;

/**
 * Binding for a file picker row: a FrameLayout root and a name text.
 * Made by inflate/bind from item_file_picker (name: tv_name).
 */
public final class ItemFilePickerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView nameText;

    public ItemFilePickerBinding(@NonNull FrameLayout rootView, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static ItemFilePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent false lets parent provide layout params without attaching; the manual
        // addView needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_file_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFilePickerBinding bind(View rootView) {
        // Only one id to check, so a missing tv_name leads directly to the exception; a root of
        // another class fails with ClassCastException at the FrameLayout cast.
        int id = R.id.tv_name;
        TextView view = ViewBindings.findChildViewById(rootView, id);
        if (view != null) {
            return new ItemFilePickerBinding((FrameLayout) rootView, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
