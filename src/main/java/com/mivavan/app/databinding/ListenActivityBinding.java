/*
 * Binds R.layout.listen_activity. inflate creates the layout, and bind looks up twelve required
 * children by id and hands them, cast to their widget types, to the constructor together with the
 * root LinearLayout. The lookup is table-driven: one id array, one matching view array, and a
 * single loop that stops at the first missing view. The generic field names map to ids only
 * through array position.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavan.app.R;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.lib.theme.view.ThemeSeekBar;

public final class ListenActivityBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final QMUILinearLayout contentLayout;

    public final LinearLayout toolbarLayout;

    public final RecyclerView recyclerView;

    public final ThemeSeekBar firstSeekBar;

    public final ThemeSeekBar secondSeekBar;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final TextView fifthTextView;

    public final TextView sixthTextView;

    public final TextView seventhTextView;

    public ListenActivityBinding(LinearLayout rootView, QMUILinearLayout contentLayout,
            LinearLayout toolbarLayout, RecyclerView recyclerView, ThemeSeekBar firstSeekBar,
            ThemeSeekBar secondSeekBar, TextView firstTextView, TextView secondTextView,
            TextView thirdTextView, TextView fourthTextView, TextView fifthTextView,
            TextView sixthTextView, TextView seventhTextView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ListenActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the layout root. Attaching, when asked, is
     * done with addView and requires parent to be non-null.
     */
    public static ListenActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.listen_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListenActivityBinding bind(View rootView) {
        // Order matters: index i of this array is cast and passed as the (i+1)-th constructor
        // argument after the root. So ll_bottom becomes contentLayout, seek_bar becomes
        // firstSeekBar, seek_read_page becomes secondSeekBar, tv_time becomes firstTextView, and
        // tv_seek_value at index 11 becomes seventhTextView. Reordering ids without reordering the
        // casts swaps fields or throws ClassCastException.
        int[] ids = {R.id.ll_bottom, R.id.ll_toolbar_holder, R.id.rv_list, R.id.seek_bar,
                R.id.seek_read_page, R.id.tv_time, R.id.tv_next, R.id.tv_number, R.id.tv_action,
                R.id.tv_pre, R.id.tv_text, R.id.tv_seek_value};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Fails fast on the first id with no matching descendant. The exception names that
            // id's resource, and later ids are not looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // views has exactly twelve entries, indexes 0 to 11, matching the twelve child parameters;
        // a root that is not a LinearLayout fails at the first cast.
        return new ListenActivityBinding((LinearLayout) rootView, (QMUILinearLayout) views[0],
                (LinearLayout) views[1], (RecyclerView) views[2], (ThemeSeekBar) views[3],
                (ThemeSeekBar) views[4], (TextView) views[5], (TextView) views[6],
                (TextView) views[7], (TextView) views[8], (TextView) views[9],
                (TextView) views[10], (TextView) views[11]);
    }
}
