/*
 * Builds a wait dialog from the dialog_wait layout. It checks that the pb and tv_msg children
 * exist before using the LinearLayout root as content.
 */
package com.mivavan.app.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.mivavan.app.R;

public final class WaitDialog extends Dialog {
    public WaitDialog(Context context) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.dialog_wait, null, false);
        int id = R.id.pb;
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.tv_msg;
            if (ViewBindings.findChildViewById(view, id) != null) {
                // The layout root must be a LinearLayout, or this cast fails with
                // ClassCastException.
                LinearLayout root = (LinearLayout) view;
                // Touches outside do not close the dialog, though cancelling by other means is
                // left as it was.
                setCanceledOnTouchOutside(false);
                setContentView(root);
                return;
            }
        }
        // On failure, id holds the first child id that was not found, so the exception message
        // names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
