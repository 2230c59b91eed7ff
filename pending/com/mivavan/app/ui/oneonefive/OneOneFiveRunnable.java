/*
 * Runs deferred work for OneOneFiveActivity, with the meaning of value fixed by kind: a List
 * passed to downloadFilesSequentially, or a Throwable shown as a download error.
 */
package com.mivavan.app.ui.oneonefive;

import java.util.List;

public final class OneOneFiveRunnable implements Runnable {
    public final int kind;
    public final OneOneFiveActivity activity;
    public final Object value;
    public OneOneFiveRunnable(OneOneFiveActivity activity, Object list, int kind) { this.kind = kind; this.activity = activity; this.value = list; }
    @Override
    public final void run() {
        int kind = this.kind;
        // A value that does not match its kind fails with ClassCastException when run, not when
        // built.
        switch (kind) {
            case 0:
                List list = (List) value;
                OneOneFiveActivity.downloadFilesSequentially(activity, list);
                return;
            default:
                Throwable error = (Throwable) value;
                OneOneFiveActivity$downloadFile$1.showDownloadError(activity, error);
        }
    }
}
