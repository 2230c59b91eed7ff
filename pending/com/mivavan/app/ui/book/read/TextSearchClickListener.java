/*
 * Closes the text search menu on a click. Both action codes make the same call, hideMenu with
 * null, so no follow-up action is passed whichever code the listener was built with.
 */
package com.mivavan.app.ui.book.read;

import android.view.View;

/* Synthetic class */
public final class TextSearchClickListener implements View.OnClickListener {

    public final int action;

    public final TextSearchMenu menu;

    public TextSearchClickListener(TextSearchMenu menu, int action) {
        super();
        this.action = action;
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        TextSearchMenu menu = this.menu;
        switch(this.action) {
            case 0:
                menu.hideMenu(null);
                break;
            default:
                menu.hideMenu(null);
        }

    }
}
