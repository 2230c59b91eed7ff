/*
 * Inflates R.layout.read_text_search_item, or wraps an existing view, keeping its ConstraintLayout
 * root and one required text view, text_view.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;

public final class ReadTextSearchItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView textView;

    public ReadTextSearchItemBinding(ConstraintLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * Declares ConstraintLayout as the return type, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadTextSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadTextSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so root is the item itself. attachToParent true adds it and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.read_text_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadTextSearchItemBinding bind(@NonNull View rootView) {
        int id;
        // The only lookup. If text_view is absent, the NullPointerException names it. The root
        // cast below is reached only when text_view exists, and it fails with ClassCastException
        // for a root that is not a ConstraintLayout.
        id = R.id.text_view;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ReadTextSearchItemBinding((ConstraintLayout) rootView, textView);
    }
}
