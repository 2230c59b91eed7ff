/*
 * Saves ChapterRepository's chapter list as JSON in one Chapter row keyed by the book's uuid,
 * optionally behind a non-cancelable loading dialog. The dialog is stored in the shared ObjectRef
 * so the caller can reach it. The write runs on the IO dispatcher, and a failure becomes a toast.
 * The dialog is dismissed whatever the outcome.
 */
package com.mivavan.app.ui.book.chapter

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.Chapter
import com.mivavan.app.data.appDb
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.StringWriter
import kotlin.jvm.internal.Ref

class SaveBookWithLoading(
    private val shouldShowLoading: Boolean,
    private val fragment: ChapterFragment,
    private val loadingDialog: Ref.ObjectRef<QMUITipDialog?>,
    private val book: Book
) {
    suspend fun invoke() {
        // The dialog needs an attached fragment for its context, because requireContext throws
        // otherwise.
        if (this.shouldShowLoading && this.fragment.isAdded) {
            val objectRef: Ref.ObjectRef<QMUITipDialog?> = this.loadingDialog
            objectRef.element = QMUITipDialog.Builder(this.fragment.requireContext()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("保存中...").create()
            objectRef.element?.setCancelable(false)
            loadingDialog.element?.setCanceledOnTouchOutside(false)
            loadingDialog.element?.show()
        }
        try {
            // 获取章节数据并保存
            withContext(Dispatchers.IO) {
                SaveChapterRecord(fragment, book).invoke()
            }

        } catch (e: Exception) {
            if (fragment.isAdded) {
                fragment.requireContext().showToast("保存失败：${e.localizedMessage}")
            }
        } finally {
            // 关闭加载提示
            loadingDialog.element?.dismiss()
        }
    }

    inner class SaveChapterRecord(private val fragment: ChapterFragment, private val book: Book) {
        suspend fun invoke() {
            val writer = StringWriter()
            val gson = fragment.gson.value
            // The whole shared chapter list is serialized as it stands at the moment of this call.
            gson.toJson(ChapterRepository.chapterList, writer)
            val chaptersJson = writer.toString()

            val chapterRecord = Chapter().apply {
                bookUUID = book.uuid
                chapterjson = chaptersJson
            }

            // 存储到数据库
            appDb.chapterDao.insertOrUpdate(chapterRecord)
        }
    }
}
