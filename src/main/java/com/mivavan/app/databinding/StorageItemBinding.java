/*
 * Binds an already inflated storage list item; inflation happens elsewhere. bind takes its
 * QMUILinearLayout root, finds four required text views by id in a fixed order (count, name, path,
 * size) and builds the binding, keeping the root twice, as rootView and containerLayout. A missing
 * child ends binding with a NullPointerException naming it.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;

public final class StorageItemBinding implements ViewBinding {
    public final QMUILinearLayout rootView;

    public final QMUILinearLayout containerLayout;

    public final TextView countView;

    public final TextView nameView;

    public final TextView pathView;

    public final TextView sizeView;

    public StorageItemBinding(QMUILinearLayout rootView, QMUILinearLayout containerLayout,
            TextView countView, TextView nameView, TextView pathView, TextView sizeView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.countView = countView;
        this.nameView = nameView;
        this.pathView = pathView;
        this.sizeView = sizeView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static StorageItemBinding bind(View rootView) {
        // Casting up front throws ClassCastException for a root of another type before any child
        // is searched.
        QMUILinearLayout containerLayout = (QMUILinearLayout) rootView;

        int id;
        // id is reassigned before every lookup and left alone on failure, so breaking out reports
        // the first missing view. If tv_name and tv_path exist but tv_size does not, the message
        // names tv_size; a missing tv_count stops the chain at once.
        missingId: {
            id = R.id.tv_count;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView != null) {
                id = R.id.tv_name;
                TextView nameView = ViewBindings.findChildViewById(rootView, id);
                if (nameView != null) {
                    id = R.id.tv_path;
                    TextView pathView = ViewBindings.findChildViewById(rootView, id);
                    if (pathView != null) {
                        id = R.id.tv_size;
                        TextView sizeView = ViewBindings.findChildViewById(rootView, id);
                        if (sizeView != null) {
                            return new StorageItemBinding((QMUILinearLayout) rootView, containerLayout, countView,
                                    nameView, pathView, sizeView);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
