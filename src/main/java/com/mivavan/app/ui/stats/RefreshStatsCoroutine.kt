/*
 * Looks up the book by the fragment's uuid on the IO dispatcher. If a book is found, it dismisses
 * the fragment and opens ReadBookActivity with the book name as an extra. Otherwise it shows a
 * toast.
 */
package com.mivavan.app.ui.stats

import android.content.Intent
import android.widget.Toast
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshStatsCoroutine(private val fragment: OneStatFragment) {
    suspend fun run() {
        val book = withContext(Dispatchers.IO) {
            com.mivavan.app.data.appDb.bookDao.getBookByUUID(fragment.bookUuid)
        }
        // A null result means no stored book matches the uuid.
        if (book != null) {
            fragment.dismiss()
            val intent = Intent(fragment.requireContext(), ReadBookActivity::class.java)
            intent.putExtra("bookName", book.bookName.ifEmpty { book.bookName })
            fragment.startActivity(intent)
        } else {
            fragment.requireContext().showToast("未找到书籍", Toast.LENGTH_SHORT)
        }
    }
}
