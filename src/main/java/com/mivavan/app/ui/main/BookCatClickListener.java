/*
 * Click handler that opens MainActivity's rename dialog for the BookCat it was built with; the
 * clicked view is not used.
 */
package com.mivavan.app.ui.main;

import android.view.View;

import com.mivavan.app.data.entities.BookCat;

import java.util.List;

public final class BookCatClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;
    public final BookCat bookCat;

    public BookCatClickListener(MainActivity mainActivity, BookCat bookCat, int type) {
        this.type = type;
        this.activity = mainActivity;
        this.bookCat = bookCat;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        BookCat bookCat = this.bookCat;
        MainActivity mainActivity = this.activity;
        // Both branches make the same call, so every type value, 0 included, behaves the same way.
        switch (type) {
            case 0:
                List list = MainActivity.DEFAULT_CATEGORIES;
                // The BookCat overload of showRenameDialog is chosen from the static type of
                // bookCat.
                mainActivity.showRenameDialog(bookCat);
                return;
            default:
                List list2 = MainActivity.DEFAULT_CATEGORIES;
                mainActivity.showRenameDialog(bookCat);
                return;
        }
    }
}
