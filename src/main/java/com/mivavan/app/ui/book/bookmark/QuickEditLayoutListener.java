/*
 * Global-layout listener that calls adjustLayoutHeights on its QuickEditDialog every time the view
 * tree completes a layout pass. It holds only the dialog and does no checks of its own.
 */
package com.mivavan.app.ui.book.bookmark;

import android.view.ViewTreeObserver;


public final class QuickEditLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final QuickEditDialog dialog;

    public QuickEditLayoutListener(QuickEditDialog quickEditDialog) {
        this.dialog = quickEditDialog;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.dialog.adjustLayoutHeights();
    }
}
