package com.mivavan.app.ui.main.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.help.book.BookUriHelper
import com.mivavan.app.utils.FileUtils
import functions.NoArgAction
import com.mivavan.nativelib._Jni
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 书籍打包助手，提供导出为zip文件的功能
 * Book packing helper, provides functionality to export as zip file
 */
class BookPackHelper(
    val activity: FragmentActivity,
    val model: NoArgAction,
) {
    companion object {
        /**
         * Recursively gathers books from this category and every subcategory below it, parents
         * first.
         */
        fun collectBooks(cat: BookCat): ArrayList<Book> {
            val books = ArrayList<Book>()
            books.addAll(appDb.bookDao.getBooksByCatName(cat.catName))
            appDb.bookCatDao.getSubCatsByCatName(cat.catName).forEach { subCat ->
                books.addAll(collectBooks(subCat))
            }
            return books
        }
    }

    /**
     * Builds the book's relative path: [catName], then the categories below it up to the
     * book's own category, then the book's file name.
     */
    fun buildBookPath(
        book: Book,
        catName: String,
    ): String {
        val path = ArrayList<String>()
        var currentCatName: String? = book.catName
        // Walks up the parent chain until it reaches catName, an empty or null name, or a category
        // that is not found. For a book in C whose parent is B, whose parent is A, with catName A,
        // this builds A/B/C/filename.
        while (!currentCatName.isNullOrEmpty() && currentCatName != catName) {
            path.add(0, currentCatName)
            currentCatName = appDb.bookCatDao.getByName(currentCatName)?.parentCatName
        }
        path.add(0, catName)

        val uri = BookUriHelper.uriOf(book)
        // Local files keep their real name. Other URIs fall back to bookName plus bookType,
        // defaulting to "txt".
        val filename = if (uri.scheme == "file") {
            File(uri.path!!).name
        } else {
            "${book.bookName}.${book.bookType ?: "txt"}"
        }
        path.add(filename)
        return path.joinToString(File.separator)
    }

    fun requireMembership(callback: () -> Unit) {
        val key = Random.nextInt()

        // When the check passes, the callback runs at once on the caller's thread. Otherwise it
        // runs only after the asynchronous check below.
        if (_Jni.n(key)) {
            callback()
        } else {
            val tipDialog = QMUITipDialog
                .Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在验证会员...")
                .create()
            // The launch is tied to the activity's lifecycle, so it is cancelled if the activity
            // is destroyed.
            activity.lifecycleScope.launch() {
                checkMembershipThenRun(tipDialog, callback)
            }
        }
    }

    /** Shares the book's file as it is, with the MIME type of its extension. */
    fun shareBookFileByFile(file: File) {
        com.bumptech.glide.c.p0(activity, file, FileUtils.getMimeType(file.absolutePath))
    }

    /** Packs the book's file into a zip off the main thread and shares the zip. */
    fun shareBookFileCompressed(book: Book, file: File) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            ZipBookAndShare(this@BookPackHelper, book, file).execute()
        }
    }

    /**
     * 打包书籍为zip文件
     * @param cat 目录
     */
    fun packBooks(cat: BookCat, books: List<Pair<Book, File>>, mode: Boolean) {
        val tipDialog = QMUITipDialog
            .Builder(activity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在打包...")
            .create()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            exportBooksToZip(cat, tipDialog, books, mode)
        }
    }
}
