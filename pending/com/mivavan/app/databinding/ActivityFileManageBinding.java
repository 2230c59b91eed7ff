package com.mivavan.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the file manage screen: root layout plus the file list.
 */
public final class ActivityFileManageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView fileList;

    public ActivityFileManageBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.fileList = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
