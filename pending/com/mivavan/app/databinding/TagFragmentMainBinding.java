package com.mivavan.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.mivavan.app.R;

/**
 * Binding for the tag screen: toolbar holder, top bar and tag list under a LinearLayout root.
 */
public final class TagFragmentMainBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final QMUILinearLayout toolbarHolder;

    public final QMUITopBarLayout topBarLayout;

    public final RecyclerView recyclerView;

    public TagFragmentMainBinding(LinearLayout rootView, QMUILinearLayout toolbarHolder,
            QMUITopBarLayout topBarLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbarHolder = toolbarHolder;
        this.topBarLayout = topBarLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The root is cast to LinearLayout only after all three children are found. A missing child
     * throws first.
     */
    public static TagFragmentMainBinding bind(View rootView) {
        int id;
        // Order is toolbar holder, top bar, list; id tracks the one currently being looked up.
        missingId: {
            id = R.id.ll_toolbar_holder;
            QMUILinearLayout toolbarHolder = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHolder != null) {
                id = R.id.qmui_topbar;
                QMUITopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
                if (topBarLayout != null) {
                    id = R.id.rv_tags;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        return new TagFragmentMainBinding((LinearLayout) rootView, toolbarHolder, topBarLayout,
                                recyclerView);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Reached only when a required child is missing; its resource name goes into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
