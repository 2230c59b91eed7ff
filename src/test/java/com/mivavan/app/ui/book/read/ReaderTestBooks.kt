/*
 * Helpers shared by the reader tests. storeTxtBook puts a txt file under books/<name>/ and adds a
 * matching Book row, and startReader opens ReadBookActivity on that name through a bookName extra,
 * so a book must be stored before the reader is started on it.
 */
package com.mivavan.app.ui.book.read

import android.content.Intent
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.utils.FileUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.io.File

/** Stores the txt book [name] as the app imports it (its file in books/<name>/), writing [content] unless it is null. */
fun storeTxtBook(name: String, content: String?): File {
    val file = File(File(FileUtils.getDirPath("books"), name).apply { mkdirs() }, "$name.txt")
    content?.let { file.writeText(it) }
    // totalSize is read after the write, so with null content it is the length of any file already
    // there, or 0.
    appDb.bookDao.insert(Book().apply { bookName = name; bookUrl = file.absolutePath; bookType = "txt"; totalSize = file.length() })
    return file
}

/** Starts the reader on the stored book [name], as the shelf does. */
fun startReader(name: String): ActivityController<ReadBookActivity> = Robolectric.buildActivity(
    ReadBookActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), ReadBookActivity::class.java).putExtra("bookName", name)
).setup()
