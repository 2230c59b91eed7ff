/*
 * Calls one of four static activity methods with the stored activity, chosen by caseIndex: 0
 * showDownloadError, 1 reloadFileList, 2 refreshSelectionState, and any other value
 * dismissProgressDialog.
 */
package com.mivavan.app.ui.ali;

public final class AliDiskRunnable implements Runnable {
    public final int caseIndex;
    public final AliDiskActivity activity;

    public AliDiskRunnable(AliDiskActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                AliDiskActivity.showDownloadError(activity);
                break;
            case 1:
                AliDiskActivity.reloadFileList(activity);
                break;
            case 2:
                AliDiskActivity.refreshSelectionState(activity);
                break;
            default:
                AliDiskActivity.dismissProgressDialog(activity);
        }
    }
}
