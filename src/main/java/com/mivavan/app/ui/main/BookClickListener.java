/*
 * Click handler that opens MainActivity's rename dialog for the Book it was built with; the
 * clicked view is not used.
 */
package com.mivavan.app.ui.main;

import android.view.View;

import com.mivavan.app.data.entities.Book;

import java.util.List;

public final class BookClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;
    public final Book book;

    public BookClickListener(MainActivity mainActivity, Book book, int type) {
        this.type = type;
        this.activity = mainActivity;
        this.book = book;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Book book = this.book;
        MainActivity mainActivity = this.activity;
        // Both branches make the same call, so every type value behaves the same way.
        switch (type) {
            case 0:
                List list = MainActivity.DEFAULT_CATEGORIES;
                // The Book overload of showRenameDialog is chosen from the static type of book.
                mainActivity.showRenameDialog(book);
                return;
            default:
                List list2 = MainActivity.DEFAULT_CATEGORIES;
                mainActivity.showRenameDialog(book);
                return;
        }
    }
}
