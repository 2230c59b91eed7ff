/*
 * Deletes the bookmarks of every book selected in BooksWithMarkFragment on Dispatchers.Default.
 * Back on the caller's dispatcher, it leaves select mode, reloads the list and shows a toast.
 */
package com.mivavan.app.ui.book.mark

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.mivavan.app.data.appDb
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteSelectedMarksCoroutine (
    private val fragment: BooksWithMarkFragment
) {
    suspend fun invoke() {
        withContext(Dispatchers.Default) {
            fragment.selectedBooks.forEach { selectedBook ->
                appDb.bookMarkDao.deletebookmarkByBookUuid(selectedBook.book.uuid)
            }
        }
        // 退出选择模式
        fragment.exitSelection()
        // 重新加载数据
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            RefreshMarkListCoroutine(fragment).invoke()
        }
        // The reload is launched as a separate coroutine, so this toast appears without waiting
        // for it.
        fragment.requireContext().showToast("删除成功", Toast.LENGTH_SHORT)
    }
}
