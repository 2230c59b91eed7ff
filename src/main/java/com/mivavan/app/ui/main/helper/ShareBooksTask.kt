/*
 * Gathers the local files behind a list of books, adds up their sizes, and asks the user whether
 * to zip and share them. The suspend invoke shows the loading dialog on the main thread and scans
 * files on the caller's dispatcher. It then returns to the main thread to show either a toast or a
 * bottom sheet. The sheet's button starts PackFilesTask on IO with the collected book and file
 * pairs. Any exception closes the dialog and shows its message.
 */
package com.mivavan.app.ui.main.helper

import android.widget.Toast
import com.mivavan.app.utils.CommonUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.data.entities.Book
import com.mivavan.app.help.book.BookUriHelper
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.utils.showToast
import java.io.File
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 计算要分享的书籍的文件大小，并弹框让用户确认是否要打包分享
 * Calculates the file size of books to be shared and shows a dialog for user confirmation
 * to pack and share them.
 */
class ShareBooksTask(
    private val books: List<Book>,
    private val tipDialog: QMUITipDialog,
    private val helper: BookPackHelper,
) {
    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.Main) {
                tipDialog.show()
            }

            var totalSize = 0L
            val files = mutableListOf<Pair<Book, File>>()

            for (book in books) {
                val uri = BookUriHelper.uriOf(book)
                // Only books whose URI uses the "file" scheme and whose file exists are counted;
                // the rest are skipped without notice, so files.size can be smaller than
                // books.size.
                if ("file" == uri.scheme) {
                    val file = File(uri.path!!)
                    if (file.exists()) {
                        totalSize += file.length()
                        files.add(Pair(book, file))
                    }
                }
            }

            // With nothing to share, the task stops here, before a size is formatted or a sheet is
            // shown.
            if (files.isEmpty()) {
                withContext(Dispatchers.Main) {
                    tipDialog.dismiss()
                    helper.activity.showToast("找不到可分享的书籍文件", Toast.LENGTH_SHORT)
                }
                return
            }

            val sizeText = CommonUtils.formatFileSize(totalSize)

            withContext(Dispatchers.Main) {
                tipDialog.dismiss()

                // Show dialog to confirm sharing
                val message = "将分享 ${files.size} 个文件，总大小: $sizeText\n\n将压缩为zip文件后分享"

                val dialog = LightBottomSheetDialog.createBottomSheetDialog(
                    title = "分享书籍",
                    message = message,
                    buttons = listOf(
                        DialogButton("压缩后分享", null) {
                            // A new loading dialog is built because tipDialog was already
                            // dismissed above and this button may be pressed later.
                            val packDialog = QMUITipDialog.Builder(helper.activity)
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在打包...").create()
                            helper.activity.lifecycleScope.launch(Dispatchers.IO) { PackFilesTask(helper, packDialog, files).run() }
                        }
                    ),
                )
                dialog.show(helper.activity.supportFragmentManager, "share_books_dialog")
            }

        } catch (e: Exception) {
            // This also catches a null uri.path, which throws at the !! above.
            withContext(Dispatchers.Main) {
                tipDialog.dismiss()
                helper.activity.showToast("获取文件信息失败: ${e.message}", Toast.LENGTH_SHORT)
            }
        }
    }
}
