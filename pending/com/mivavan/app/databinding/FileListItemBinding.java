package com.mivavan.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;

/**
 * Binding for one file list row. contentLayout and rootView are the same view object.
 */
public final class FileListItemBinding implements ViewBinding {
    @NonNull
    public final QMUILinearLayout rootView;

    @NonNull
    public final QMUILinearLayout contentLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView sizeText;

    public FileListItemBinding(@NonNull QMUILinearLayout rootView,
            @NonNull QMUILinearLayout contentLayout, @NonNull TextView dateText,
            @NonNull TextView infoText, @NonNull TextView nameText, @NonNull TextView sizeText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.infoText = infoText;
        this.nameText = nameText;
        this.sizeText = sizeText;
    }

    @NonNull
    public static FileListItemBinding bind(@NonNull View rootView) {
        QMUILinearLayout contentLayout = (QMUILinearLayout) rootView;
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.tv_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            return new FileListItemBinding((QMUILinearLayout) rootView, contentLayout, dateText,
                    infoText, nameText, sizeText);
        }
        // id still holds the id whose lookup returned null, so the message names exactly that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
