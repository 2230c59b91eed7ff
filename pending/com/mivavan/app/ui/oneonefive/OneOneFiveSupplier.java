/*
 * Wraps three no-argument OneOneFiveActivity actions behind one NoArgAction, selected by kind, and
 * returns whatever the chosen action returns.
 */
package com.mivavan.app.ui.oneonefive;

import functions.NoArgAction;

public final class OneOneFiveSupplier implements NoArgAction {
    public final int kind;
    public final OneOneFiveActivity activity;
    public OneOneFiveSupplier(OneOneFiveActivity activity, int kind) { this.kind = kind; this.activity = activity; }
    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Kinds 0 and 1 both reach an openDownloadListActivity, through different classes. Any
        // kind from 2 up runs checkLoginAndShowFiles.
        switch (kind) {
            case 0:
                return OneOneFiveActivity$downloadOne$1.openDownloadListActivity(activity);
            case 1:
                return OneOneFiveActivity.openDownloadListActivity(activity);
            default:
                return OneOneFiveActivity.checkLoginAndShowFiles(activity);
        }
    }
}
