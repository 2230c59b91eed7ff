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
        // Action 0 ends the show animation; any other value ends the hide animation.
        switch(this.action) {
            case 0:
                ReadMenuFrameLayout.onShowFinished(this.layout);
                break;
            default:
                ReadMenuFrameLayout.onHideFinished(this.layout);
        }

    }
}
