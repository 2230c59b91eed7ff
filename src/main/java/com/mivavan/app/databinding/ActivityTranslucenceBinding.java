/*
 * Inflates the translucent layout without a parent and binds the RotateLoading view with id
 * rotate_loading as loadingView, beside the ConstraintLayout root.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavan.app.R;
import com.mivavan.app.ui.widget.anima.RotateLoading;

public final class ActivityTranslucenceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RotateLoading loadingView;

    public ActivityTranslucenceBinding(ConstraintLayout constraintLayout, RotateLoading rotateLoading) {
        this.rootView = constraintLayout;
        this.loadingView = rotateLoading;
    }

    public static ActivityTranslucenceBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attach set to false, the root is neither attached nor given a
        // container's layout params; this class has no overload that takes a parent.
        View inflate = layoutInflater.inflate(R.layout.activity_translucence, null, false);
        RotateLoading rotateLoading = (RotateLoading) ViewBindings.findChildViewById(inflate, R.id.rotate_loading);
        if (rotateLoading != null) {
            return new ActivityTranslucenceBinding((ConstraintLayout) inflate, rotateLoading);
        }
        // A layout without rotate_loading fails here, with its resource name in the message,
        // instead of yielding a binding that holds a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.rotate_loading)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
