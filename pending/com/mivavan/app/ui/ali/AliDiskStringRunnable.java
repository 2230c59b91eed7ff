/*
 * Carries a text value into one of two static activity methods. Constructor argument order picks
 * the case: (text, activity) sets 1 and runs runSearch, while (activity, text) sets 0 and runs
 * fetchFileListByParent.
 */
package com.mivavan.app.ui.ali;

public final class AliDiskStringRunnable implements Runnable {
    public final int caseIndex;
    public final AliDiskActivity activity;
    public final String text;

    public AliDiskStringRunnable(String text, AliDiskActivity activity) {
        caseIndex = 1;
        this.text = text;
        this.activity = activity;
    }

    public AliDiskStringRunnable(AliDiskActivity activity, String text) {
        caseIndex = 0;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                AliDiskActivity.fetchFileListByParent(activity, text);
                break;
            default:
                AliDiskActivity.runSearch(activity, text);
        }
    }
}
