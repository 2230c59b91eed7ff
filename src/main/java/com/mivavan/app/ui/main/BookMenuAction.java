/*
 * Runs one action for a single Book from MainActivity: it either deletes the book from the
 * database and reloads the book data, or opens the book through DialogUtils with its name and URL.
 * The constructor used decides which.
 */
package com.mivavan.app.ui.main;

import com.mivavan.app.data.AppDatabaseKt;
import com.mivavan.app.data.entities.Book;

import java.util.List;

import functions.NoArgAction;
import dialog.DialogUtils;

public final class BookMenuAction implements NoArgAction {
    public final int type;
    public final Book book;
    public final MainActivity activity;

    /**
     * Argument order (Book, MainActivity) sets type 0, the delete action.
     */
    public BookMenuAction(Book book, MainActivity mainActivity) {
        this.type = 0;
        this.book = book;
        this.activity = mainActivity;
    }

    @Override // functions.NoArgAction
    public final Object invoke() {
        int type = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Book book = this.book;
        MainActivity mainActivity = this.activity;
        switch (type) {
            case 0:
                List list = MainActivity.DEFAULT_CATEGORIES;
                AppDatabaseKt.getAppDb().getBookDao().delete(book);
                mainActivity.loadBooksData();
                return unit;
            default:
                List list2 = MainActivity.DEFAULT_CATEGORIES;
                DialogUtils.INSTANCE.openBook(mainActivity, book.getBookName(), book.getBookUrl(), false);
                return unit;
        }
    }

    /**
     * Argument order (MainActivity, Book) sets type 1, which opens the book, so swapping the
     * arguments at a call site changes the behavior.
     */
    public BookMenuAction(MainActivity mainActivity, Book book) {
        this.type = 1;
        this.activity = mainActivity;
        this.book = book;
    }
}
