/*
 * Builds one of three objects for TextSearchActivity on each invoke, chosen by kind. Kind 0 gives
 * a new TextSearchAdapter, with the activity passed twice. Kind 1 gives a new
 * UpLinearLayoutManager. Any other kind gives the SearchView found under the title bar by
 * R.id.search_view. Kinds 0 and 1 make a new instance on each call; the last kind only looks one
 * up.
 */
package com.mivavan.app.ui.book.searchContent;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

import com.mivavan.app.R;
import com.mivavan.app.ui.widget.recycler.UpLinearLayoutManager;

import functions.NoArgAction;

public final class TextSearchFactory implements NoArgAction {
    public final int kind;
    public final TextSearchActivity activity;

    public TextSearchFactory(TextSearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        TextSearchActivity textSearchActivity = this.activity;
        switch (kind) {
            case 0:
                return new TextSearchAdapter(textSearchActivity, textSearchActivity);
            case 1:
                Context context = textSearchActivity;
                return new UpLinearLayoutManager(context);
            default:
                return (SearchView) textSearchActivity.getBinding().titleBar.findViewById(R.id.search_view);
        }
    }
}
