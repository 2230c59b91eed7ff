/*
 * Gives typed access to the views of one file_list_item row: the QMUILinearLayout root and four
 * text views for date, info, name and size. inflate creates the row and passes it to bind. bind
 * can also take a row built elsewhere; it looks up the four texts by id in a fixed order and
 * throws, naming the first one not found.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;

/**
 * Binding for one file list row. itemLayout and rootView are the same view object.
 */
public final class FileListItemBinding implements ViewBinding {
    @NonNull
    public final QMUILinearLayout rootView;

    @NonNull
    public final QMUILinearLayout itemLayout;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSize;

    public FileListItemBinding(@NonNull QMUILinearLayout rootView,
            @NonNull QMUILinearLayout itemLayout, @NonNull TextView tvDate,
            @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.tvDate = tvDate;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }

    @NonNull
    public static FileListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false lets parent supply layout params without attaching the row; the
        // addView afterwards needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.file_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileListItemBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another class fails with
        // ClassCastException even when every child id is present.
        QMUILinearLayout itemLayout = (QMUILinearLayout) rootView;
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // Each step overwrites id before its lookup. If tv_date is found but tv_info is not,
            // id still holds tv_info's id when the block is left, so the message names tv_info.
            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            return new FileListItemBinding((QMUILinearLayout) rootView, itemLayout, tvDate,
                    tvInfo, tvName, tvSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
