/*
 * Finishes a save from the edit activity by closing the wait dialog. When a book comes back, it
 * shows a toast, tells the reading activity, if one exists, to reload its chapter list with an
 * updating status, and closes the editor.
 */
package com.mivavan.app.ui.book.chapter

import com.mivavan.app.R
import com.mivavan.app.data.entities.Book
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.widget.dialog.WaitDialog
import com.mivavan.app.utils.showToast

class SaveCompleteHandler(private val waitDialog: WaitDialog, private val activity: ChapterEditActivity) {
    suspend fun invoke(book: Book?) {
        waitDialog.dismiss()
        if (book != null) {
            activity.showToast("全文已保存，正在重新加载章节...")
            ChapterRepository.readBookActivity?.apply {
                ChapterRepository.statusText = getString(R.string.toc_updateing)
                viewModel.loadChapterList(book)
            }
            activity.finish()
        }
    }
}
