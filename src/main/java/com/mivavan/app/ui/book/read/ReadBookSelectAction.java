/*
 * Selects a search hit on the current page of the reading view. It first marks the activity as
 * selecting a search result, but only if search results are shown. It then starts the selection
 * from start and offset, sets the end according to mode, and flags the read view as having
 * selected text. Finally it clears the selecting flag, so the flag stays set only while this
 * method runs.
 */
package com.mivavan.app.ui.book.read;

import com.mivavan.app.ui.book.read.page.ContentTextView;
import com.mivavan.app.ui.book.read.page.PageView;

import functions.NoArgAction;
import kotlin.Unit;

/* Synthetic class */
public final class ReadBookSelectAction implements NoArgAction {

    public final ReadBookActivity activity;

    public final int start;

    public final int offset;

    public final int mode;

    public final int end;

    public ReadBookSelectAction(ReadBookActivity activity, int start, int offset, int mode, int end) {
        super();
        this.activity = activity;
        this.start = start;
        this.offset = offset;
        this.mode = mode;
        this.end = end;
    }

    @Override
    public final Object invoke() {
        ReadBookActivity activity = this.activity;
        activity.setSelectingSearchResult(activity.getSearchResultShown());
        PageView curPage = activity.getBinding().readView.getCurPage();
        ContentTextView contentView = curPage.getBinding().contentTextView;
        contentView.selectStart(0, this.start, this.offset, true, false);
        switch(this.mode) {
            case -1:
                // Mode -1 ends at index 1 of the first argument with the given end, and mode 1
                // ends at start plus one with the given end. Any mode other than -1, 0 or 1 makes
                // no selectEnd call, so only the start of the selection is set.
                PageView.selectEnd(activity.getBinding().readView.getCurPage(), 1, 0, this.end);
                break;
            case 0:
                // Mode 0 ends on the same start index at offset plus the query length minus one.
                // For example, offset 4 with a 3-character query gives an end of 6.
                PageView.selectEnd(activity.getBinding().readView.getCurPage(), 0, this.start, activity.getSearchViewModel().getSearchQuery().length() + this.offset - 1);
                break;
            case 1:
                PageView.selectEnd(activity.getBinding().readView.getCurPage(), 0, this.start + 1, this.end);
                break;
        }

        activity.getBinding().readView.setTextSelected(true);
        activity.setSelectingSearchResult(false);
        return Unit.INSTANCE;
    }
}
