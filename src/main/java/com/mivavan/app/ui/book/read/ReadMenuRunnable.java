package com.mivavan.app.ui.book.read;

/* Synthetic class */
public final class ReadMenuRunnable implements Runnable {

    public final int action;

    public final ReadMenuFrameLayout layout;

    public ReadMenuRunnable(ReadMenuFrameLayout layout, int action) {
        super();
        this.action = action;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Action 0 recolours the top bar title; any other value rebuilds the top bar buttons.
        switch(this.action) {
            case 0:
                ReadMenuFrameLayout.Companion.applyTopBarTitleColor(this.layout);
                break;
            default:
                ReadMenuFrameLayout.Companion.initTopBarButtons(this.layout);
        }

    }
}
