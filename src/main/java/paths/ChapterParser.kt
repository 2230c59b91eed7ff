package paths

import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.utils.FileUtils
import java.io.File

/** Where the shelf keeps the cover image of a book or a category. */
object ChapterParser {

    /**
     * books/<book name>/cover.jpg for a book, covers/c_<catId>.jpg for a category: the same files
     * the cover picker writes.
     */
    @JvmStatic
    fun pathOf(item: Any): String = when (item) {
        is Book -> File(FileUtils.getDirPath("books"), "${item.bookName}/cover.jpg").absolutePath
        is BookCat -> File(FileUtils.getDirPath("covers"), "c_${item.catId}.jpg").absolutePath
        else -> throw IllegalArgumentException("No cover for ${item.javaClass.name}")
    }
}
