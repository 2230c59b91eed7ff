/*
 * Wraps one of three no-argument actions on BaiduDiskActivity as an ib.a_2 callback and returns
 * the action's result from invoke.
 */
package com.mivavan.app.ui.baidu;

import ib.a_2;

public final class BaiduDiskInvoker0 implements a_2 {
    public final int kind;
    public final BaiduDiskActivity activity;

    public BaiduDiskInvoker0(BaiduDiskActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // ib.a_2
    public final Object invoke() {
        // Kind 0 runs the created callback and kind 1 opens the download list by the dialog path.
        // Every other kind opens the download list directly.
        switch (this.kind) {
            case 0:
                return BaiduDiskActivity.onActivityCreatedCallback(this.activity);
            case 1:
                return BaiduDiskActivity.openDownloadListFromDialog(this.activity);
            default:
                return BaiduDiskActivity.openDownloadList(this.activity);
        }
    }
}
