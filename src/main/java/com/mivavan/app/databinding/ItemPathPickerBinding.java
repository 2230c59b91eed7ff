/*
 * Inflates R.layout.item_path_picker and checks its children by id, keeping the root LinearLayout
 * and the text view. The image view is looked up first and the text view second, and binding
 * succeeds only when both are found.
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

public final class ItemPathPickerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView textView;

    public ItemPathPickerBinding(LinearLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * Passes false for attaching, so the inflater returns the new layout root rather than parent.
     * Here parent only supplies layout params, and the new view is never added to it.
     */
    public static ItemPathPickerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_path_picker, parent, false);
        int id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(root, id);
            if (textView != null) {
                return new ItemPathPickerBinding((LinearLayout) root, textView);
            }
        }
        // id still holds the last id looked up, so the message names the first missing view:
        // image_view if neither is found, text_view if only the image is present.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
