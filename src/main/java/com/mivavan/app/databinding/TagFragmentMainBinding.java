/*
 * Binds an already inflated tag screen: a LinearLayout root with a QMUILinearLayout bar, a QMUI
 * top bar and a RecyclerView of tags, all required. bind searches them by id in that order and
 * builds the binding only when all three exist.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.mivavan.app.R;

public final class TagFragmentMainBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Filled from the ll_toolbar_holder id.
     */
    public final QMUILinearLayout bottomBar;

    public final QMUITopBarLayout topBar;

    public final RecyclerView rvTags;

    public TagFragmentMainBinding(LinearLayout rootView, QMUILinearLayout bottomBar,
            QMUITopBarLayout topBar, RecyclerView rvTags) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.topBar = topBar;
        this.rvTags = rvTags;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static TagFragmentMainBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, and a failure breaks out with id still set. So with
        // ll_toolbar_holder present but qmui_topbar absent, the exception names qmui_topbar and
        // rv_tags is not searched.
        missingId: {
            id = R.id.ll_toolbar_holder;
            QMUILinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar != null) {
                id = R.id.qmui_topbar;
                QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
                if (topBar != null) {
                    id = R.id.rv_tags;
                    RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
                    if (rvTags != null) {
                        // The root is cast only here, after all lookups. A wrong root type
                        // therefore shows up as ClassCastException once the children are known to
                        // exist.
                        return new TagFragmentMainBinding((LinearLayout) rootView, bottomBar, topBar,
                                rvTags);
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
