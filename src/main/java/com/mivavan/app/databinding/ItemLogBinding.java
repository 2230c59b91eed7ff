/*
 * Holds a log row whose root is itself a TextView, alongside a message text; the class has only a
 * constructor and getRoot, so callers pass both views in directly.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLogBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView messageText;

    /**
     * Stores both arguments as given, with no id lookup or null check, unlike the bind methods in
     * this package.
     */
    public ItemLogBinding(@NonNull TextView rootView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
