/*
 * Sends clicks to one of four static activity handlers by caseIndex, each given the activity and
 * the clicked view: 0 calls onFinishClick, 1 onOptionClick and 2 onSelectToggleClick.
 */
package com.mivavan.app.ui.ali;

import android.view.View;

public final class AliDiskClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final AliDiskActivity activity;

    public AliDiskClickListener(AliDiskActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                AliDiskActivity.onFinishClick(activity, view);
                break;
            case 1:
                AliDiskActivity.onOptionClick(activity, view);
                break;
            case 2:
                AliDiskActivity.onSelectToggleClick(activity, view);
                break;
            // Every index outside 0 to 2, not only 3, ends up at the back-button handler.
            default:
                AliDiskActivity.onBackButtonClick(activity, view);
        }
    }
}
