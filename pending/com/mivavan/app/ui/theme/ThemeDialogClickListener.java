package com.mivavan.app.ui.theme;

import android.content.DialogInterface;

import landau.sweb.SummitWebActivity;

public final class ThemeDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public ThemeDialogClickListener(int kind) { this.kind = kind; }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i8) {
        // Both branches only read a static dialog state and have no visible effect on the dialog.
        int kind = this.kind;
        switch (kind) {
            case 0:
                int state = ThemeListActivity.dialogState;
                break;
            default:
                int state2 = SummitWebActivity.dialogState;
        }
    }
}
