/*
 * Saves a bookmark's chapter index and location as the reading position of this fragment's book,
 * then opens ReadBookActivity with the same values. The database work runs on the IO dispatcher,
 * and the activity start or the toast switches to Main.
 */
package com.mivavan.app.ui.book.mark

import android.content.Intent
import android.widget.Toast
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookMark
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OneBookMarksFragment.jumpToMarkCoroutine(bookmark: BookMark) {
    withContext(Dispatchers.IO) {
        val bookByUUID = appDb.bookDao.getBookByUUID(bookUuid)
        if (bookByUUID != null) {
            bookByUUID.chapterIndex = bookmark.chapterIndex
            bookByUUID.chapterLocation = bookmark.chapterLocation
            // The position is stored before the activity starts, so the saved record matches the
            // extras.
            appDb.bookDao.update(bookByUUID)
            withContext(Dispatchers.Main) {
                val intent = Intent(requireContext(), ReadBookActivity::class.java)
                intent.putExtra("bookName", bookByUUID.bookName)
                intent.putExtra("chapterIndex", bookmark.chapterIndex)
                intent.putExtra("chapterLocation", bookmark.chapterLocation)
                startActivity(intent)
            }
        } else {
            withContext(Dispatchers.Main) {
                requireContext().showToast("书籍已删除，无法跳转", Toast.LENGTH_SHORT)
            }
        }
    }
}
