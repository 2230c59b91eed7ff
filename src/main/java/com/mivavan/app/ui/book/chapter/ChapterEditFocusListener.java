/*
 * Focus listener shared by three inputs of ChapterEditActivity. When the input for its kind gains
 * focus, it sets the matching EditState (0 to SEARCH, 1 to REPLACE, any other value to EDIT) and
 * refreshes the mode views.
 */
package com.mivavan.app.ui.book.chapter;

import android.view.View;

public final class ChapterEditFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ChapterEditActivity activity;

    public ChapterEditFocusListener(ChapterEditActivity chapterEditActivity, int i) {
        this.kind = i;
        this.activity = chapterEditActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z7) {
        int i = this.kind;
        ChapterEditActivity chapterEditActivity = this.activity;
        switch (i) {
            case 0:
                // Losing focus changes nothing. The mode stays as the last focused input set it
                // until another input gains focus or setMode is called elsewhere.
                if (z7) {
                    chapterEditActivity.setMode(EditState.SEARCH);
                    // setMode runs before updateModeViews, so the views refresh from the new mode
                    // rather than the old one.
                    chapterEditActivity.updateModeViews();
                    break;
                }
                break;
            case 1:
                if (z7) {
                    chapterEditActivity.setMode(EditState.REPLACE);
                    chapterEditActivity.updateModeViews();
                    break;
                }
                break;
            default:
                if (z7) {
                    chapterEditActivity.setMode(EditState.EDIT);
                    chapterEditActivity.updateModeViews();
                    break;
                }
                break;
        }
    }
}
