/*
 * Collects local book files from several categories, shows their count and total size, and offers
 * to zip and share them. share() shows the wait dialog, then walks each category's books and
 * records each existing file as a (category, book, file) triple. If no files are found, it toasts
 * and stops. Otherwise a confirmation sheet's button hands the triples to CategoriesZipExporter.
 */
package com.mivavan.app.ui.main.helper

import com.mivavan.app.utils.CommonUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.help.book.BookUriHelper
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 将多个 [BookCat] 的本地书籍文件统一压缩为 zip 后分享。
 *
 * 执行流程：
 * 1. 在当前协程（调用方提供）收集所有分类下的 (分类, [Book], 文件) 列表
 * 2. 统计文件大小并显示确认对话框
 * 3. 用户确认后在后台线程执行 zip 压缩，完成后触发分享
 *
 * @param bookCats 待分享的分类列表
 * @param helper [BookPackHelper] 实例
 * @param tipDialog 进度等待对话框
 */

class ShareBookCatsJob(
    private val bookCats: List<BookCat>,
    private val helper: BookPackHelper,
    private val tipDialog: QMUITipDialog
) {

    /**
     * 收集全部本地文件、统计大小、展示确认对话框。
     * 任一步骤出错时关闭等待对话框并提示错误信息。
     */

    suspend fun share() {
        try {
            // share() is a suspend function that may be called off the main thread, so dialog work
            // is switched to Dispatchers.Main.
            withContext(Dispatchers.Main) {
                tipDialog.show()
            }

            val allFiles = ArrayList<Triple<BookCat, Book, File>>()
            var totalSize = 0L

            for (bookCat in bookCats) {
                val books = BookPackHelper.collectBooks(bookCat)
                for (book in books) {
                    val uri = BookUriHelper.toUri(book)
                    // 仅支持本地文件分享
                    if (uri.scheme == "file") {
                        // A file URI with no path throws here; the catch below turns that into the
                        // error toast.
                        val file = File(uri.path!!)
                        // Missing files are skipped silently, so they count toward neither the
                        // file total nor totalSize.
                        if (file.exists()) {
                            // Sizes add up in bytes, for example 1,048,576 + 3,145,728 gives
                            // 4,194,304 before formatting.
                            totalSize += file.length()
                            allFiles.add(Triple(bookCat, book, file))
                        }
                    }
                }
            }

            if (allFiles.isEmpty()) {
                withContext(Dispatchers.Main) {
                    tipDialog.dismiss()
                    helper.activity.showToast("找不到可分享的书籍文件")
                }
                return
            }

            val sizeFormatted = CommonUtils.formatFileSize(totalSize)

            withContext(Dispatchers.Main) {
                tipDialog.dismiss()
                // bookCats.size counts every selected category, including ones that contributed no
                // files.
                val tipMessage = "将分享 ${bookCats.size} 个分类，" +
                        "共 ${allFiles.size} 个文件，" +
                        "总大小: $sizeFormatted" +
                        "\n\n将压缩为zip文件后分享"
                LightBottomSheetDialog.createBottomSheetDialog(
                    title = "分享分类",
                    message = tipMessage,
                    listOf(DialogButton("压缩后分享", null) {
                        // Compression runs on the IO dispatcher; the zip is shared once it exists.
                        helper.activity.lifecycleScope.launch(Dispatchers.IO) {
                            // The export is tied to the activity's lifecycleScope, so it is
                            // cancelled if the activity is destroyed.
                            CategoriesZipExporter(helper, allFiles).export()
                        }
                    })
                ).show(helper.activity.supportFragmentManager, "share_multi_cats_dialog")
            }
        } catch (e: Exception) {
            // This handler covers only collection and dialog setup, not the export launched from
            // the button.
            withContext(Dispatchers.Main) {
                tipDialog.dismiss()
                helper.activity.showToast("获取文件信息失败: ${e.message}")
            }
        }
    }

}
