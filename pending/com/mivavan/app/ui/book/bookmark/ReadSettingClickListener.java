package com.mivavan.app.ui.book.bookmark;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mivavan.app.help.config.ReadBookConfig;
import com.mivavan.app.ui.book.read.config.ReadSettingDialog;
import com.mivavan.app.ui.file.MathFunction;
import com.mivavan.app.ui.main.BookshelfMenuFragment;
import com.mivavan.app.ui.widget.dialog.LightEditDialog;

import pb.u_2;
import app.reader.ui.ReaderFactory;

/**
 * Shared listener for several settings buttons. Only kinds 2 and 3 change state; the other
 * branches just read static fields and have no effect.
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
                ReaderFactory readerFactory = QuickEditDialog.cache;
                break;
            case 1:
                u_2[] delegatedProperties = ReadSettingDialog.delegatedProperties;
                break;
            // Decreases the content font size by one, then posts "upConfig" so that observers
            // re-read the configuration.
            case 2:
                u_2[] delegatedProperties2 = ReadSettingDialog.delegatedProperties;
                ReadBookConfig readBookConfig = ReadBookConfig.INSTANCE;
                readBookConfig.setContentFontSize(readBookConfig.getContentFontSize() - 1);
                // The post must follow the setter, otherwise observers would read the old size.
                LiveEventBus.get("upConfig").post(Boolean.TRUE);
                break;
            // Same as kind 2, but increases the size by one.
            case 3:
                u_2[] delegatedProperties3 = ReadSettingDialog.delegatedProperties;
                ReadBookConfig readBookConfig2 = ReadBookConfig.INSTANCE;
                readBookConfig2.setContentFontSize(readBookConfig2.getContentFontSize() + 1);
                LiveEventBus.get("upConfig").post(Boolean.TRUE);
                break;
            case 4:
                u_2[] delegatedProperties4 = BookshelfMenuFragment.delegatedProperties;
                break;
            default:
                MathFunction mathFunction = LightEditDialog.creator;
                break;
        }
    }
}
