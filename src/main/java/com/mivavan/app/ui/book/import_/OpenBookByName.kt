/*
 * Looks up an imported book by name in the database and opens it with refresh enabled. It shows a
 * failure toast when the name is null or blank, or when no book with that name exists.
 */
package com.mivavan.app.ui.book.import_

import com.mivavan.app.data.appDb
import com.mivavan.app.utils.showToast
import dialog.DialogUtils

class OpenBookByName(
    private val bookName: String?,
    private val activity: ImportBookActivity
)
{
    operator fun invoke() {
        if(bookName.isNullOrBlank())
        {
            activity.showToast("打开失败：导入书籍失败")
        }
        else
        {
            // The lookup runs synchronously on whichever thread calls invoke.
            val dao = appDb.bookDao
            val book = dao.getBookByName(bookName)
            if (book != null)
            {
                DialogUtils.openBook(
                    activity = activity,
                    bookName = book.bookName,
                    bookUrl = book.bookUrl,
                    refresh = true
                )
            }
            else
            {
                activity.showToast("打开失败：无法找到导入的书籍")
            }
        }
    }
}
