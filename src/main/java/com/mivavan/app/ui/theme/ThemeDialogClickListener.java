package com.mivavan.app.ui.theme;

import android.content.DialogInterface;

public final class ThemeDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public ThemeDialogClickListener(int kind) { this.kind = kind; }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i8) {
        // Neither kind does anything more than the button closing the dialog.
    }
}
