/*
 * Makes the Dialog inside a TextDialog cancelable when run; both kinds do the same thing.
 */
package com.mivavan.app.ui.widget.dialog;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

public final class TextDialogRunnable implements Runnable {
    public final int kind;
    public final TextDialog dialog;
    public TextDialogRunnable(TextDialog dialog, int kind) { this.kind = kind; this.dialog = dialog; }
    @Override
    public final void run() {
        int kind = this.kind;
        DialogFragment fragment = this.dialog;
        switch (kind) {
            case 0:
                // getDialog is null before the fragment has created its dialog and after it is
                // gone, so the null check turns an early or late run into a no-op.
                Dialog innerDialog = fragment.getDialog();
                if (innerDialog != null) {
                    innerDialog.setCancelable(true);
                }
                break;
            default:
                Dialog innerDialog2 = fragment.getDialog();
                if (innerDialog2 != null) {
                    innerDialog2.setCancelable(true);
                }
        }
    }
}
