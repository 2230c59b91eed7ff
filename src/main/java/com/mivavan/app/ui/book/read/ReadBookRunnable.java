/*
 * Runs one task for the reading screen, chosen by the action code. Codes 1 and 2 turn the page
 * backward and forward. Code 0 posts code 3 to the window's decor view instead of running it at
 * once. Code 3 colours the QMUI top bar's title, background and child views with ReadBookConfig's
 * menu colours, and if the bar is not found it schedules code 4 after 100 ms. Any other code
 * repeats the colouring once and schedules no further retry.
 */
package com.mivavan.app.ui.book.read;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.mivavan.app.R;
import com.mivavan.app.help.config.ReadBookConfig;

import app.pagedirection.PageDirection;

/* Synthetic class */
public final class ReadBookRunnable implements Runnable {

    public final int action;

    public final ReadBookActivity activity;

    public ReadBookRunnable(ReadBookActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ReadBookActivity activity = this.activity;
        switch(this.action) {
            case 0:
                // Posting defers code 3 until the current message on the main looper has finished,
                // instead of colouring during the caller's own pass.
                activity.getWindow().getDecorView().post(new ReadBookRunnable(activity, 3));
                break;
            case 1:
                activity.turnPage(PageDirection.PREV);
                break;
            case 2:
                activity.turnPage(PageDirection.NEXT);
                break;
            case 3:
                QMUITopBarLayout topBar = (QMUITopBarLayout)activity.findViewById(R.id.qmui_topbar);
                if (topBar != null) {
                    QMUIQQFaceView titleView = topBar.getTitleView();
                    if (titleView != null) {
                        // The title colour is applied only when a title view exists, but the
                        // background and child colours are still applied without it.
                        titleView.setTextColor(ReadBookConfig.INSTANCE.getTextColorInMenu());
                    }

                    ReadBookConfig config = ReadBookConfig.INSTANCE;
                    topBar.setBackgroundColor(config.getBgColorInMenu());
                    activity.setColorForAllChildren(topBar, config.getTextColorInMenu());
                } else {
                    // top bar not laid out yet, try once more later
                    activity.getWindow().getDecorView().postDelayed(new ReadBookRunnable(activity, 4), 100L);
                }
                break;
            default:
                // This is the last attempt: if the bar is still missing 100 ms later, nothing is
                // coloured and no further task is posted.
                QMUITopBarLayout retryTopBar = (QMUITopBarLayout)activity.findViewById(R.id.qmui_topbar);
                if (retryTopBar != null) {
                    QMUIQQFaceView retryTitleView = retryTopBar.getTitleView();
                    if (retryTitleView != null) {
                        retryTitleView.setTextColor(ReadBookConfig.INSTANCE.getTextColorInMenu());
                    }

                    ReadBookConfig retryConfig = ReadBookConfig.INSTANCE;
                    retryTopBar.setBackgroundColor(retryConfig.getBgColorInMenu());
                    activity.setColorForAllChildren(retryTopBar, retryConfig.getTextColorInMenu());
                }
        }

    }
}
