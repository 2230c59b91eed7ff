/*
 * Saves a bookmark to the app database and then confirms it to the user with a short toast, with
 * the toast posted on the main dispatcher of the scope the caller passes in.
 */
package com.mivavan.app.ui.book.read

import android.widget.Toast
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookMark
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddBookmarkAction(
    private val bookmark: BookMark,
    private val activity: ReadBookActivity
) {
    /**
     * The insert runs on whatever dispatcher the caller's coroutine uses, and the toast is
     * launched only after the insert returns, so a failing insert throws before any toast appears.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        appDb.bookMarkDao.insertBookMark(bookmark)
        scope.launch(Dispatchers.Main) {
            activity.showToast("已添加书签", Toast.LENGTH_SHORT)
        }
    }
}
