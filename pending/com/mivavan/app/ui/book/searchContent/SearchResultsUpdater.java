/*
 * Applies one batch of search results to TextSearchActivity when invoked. updateResults gets the
 * position and the list first, and then onSearchFinished gets the flag, so the finish step always
 * sees the list already updated. Returns Done.INSTANCE.
 */
package com.mivavan.app.ui.book.searchContent;

import java.util.List;

import functions.NoArgAction;

import result.Done;

public final class SearchResultsUpdater implements NoArgAction {
    public final TextSearchActivity activity;
    public final boolean flag;
    public final List results;
    public final int position;

    public SearchResultsUpdater(TextSearchActivity textSearchActivity, List list, int i, boolean z) {
        this.activity = textSearchActivity;
        this.results = list;
        this.position = i;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        this.activity.updateResults(this.position, this.results);
        this.activity.onSearchFinished(this.flag);
        return Done.INSTANCE;
    }
}
