/*
 * Binds the text search screen layout: a top bar, a hit count label, a results list, and a replace
 * bar holding an input and its action label. inflate creates the tree unattached, and bind
 * resolves each child by id in order. It throws a NullPointerException at the first one absent, so
 * a returned binding never holds a null view.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/** Views of the book text search (read_text_search_activity): title bar, hit count, hits and the replace bar. */
public final class ReadTextSearchActivityBinding implements ViewBinding {
    /**
     * The fields are unannotated, but they are always non-null when the binding is built by bind.
     */
    public final LinearLayout rootView;

    public final QMUITopBarLayout titleBar;

    public final TextView tvSearchCount;

    public final RecyclerView recyclerView;

    public final LinearLayout replaceBar;

    public final EditText etReplace;

    public final TextView tvReplace;

    /**
     * Public. bind passes the root cast to LinearLayout, followed by the six views it found.
     */
    public ReadTextSearchActivityBinding(LinearLayout rootView, QMUITopBarLayout titleBar, TextView tvSearchCount, RecyclerView recyclerView, LinearLayout replaceBar, EditText etReplace, TextView tvReplace) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvSearchCount = tvSearchCount;
        this.recyclerView = recyclerView;
        this.replaceBar = replaceBar;
        this.etReplace = etReplace;
        this.tvReplace = tvReplace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadTextSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadTextSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind sees the search screen's own root. When
        // attachToParent is true, the parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.read_text_search_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadTextSearchActivityBinding bind(@NonNull View rootView) {
        int id;
        // Several field names differ from their ids: titleBar is qmui_topbar, tvSearchCount is
        // searchCount and replaceBar is ll_replace_bar. Renaming a field therefore does not change
        // what is looked up.
        id = R.id.qmui_topbar;
        QMUITopBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.searchCount;
        TextView tvSearchCount = ViewBindings.findChildViewById(rootView, id);
        if (tvSearchCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The replace bar and its two children are all required. A layout lacking ll_replace_bar
        // fails here, before et_replace is checked.
        id = R.id.ll_replace_bar;
        LinearLayout replaceBar = ViewBindings.findChildViewById(rootView, id);
        if (replaceBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.et_replace;
        EditText etReplace = ViewBindings.findChildViewById(rootView, id);
        if (etReplace == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_replace;
        TextView tvReplace = ViewBindings.findChildViewById(rootView, id);
        if (tvReplace == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all six views were found. The root must be a LinearLayout, or the cast
        // throws.
        return new ReadTextSearchActivityBinding((LinearLayout) rootView, titleBar, tvSearchCount, recyclerView, replaceBar, etReplace, tvReplace);
    }
}
