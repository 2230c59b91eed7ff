/*
 * Forwards a menu tap to the reading activity that owns the layout, chosen by the action code: 0
 * opens the catalog, 1 shows search with a null argument, and any other code shows settings. It
 * always returns Unit.
 */
package com.mivavan.app.ui.book.read;

import functions.NoArgAction;
import kotlin.Unit;

/* Synthetic class */
public final class ReadMenuPageAction implements NoArgAction {

    public final int action;

    public final ReadMenuFrameLayout layout;

    public ReadMenuPageAction(ReadMenuFrameLayout layout, int action) {
        super();
        this.action = action;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        switch(this.action) {
            case 0:
                this.layout.getActivity().openCatalog();
                break;
            case 1:
                this.layout.getActivity().showSearch(null);
                break;
            default:
                this.layout.getActivity().showSettings();
        }

        return Unit.INSTANCE;
    }
}
