/*
 * Exposes three parameterless static activity methods as a NoArgAction and returns their result
 * unchanged. Index 0 calls openDownloadListFromButton, 1 calls onActivityCreatedInit, and any
 * other value calls openDownloadListAfterStart.
 */
package com.mivavan.app.ui.ali;

import functions.NoArgAction;

public final class AliDiskFunction0 implements NoArgAction {
    public final int caseIndex;
    public final AliDiskActivity activity;

    public AliDiskFunction0(AliDiskActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return AliDiskActivity.openDownloadListFromButton(activity);
            case 1:
                return AliDiskActivity.onActivityCreatedInit(activity);
            default:
                return AliDiskActivity.openDownloadListAfterStart(activity);
        }
    }
}
