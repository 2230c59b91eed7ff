/*
 * Gets a book's URI. When it is a file URI pointing at an existing file, shows a bottom sheet with
 * the formatted size and a button that shares that file. Otherwise it shows a not-found toast.
 */
package com.mivavan.app.ui.metadata

import android.widget.Toast
import com.mivavan.app.utils.CommonUtils
import com.mivavan.app.data.entities.Book
import com.mivavan.app.help.book.BookUriHelper
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.showToast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareBookCoroutine(
    private val book: Book,
    private val activity: BookMetadataActivity
) {
    suspend operator fun invoke() {
        try {
            // 通过 BookUriHelper 获取书籍的 URI
            val bookUri = BookUriHelper.getBookUri(book)

            // 如果 URI 是 file:// 类型，尝试获取文件
            val bookFile = if (bookUri.scheme == "file") {
                File(bookUri.path!!)
            } else {
                null // 其他 URI 类型暂不支持直接分享
            }

            // The dialog and toasts are shown on the main thread. Any exception from the lookup or
            // the dialog is caught below and shown as a toast with its message.
            withContext(Dispatchers.Main) {
                if (bookFile != null && bookFile.exists()) {
                    // 格式化文件大小
                    val fileSize = CommonUtils.formatFileSize(bookFile.length())

                    // 显示分享选项对话框
                    LightBottomSheetDialog.createBottomSheetDialog(
                        title = "分享文件",
                        message = "文件大小: $fileSize\n\n请选择分享方式",
                        buttons = listOf(
                            DialogButton("分享原始文件", null) {
                                FileUtils.shareFile(activity, bookFile, "分享原始文件")
                            }
                        )
                    ).show(activity.supportFragmentManager, "share_book_dialog")

                } else {
                    activity.showToast("找不到书籍文件", Toast.LENGTH_SHORT)
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                activity.showToast("分享失败: ${e.message}", Toast.LENGTH_SHORT)
            }
        }
    }
}
