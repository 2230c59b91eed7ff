/*
 * Binds the file-management layout. inflate builds the tree from R.layout.activity_file_manage,
 * and bind finds the RecyclerView with id rv_file and exposes it as fileList beside the
 * ConstraintLayout root.
 */
package com.mivavan.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavan.app.R;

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

    public static ActivityFileManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and the view is added afterwards if asked,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_file_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFileManageBinding bind(View rootView) {
        int id = R.id.rv_file;
        RecyclerView view = ViewBindings.findChildViewById(rootView, id);
        if (view != null) {
            return new ActivityFileManageBinding((ConstraintLayout) rootView, view);
        }
        // The resource name of the missing id goes into the message so the absent view can be
        // identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
