/*
 * Handles two clicks on a LightEditDialog. Kind 0 dismisses only when canceledOnTouchOutside is
 * set. Any other kind runs the dialog's animator first, if one is set, and then dismisses.
 */
package com.mivavan.app.ui.widget.dialog;

import android.view.View;

import androidx.compose.animation.core.b_2;

public final class LightEditDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final LightEditDialog dialog;
    public LightEditDialogClickListener(LightEditDialog dialog, int kind) { this.kind = kind; this.dialog = dialog; }
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // When canceledOnTouchOutside is false, this click leaves the dialog open.
                if (this.dialog.canceledOnTouchOutside) {
                    this.dialog.dismiss();
                    break;
                } break;
            default:
                b_2 animator = this.dialog.animator;
                if (animator != null) {
                    animator.invoke();
                }
                this.dialog.dismiss();
        }
    }
}
