/*
 * Routes clicks from views in BaiduDiskActivity to one of four static handlers on that activity.
 * The handler is picked by the kind fixed at construction, so a single listener class can serve
 * several buttons, each with its own instance.
 */
package com.mivavan.app.ui.baidu;

import android.view.View;

public final class BaiduDiskClickListener implements View.OnClickListener {
    public final int kind;
    public final BaiduDiskActivity activity;

    public BaiduDiskClickListener(BaiduDiskActivity baiduDiskActivity, int i) {
        this.kind = i;
        this.activity = baiduDiskActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 pick the back, action and navigation-back handlers. Any other value,
        // not only 3, falls through to the close handler.
        switch (this.kind) {
            case 0:
                BaiduDiskActivity.onBackButtonClick(this.activity, view);
                break;
            case 1:
                BaiduDiskActivity.onActionButtonClick(this.activity, view);
                break;
            case 2:
                BaiduDiskActivity.onNavigationBackClick(this.activity, view);
                break;
            default:
                BaiduDiskActivity.onCloseButtonClick(this.activity, view);
                break;
        }
    }
}
