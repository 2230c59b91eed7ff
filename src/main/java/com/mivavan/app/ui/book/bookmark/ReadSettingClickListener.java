/*
 * Steps the content font size of the shared ReadBookConfig down or up by one. It then posts true
 * on the "upConfig" LiveEventBus key so that subscribers to that key learn of the change.
 */
package com.mivavan.app.ui.book.bookmark;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mivavan.app.help.config.ReadBookConfig;


/**
 * Shared listener for several settings buttons. Only kinds 2 and 3 change state; the other
 * branches have no effect.
 */
public final class ReadSettingClickListener implements View.OnClickListener {
    public final int kind;

    public ReadSettingClickListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                ReadBookConfig readBookConfig = ReadBookConfig.INSTANCE;
                // Lowers the size by exactly one, for example from 16 to 15. This listener checks
                // no lower bound.
                readBookConfig.setContentFontSize(readBookConfig.getContentFontSize() - 1);
                // The post comes after the setter, so subscribers that read the config on
                // "upConfig" see the new size.
                LiveEventBus.get("upConfig").post(Boolean.TRUE);
                break;
            case 3:
                ReadBookConfig readBookConfig2 = ReadBookConfig.INSTANCE;
                // Mirror of kind 2: 16 becomes 17, again with no bound checked in this listener.
                readBookConfig2.setContentFontSize(readBookConfig2.getContentFontSize() + 1);
                LiveEventBus.get("upConfig").post(Boolean.TRUE);
                break;
            case 4:
                break;
            default:
                break;
        }
    }
}
