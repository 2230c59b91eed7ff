/*
 * Splits the book's chapters with a regex under a non-cancelable loading tip: SplitChaptersWork
 * parses on the IO dispatcher, then results replace the fragment's matches and go to
 * splitChapters. No match or an exception shows a toast instead, and the finally block dismisses
 * any dialog.
 */
package com.mivavan.app.ui.book.chapter

import android.widget.Toast
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.data.entities.Book
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResplitJob(private val fragment: ChapterFragment, private val book: Book, private val regex: String) {
    suspend fun run() {
        var dialog: QMUITipDialog? = null
        try {
            // requireContext throws when the fragment is detached, so no dialog is built then and
            // the later null-safe calls do nothing.
            if (fragment.isAdded) {
                dialog = QMUITipDialog.Builder(fragment.requireContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("分章中...")
                    .create()
            }
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.show()

            val results = withContext(Dispatchers.IO) { SplitChaptersWork(fragment, book, regex).run() }
            // An empty result leaves the fragment's previous matches untouched.
            if (results.isNotEmpty()) {
                // Replace in-memory only if we actually have results
                fragment.matches.clear()
                fragment.matches.addAll(results)
                fragment.splitChapters(book, regex, dialog)
            } else {
                fragment.context?.showToast("未匹配到任何章节", Toast.LENGTH_SHORT)
            }
        } catch (e: Exception) {
            fragment.context?.showToast("分章失败：" + e.localizedMessage, Toast.LENGTH_SHORT)
            e.printStackTrace()
        } finally { dialog?.dismiss() }
    }

}
