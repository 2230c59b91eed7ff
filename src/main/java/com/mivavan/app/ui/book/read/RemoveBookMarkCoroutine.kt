/*
 * Finds the bookmark at the current chapter and character index of the given book and deletes it.
 * When no bookmark matches, nothing is deleted and no toast appears.
 */
package com.mivavan.app.ui.book.read

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.model.ChapterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 移除书签协程：删除当前位置的书签并在主线程提示
class RemoveBookMarkCoroutine(
    private val book: Book,
    private val activity: ReadBookActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val bookMark = appDb.bookMarkDao.getByPosition(
            book.uuid, ChapterRepository.curChapterIndex, ChapterRepository.curCharIndex
        )
        bookMark?.let {
            appDb.bookMarkDao.deleteBookMark(it)
            // The toast is launched on Main in the caller's scope, so invoke returns without
            // waiting for it.
            scope.launch(Dispatchers.Main) {
                ShowBookMarkRemovedCoroutine(activity).invoke()
            }
        }
    }
}
