/*
 * Runs one of two error handlers for the activity: the download-link error path for kind 0 and the
 * search error path for any other kind. It keeps only the activity and the kind, so the work can
 * be scheduled as a plain Runnable.
 */
package com.mivavan.app.ui.baidu;

public final class BaiduDiskRunnable implements Runnable {
    public final int kind;
    public final BaiduDiskActivity activity;

    public BaiduDiskRunnable(BaiduDiskActivity baiduDiskActivity, int i) {
        this.kind = i;
        this.activity = baiduDiskActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BaiduDiskActivity$downloadOneFile$1.handleDownloadLinkError(this.activity);
                break;
            default:
                BaiduDiskActivity$performSearch$1.handleSearchError(this.activity);
                break;
        }
    }
}
