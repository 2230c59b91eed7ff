/*
 * Binds the reading-style preview layout, whose root frame doubles as the content area and holds a
 * floating back button. bind finds only that button by id; the frame is the root itself.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivavan.app.R;

/** Views of the reading-style preview (read_style_view_activity): the sample page and the back button over it. */
public final class ReadStyleViewActivityBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FloatingActionButton ivBack;

    /**
     * The same object as rootView, set by bind. Content added here goes into the same frame that
     * holds the button.
     */
    public final FrameLayout contentLayout;

    public ReadStyleViewActivityBinding(FrameLayout rootView, FloatingActionButton ivBack, FrameLayout contentLayout) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadStyleViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadStyleViewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the result is the preview root. A true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.read_style_view_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadStyleViewActivityBinding bind(@NonNull View rootView) {
        int id;
        // The button's id is fab_back even though the field is named ivBack. If the button is
        // missing, bind throws with that resource's name.
        id = R.id.fab_back;
        FloatingActionButton ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // No lookup happens here. The root must itself be a FrameLayout, or the cast throws
        // ClassCastException.
        FrameLayout contentLayout = (FrameLayout) rootView;
        return new ReadStyleViewActivityBinding((FrameLayout) rootView, ivBack, contentLayout);
    }
}
