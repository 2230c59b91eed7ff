/*
 * Dialog action that closes MainActivity by calling finish. The dialog and action index are not
 * used, so any button wired to this listener exits.
 */
package com.mivavan.app.ui.main;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public final class ExitDialogListener implements QMUIDialogAction.ActionListener {
    public final MainActivity activity;

    public ExitDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener
    public final void onClick(QMUIDialog dialog, int index) {
        this.activity.finish();
    }
}
