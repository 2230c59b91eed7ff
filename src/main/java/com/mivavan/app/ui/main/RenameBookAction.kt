/*
 * Renames a book and sets its short name, then saves the record and clears the selection and
 * reloads the list on the main thread. A name change first renames the book's folder under the
 * books directory and the first file listed inside it. These filesystem steps run before the
 * database update, and a failure in them shows a toast and returns without saving the record.
 */
package com.mivavan.app.ui.main

import android.widget.Toast
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class RenameBookAction(
    private val model: Book,
    private val name: String,
    private val shortName: String,
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        // Reads the stored record rather than trusting model, so the name check compares against
        // the persisted bookName.
        val mBook = appDb.bookDao.getBookByUUID(model.uuid)
        if (mBook == null) {
            withContext(Dispatchers.Main) { activity.showToast("书籍不存在", Toast.LENGTH_SHORT) }
            return
        }

        // 1. 更新目录名
        if (name != mBook.bookName) {
            val booksDir = FileUtils.getDir("books")
            val oldDir = File(booksDir, mBook.bookName)
            val newDir = File(booksDir, name)

            if (newDir.exists()) {
                withContext(Dispatchers.Main) { activity.showToast("已存在同名书籍，请使用其他名称", Toast.LENGTH_SHORT) }
                return
            }

            // A missing book directory counts as a failed rename
            val result = oldDir.exists() && oldDir.isDirectory && oldDir.renameTo(newDir)
            if (!result) {
                withContext(Dispatchers.Main) { activity.showToast("操作失败，请重试", Toast.LENGTH_SHORT) }
                return
            }
            
            val bookFileType = mBook.bookType?.lowercase() ?: ""
            if (bookFileType.isNotBlank()) {
                // Only the first entry listed is renamed, to name plus the lowercased bookType,
                // e.g. name Foo with type EPUB gives Foo.epub.
                val fileName = FileUtils.listFilesIn(newDir.path).firstOrNull()

                if (fileName != null) {
                    val oldFile = File(fileName)
                    val newFileName = "$name.$bookFileType"
                    val newFile = File(newDir, newFileName)

                    if ((oldFile.name != newFileName) && oldFile.exists()) {
                        // The result of renameTo is ignored, so the new book name is still saved
                        // if this file rename fails.
                        oldFile.renameTo(newFile)
                    }
                }
            }

            mBook.bookName = name
        }

        // 2. 更新短名称
        mBook.bookShortName = if (shortName.isEmpty()) null else shortName
        appDb.bookDao.update(mBook)

        // 3. 刷新列表
        withContext(Dispatchers.Main) {
            // Runs on Main because it touches the adapter and the activity's list.
            activity.selectionHelper.selectAll(false)
            activity.selectionHelper.adapter.notifyDataSetChanged()
            activity.loadBooksData()
        }
    }
}
