/*
 * Lets the user share one book's file. invoke resolves the book's URI and keeps it as a File only
 * when the URI has the file scheme. It then switches to the main thread to offer a bottom sheet
 * for sharing the raw or compressed file, or a not-found toast. An exception raised while
 * resolving the URI ends in a failure toast instead.
 */
package com.mivavan.app.ui.main.helper

import android.widget.Toast
import com.mivavan.app.utils.CommonUtils
import com.mivavan.app.data.entities.Book
import com.mivavan.app.help.book.BookUriHelper
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ShareBookAction(
    private val book: Book,
    private val helper: BookPackHelper
) {

    suspend fun invoke() {
        try {
            val uri = BookUriHelper.getBookUri(book)
            // Non-file URIs give null, which ShowShareBookDialog treats like a missing file. A
            // file URI without a path throws here and lands in the catch below.
            val file = if (uri.scheme == "file") File(uri.path!!) else null
            // Dialogs and toasts are shown on the main thread, whatever dispatcher invoke was
            // called from.
            withContext(Dispatchers.Main) {
                ShowShareBookDialog(file)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                ShareBookFailedToast(e)
            }
        }
    }

    private fun ShowShareBookDialog(file: File?) {
        // Existence is checked when the dialog is built, so a file deleted after resolution still
        // ends in the not-found toast.
        if (file != null && file.exists()) {
            // Human-readable file size
            val sizeText = CommonUtils.formatFileSize(file.length())

            // Both buttons hand the same file to BookPackHelper, and the compressed option also
            // passes the book.
            val buttons = arrayOf(
                DialogButton("分享原始文件", null) {
                    helper.shareBookFileByFile(file)
                },
                DialogButton("压缩后分享", null) {
                    helper.shareBookFileCompressed(book, file)
                }
            )

            LightBottomSheetDialog.createBottomSheetDialog(
                title = "分享文件",
                message = "文件大小: $sizeText\n\n请选择分享方式",
                buttons = buttons.toList()
            ).show(helper.activity.supportFragmentManager, "share_book_dialog")
        } else {
            helper.activity.showToast("找不到书籍文件", Toast.LENGTH_SHORT)
        }
    }

    private fun ShareBookFailedToast(e: Exception) {
        // The exception message is appended as-is, so it can read "null" when the exception
        // carries none.
        helper.activity.showToast("分享失败: ${e.message}", Toast.LENGTH_SHORT)
    }
}
