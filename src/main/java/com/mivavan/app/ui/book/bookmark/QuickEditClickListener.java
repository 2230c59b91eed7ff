/*
 * One click listener shared by several QuickEditDialog buttons, with kind choosing the behaviour.
 * Kind 0 dismisses only when the dialog cancels on outside touches, kind 1 always dismisses, and
 * any other kind runs the dialog's theme-settings callback.
 */
package com.mivavan.app.ui.book.bookmark;

import android.view.View;


public final class QuickEditClickListener implements View.OnClickListener {
    public final int kind;
    public final QuickEditDialog dialog;

    public QuickEditClickListener(QuickEditDialog quickEditDialog, int i) {
        this.kind = i;
        this.dialog = quickEditDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        QuickEditDialog quickEditDialog = this.dialog;
        switch (i) {
            case 0:
                // Checks getCanceledOnTouchOutside first, so when that flag is false the click is
                // ignored and the dialog stays open.
                if (quickEditDialog.getCanceledOnTouchOutside()) {
                    quickEditDialog.dismiss();
                    break;
                }
                break;
            case 1:
                quickEditDialog.dismiss();
                break;
            default:
                // The callback is optional; when it is null the click does nothing.
                kotlin.jvm.functions.Function0<kotlin.Unit> activityRefAction = quickEditDialog.getThemeSettings();
                if (activityRefAction != null) {
                    activityRefAction.invoke();
                    break;
                }
                break;
        }
    }
}
