/*
 * Applies the reading-menu colors from ReadBookConfig to the activity's top bar in two passes.
 * Kind 0 posts a kind-1 copy of itself onto the window's decor view. That second pass sets the bar
 * background, the title color and, through applyColorToChildren, the color of the bar's child
 * views.
 */
package com.mivavan.app.ui.book.chapter;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.mivavan.app.help.config.ReadBookConfig;

public final class ChapterAndNotesRunnable implements Runnable {
    public final int kind;
    public final ChapterAndNotesActivity activity;

    public ChapterAndNotesRunnable(ChapterAndNotesActivity chapterAndNotesActivity, int i) {
        this.kind = i;
        this.activity = chapterAndNotesActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ChapterAndNotesActivity chapterAndNotesActivity = this.activity;
        switch (i) {
            case 0:
                // Defers the color pass to a later turn of the decor view's message queue instead
                // of running it now.
                chapterAndNotesActivity.getWindow().getDecorView().post(new ChapterAndNotesRunnable(chapterAndNotesActivity, 1));
                break;
            default:
                QMUITopBarLayout topTab = chapterAndNotesActivity.getBinding().topBar;
                ReadBookConfig readBookConfig = ReadBookConfig.INSTANCE;
                topTab.setBackgroundColor(readBookConfig.getBgColorInMenu());
                QMUIQQFaceView title = topTab.getTitleView();
                // The title view may be null; in that case only the background and the child views
                // are recolored.
                if (title != null) {
                    title.setTextColor(readBookConfig.getTextColorInMenu());
                }
                ChapterAndNotesActivity.applyColorToChildren(topTab, readBookConfig.getTextColorInMenu());
                break;
        }
    }
}
