/*
 * When run, hands a list to one of three static activity methods: case 0 applySearchResults, case
 * 1 appendFileList, and any other index applyFileList. The two-argument constructor always selects
 * case 1, while the three-argument one takes the index as given.
 */
package com.mivavan.app.ui.ali;

import java.util.List;

public final class AliDiskListRunnable implements Runnable {
    public final int caseIndex;
    public final List list;
    public final AliDiskActivity activity;

    public AliDiskListRunnable(AliDiskActivity activity, List list) {
        this.caseIndex = 1;
        this.list = list;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        List fl = list;
        switch (caseIndex) {
            case 0:
                AliDiskActivity.applySearchResults(activity, fl);
                break;
            case 1:
                AliDiskActivity.appendFileList(activity, fl);
                break;
            default:
                AliDiskActivity.applyFileList(activity, fl);
        }
    }

    /**
     * Parameter order differs from the two-argument constructor, and that order is what tells the
     * two apart.
     */
    public AliDiskListRunnable(AliDiskActivity activity, List list, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.list = list;
    }
}
