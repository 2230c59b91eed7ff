package dialog

import android.content.Context
import android.content.Intent
import com.mivavan.app.base.openBookPdf
import com.mivavan.app.data.appDb
import com.mivavan.app.ui.book.read.ReadBookActivity

// A member of DialogUtils (src/main/java/dialog/DialogUtils.kt), staged until openBookPdf's
// MyPdfReadActivity is in the build; move it into DialogUtils then and delete this piece.
object DialogUtils {
    /**
     * Opens a book: a PDF in the PDF viewer, any other file in the reader; [refresh] makes the
     * reader load it again even when it is the book already open.
     */
    @JvmStatic
    fun openBook(activity: Context, bookName: String, bookUrl: String, refresh: Boolean) {
        if (bookUrl.substringAfterLast('.', "").equals("pdf", ignoreCase = true)) {
            openBookPdf(activity, bookUrl, bookName, appDb.bookDao.getBookByName(bookName)?.uuid ?: "")
        } else {
            activity.startActivity(
                Intent(activity, ReadBookActivity::class.java)
                    .putExtra("bookName", bookName)
                    .putExtra("forceReload", refresh)
            )
        }
    }
}
