/*
 * Consumes every long press on its view by returning true and does nothing else.
 */
package com.mivavan.app.ui.book.import_.local;

import android.view.View;

/* Synthetic class */
public final class ImportLocalLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
