/*
 * Opens the reader at a note's place. It looks up the book on the IO dispatcher and saves the
 * note's chapter index and location as the book's reading position. It then opens ReadBookActivity
 * on the main thread, or shows a toast if the book no longer exists.
 */
package com.mivavan.app.ui.book.note

import android.content.Intent
import android.widget.Toast
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers

suspend fun OneBookNotesFragment.openNoteCoroutine(note: BookNote) {
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            val db = appDb
            val book = db.bookDao.getBookByUUID(bookUuid)
            if (book != null) {
                // 更新当前阅读进度，跳转到笔记位置
                book.chapterIndex = note.chapterIndex
                book.chapterLocation = note.chapterLocation
                db.bookDao.update(book)
                
                // Using the context and starting an activity must happen on the main thread, so
                // this switches back from IO.
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    val intent = Intent(requireContext(), ReadBookActivity::class.java)
                    intent.putExtra("bookName", book.bookName)
                    intent.putExtra("chapterIndex", note.chapterIndex)
                    intent.putExtra("chapterLocation", note.chapterLocation)
                    startActivity(intent)
                }
            } else {
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    requireContext().showToast("书籍已删除，无法跳转", Toast.LENGTH_SHORT)
                }
            }
        }
    }
