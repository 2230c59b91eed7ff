/*
 * Runs one batch operation, chosen by type, over a list for MainActivity. Types 0 and 1 launch a
 * coroutine on the activity's lifecycle scope that handles the whole list. Type 2 deletes each
 * Book's folder, database row and cache, and any other value recycles each Book. Type 2 and the
 * default work synchronously on the calling thread, then rebuild the book data, title bar and
 * bottom buttons.
 */
package com.mivavan.app.ui.main;

import androidx.lifecycle.LifecycleOwnerKt;

import com.mivavan.app.data.AppDatabaseKt;
import com.mivavan.app.data.entities.Book;
import com.mivavan.app.help.book.BookCacheUtils;
import com.mivavan.app.utils.FileUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import util.CloseUtils;
import functions.NoArgAction;

public final class BatchBookAction implements NoArgAction {
    public final int type;
    public final MainActivity activity;
    public final List list;

    /**
     * The two constructors differ only in parameter order; both store the same three fields.
     */
    public BatchBookAction(MainActivity mainActivity, List list, int type) {
        this.type = type;
        this.activity = mainActivity;
        this.list = list;
    }

    @Override // functions.NoArgAction
    public final Object invoke() {
        int type = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        List list = this.list;
        switch (type) {
            case 0:
                List list2 = MainActivity.DEFAULT_CATEGORIES;
                // The lifecycle scope cancels this coroutine when the activity is destroyed, and
                // EmptyCoroutineContext keeps the scope's own dispatcher.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DeleteBookGroupsCoroutineKt.deleteBookGroupsCoroutine(mainActivity, list, continuation));
                return unit;
            case 1:
                List list3 = MainActivity.DEFAULT_CATEGORIES;
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ClearBookCatNamesCoroutineKt.clearBookCatNamesCoroutine(mainActivity, list, continuation));
                return unit;
            case 2:
                List list4 = MainActivity.DEFAULT_CATEGORIES;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Book book = (Book) it.next();
                    FileUtils fileUtils = FileUtils.INSTANCE;
                    // The folder path is the books directory plus the book name. Nothing is
                    // removed unless that path exists and is a directory, so a plain file with
                    // that name is left in place.
                    File file = new File(FileUtils.getDirPath("books"), book.getBookName());
                    if (file.exists() && file.isDirectory()) {
                        FileUtils.delete(file, true);
                    }
                    // Row and cache removal run for every book, even when no folder was found.
                    AppDatabaseKt.getAppDb().getBookDao().delete(book);
                    BookCacheUtils.INSTANCE.deleteBookCache(book);
                }
                // The refresh runs once, after the whole list is processed, not once per book.
                mainActivity.loadBooksData();
                mainActivity.setupTitleBar();
                mainActivity.buildBottomButtons();
                return unit;
            default:
                List list5 = MainActivity.DEFAULT_CATEGORIES;
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Book book2 = (Book) it2.next();
                    try {
                        // Any Throwable from recycling one book is swallowed, so the remaining
                        // books are still processed and the refresh below still runs.
                        CloseUtils.INSTANCE.recycle(book2);
                    } catch (Throwable th) {
                    }
                }
                mainActivity.loadBooksData();
                mainActivity.setupTitleBar();
                mainActivity.buildBottomButtons();
                return unit;
        }
    }

    public BatchBookAction(List list, MainActivity mainActivity, int type) {
        this.type = type;
        this.list = list;
        this.activity = mainActivity;
    }
}
