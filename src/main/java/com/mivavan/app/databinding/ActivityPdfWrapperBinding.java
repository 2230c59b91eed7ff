/*
 * Wraps the PDF wrapper layout, whose root is a FrameLayout and which binds no child views. bind
 * only casts the root, and both inflate overloads end there.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityPdfWrapperBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ActivityPdfWrapperBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    public static ActivityPdfWrapperBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityPdfWrapperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.mivavan.app.R.layout.activity_pdf_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPdfWrapperBinding bind(View view) {
        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        return new ActivityPdfWrapperBinding((FrameLayout) view);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
