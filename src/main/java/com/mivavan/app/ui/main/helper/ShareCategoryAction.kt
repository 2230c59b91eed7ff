/*
 * Shares all books of a category as a compressed package. invoke shows tipDialog first and
 * collects the category's books. It keeps only books whose URI is an existing local file, summing
 * their sizes as it goes. On the main thread it then offers a bottom sheet with two compression
 * layouts. Each exit path dismisses tipDialog on the main thread: an empty category, no usable
 * files, the sheet, or an exception. This is why the dialog is shown before any work starts.
 */
package com.mivavan.app.ui.main.helper

import android.widget.Toast
import com.mivavan.app.utils.CommonUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.help.book.BookUriHelper
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ShareCategoryAction(
    private val helper: BookPackHelper,
    private val bookCat: BookCat,
    private val tipDialog: QMUITipDialog
) {

    suspend fun invoke() {
        try {
            withContext(Dispatchers.Main) { ShowTipDialog() }

            // Collection and file checks run on the caller's dispatcher, and only the UI steps
            // switch to Main.
            val list = BookPackHelper.collectBooks(bookCat)
            if (list.isEmpty()) {
                withContext(Dispatchers.Main) { CategoryEmptyToast() }
                return
            }

            val bookFiles = mutableListOf<Pair<Book, File>>()
            // Only kept files are counted. For example, two files of 1000 and 2500 bytes give 3500
            // before formatting.
            var totalSize = 0L

            // Only local files that still exist can be shared
            for (book in list) {
                val uri = BookUriHelper.getBookUri(book)
                if (uri.scheme == "file") {
                    // A file URI without a path throws here and is reported by the catch below.
                    val file = File(uri.path!!)
                    // A missing file is skipped rather than failing the whole share, so the count
                    // shown later covers kept files only.
                    if (file.exists()) {
                        totalSize += file.length()
                        bookFiles.add(Pair(book, file))
                    }
                }
            }

            // This is reached when every book has a non-file URI or its file no longer exists.
            if (bookFiles.isEmpty()) {
                withContext(Dispatchers.Main) { NoShareableFilesToast() }
                return
            }

            val formattedSize = CommonUtils.formatFileSize(totalSize)
            withContext(Dispatchers.Main) {
                ShowShareCategoryDialog(bookFiles, formattedSize)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                ShareCategoryErrorToast(e)
            }
        }
    }

    private fun ShowTipDialog() {
        tipDialog.show()
    }

    private fun CategoryEmptyToast() {
        tipDialog.dismiss()
        helper.activity.showToast("该分类下没有书籍", Toast.LENGTH_SHORT)
    }

    private fun NoShareableFilesToast() {
        tipDialog.dismiss()
        helper.activity.showToast("找不到可分享的书籍文件", Toast.LENGTH_SHORT)
    }

    private fun ShowShareCategoryDialog(bookFiles: List<Pair<Book, File>>, formattedSize: String) {
        tipDialog.dismiss()

        // The size shown is the formatted sum of the kept files.
        val message = "将分享 ${bookFiles.size} 个文件，总大小: $formattedSize"

        val buttons = arrayOf(
            DialogButton("压缩分享（保留目录结构）", null) {
                // Going by the labels, 0 keeps the directory structure and 1 drops it. The
                // trailing () invokes the new action at once.
                ToggleCatAction(helper, bookCat, bookFiles, 0)()
            },
            DialogButton("压缩分享（不保留目录结构）", null) {
                ToggleCatAction(helper, bookCat, bookFiles, 1)()
            }
        )

        LightBottomSheetDialog.createBottomSheetDialog(
            title = "分享分类",
            message = message,
            buttons = buttons.toList()
        ).show(helper.activity.supportFragmentManager, "share_cat_dialog")
    }

    private fun ShareCategoryErrorToast(e: Exception) {
        // Dismissing here keeps the tip dialog from staying on screen after a failure.
        tipDialog.dismiss()
        helper.activity.showToast("获取文件信息失败: ${e.message}", Toast.LENGTH_SHORT)
    }
}
