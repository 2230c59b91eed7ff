/*
 * Calls the host helper's packBooks with a stored category and list of books, passing true for
 * kind 0 and false for any other kind. It returns Unit so it can serve as a no-argument callback.
 */
package com.mivavan.app.ui.main.helper;

import com.mivavan.app.data.entities.BookCat;

import java.util.List;

import functions.NoArgAction;
import kotlin.Unit;

public final class ToggleCatAction implements NoArgAction {
    public final int kind;
    public final BookPackHelper host;
    public final BookCat cat;
    public final List books;

    public ToggleCatAction(BookPackHelper bookPackHelper, BookCat bookCat, List list, int kind) {
        this.kind = kind;
        this.host = bookPackHelper;
        this.cat = bookCat;
        this.books = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.host.packBooks(this.cat, this.books, true);
                break;
            // Negative kinds and any kind above 0 land here.
            default:
                this.host.packBooks(this.cat, this.books, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
