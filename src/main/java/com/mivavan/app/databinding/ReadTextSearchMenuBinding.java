/*
 * Binds the read_text_search_menu layout: both inflate overloads inflate the layout and pass the
 * root to bind, which is also the entry for a view inflated elsewhere. bind looks up the one
 * required child, ll_bottom_bg, under a FrameLayout root. A missing child throws instead of giving
 * a binding with a null field.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;

/** Views of the reader's search menu (read_text_search_menu): the bar holding its buttons. */
public final class ReadTextSearchMenuBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final LinearLayout llBottomBg;

    public ReadTextSearchMenuBinding(FrameLayout rootView, LinearLayout llBottomBg) {
        this.rootView = rootView;
        this.llBottomBg = llBottomBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadTextSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadTextSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout params; attaching
        // is done by hand below, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.read_text_search_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadTextSearchMenuBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ll_bottom_bg;
        LinearLayout llBottomBg = ViewBindings.findChildViewById(rootView, id);
        if (llBottomBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast is unchecked: a root that is not a FrameLayout throws ClassCastException.
        return new ReadTextSearchMenuBinding((FrameLayout) rootView, llBottomBg);
    }
}
