/*
 * Binds R.layout.listen_activity_item and holds only its FrameLayout root. The constructor is
 * private, so instances come only from inflate or bind.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.mivavan.app.R;

public final class ListenActivityItemBinding implements ViewBinding {
    // Only the root view is held by this binding.
    private final FrameLayout rootView;

    private ListenActivityItemBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Only a three-argument inflate exists. When attachToParent is true the new view is added to
     * parent, which must then be non-null.
     */
    public static ListenActivityItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listen_activity_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListenActivityItemBinding bind(View rootView) {
        // A null root throws with the message rootView; a root that is not a FrameLayout fails at
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ListenActivityItemBinding((FrameLayout) rootView);
    }
}
