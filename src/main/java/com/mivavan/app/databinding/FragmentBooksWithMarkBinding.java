/*
 * Holds the views of the fragment_books_with_mark layout: a LinearLayout root, an empty-state
 * view, a toolbar holder and a RecyclerView. inflate builds the layout and hands its root to bind.
 * bind resolves the three children by id in order, stops at the first one absent and throws with
 * its resource name; otherwise it builds the binding.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.mivavan.app.R;

public final class FragmentBooksWithMarkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** The root itself, painted with the host's background colour. */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final QMUIEmptyView emptyView;

    @NonNull
    public final QMUILinearLayout toolbarHolder;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes four views, not five: rootLayout is filled from rootView, so both fields always point
     * to one object.
     */
    public FragmentBooksWithMarkBinding(@NonNull LinearLayout rootView,
            @NonNull QMUIEmptyView emptyView, @NonNull QMUILinearLayout toolbarHolder,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.emptyView = emptyView;
        this.toolbarHolder = toolbarHolder;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentBooksWithMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false keeps the inflater from attaching while parent still provides
        // layout params; when attachToParent is true, the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_books_with_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBooksWithMarkBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run empty_view, ll_toolbar_holder, then recycler_view. With all but
            // recycler_view present, the break leaves id on recycler_view and the message names
            // it.
            id = R.id.empty_view;
            QMUIEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.ll_toolbar_holder;
            QMUILinearLayout toolbarHolder = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHolder == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all three lookups succeed, so a root of
            // another class gives ClassCastException rather than the missing-view message.
            return new FragmentBooksWithMarkBinding((LinearLayout) rootView, emptyView,
                    toolbarHolder, recyclerView);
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
