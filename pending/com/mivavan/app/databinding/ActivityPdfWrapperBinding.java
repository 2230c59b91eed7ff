package com.mivavan.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose only view is the frame root.
 */
public final class ActivityPdfWrapperBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ActivityPdfWrapperBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
