/*
 * Book is a Room row for one shelf book, and it finds that book's files on disk under
 * books/<bookName>. save() writes the row to the DAO by looking up its uuid first, so the same
 * object can be saved before and after it is stored. getCoverDrawable prefers a stored cover file
 * and otherwise draws a cover in memory. The book is parcelled as a single Gson JSON string, which
 * CREATOR reads back, so writeToParcel and createFromParcel must stay in step.
 */
package com.mivavan.app.data.entities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import appcontext.AppContextProvider
import com.google.gson.Gson
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import java.io.File
import java.nio.charset.Charset
import java.util.UUID

/**
 * 书籍：one book of the shelf. Its files live in the folder books/<bookName>; bookName is unique.
 */
@Entity(
    tableName = "Book",
    indices = [
        Index(value = ["bookName"], unique = true),
        Index(value = ["catName"]),
        Index(value = ["uuid"]),
        Index(value = ["orderId"]),
        Index(value = ["totalSize"]),
        Index(value = ["lastReadTime"]),
        Index(value = ["downloadTime"])
    ]
)
/**
 * Only the constructor properties take part in equals, hashCode, copy and toString, so bookUrl and
 * folderName are left out of them.
 */
data class Book(
    @PrimaryKey
    @ColumnInfo(defaultValue = "")
    var uuid: String = UUID.randomUUID().toString(),
    @ColumnInfo(defaultValue = "")
    var bookName: String = "",
    var charset: String? = null,             // 文本编码
    var chapterTitle: String? = null,        // 当前章节标题
    @ColumnInfo(defaultValue = "0")
    var chapterIndex: Int = 0,               // 当前章节索引
    @ColumnInfo(defaultValue = "0")
    var chapterLocation: Int = 0,            // 章内位置
    @ColumnInfo(defaultValue = "0")
    var lastReadTime: Long = 0,
    @ColumnInfo(defaultValue = "0")
    var downloadTime: Long = 0,              // 导入时间
    var star: Double = 0.0,                  // 星级
    var progress: Double = 0.0,              // 阅读进度
    var bookShortName: String? = null,
    var pinyinBookName: String? = null,
    var character: String? = null,
    @ColumnInfo(defaultValue = "")
    var catName: String? = "",               // 分类名
    var author: String? = null,
    var tags: String? = null,
    var bookDesc: String? = null,
    var comment: String? = null,
    var chapterRanges: String? = null,
    var chapterTitles: String? = null,
    var chapterFileNames: String? = null,
    var encoding: Int = 0,
    var chapterPattern: String = "",
    var bookType: String? = null,            // 文件类型（扩展名）
    var images: String? = null,
    var currentChapter: Int = 0,
    var currentPage: Int = 0,
    var totalpages: Int = 0,
    var totalWordCount: Int = 0,
    var status: Int = 0,                     // 阅读状态
    var txtDone: Int = 0,
    var shouldCustomFormat: Int = 0,
    var gborbig5: Int = 0,
    var totalSize: Long = 0,                 // 文件大小
    var orderId: Int = 0,
    var readLocation: Int = 0
) : Parcelable {

    /**
     * The book file. Set while importing or previewing; otherwise the first file in the book's
     * folder other than its cover.
     */
    @Ignore
    var bookUrl: String = ""
        get() = field.ifEmpty {
            // The path is worked out again on each read while the field is empty, and it is never
            // cached. Sorting by name keeps the pick stable: a folder holding cover.jpg and a.txt
            // yields a.txt. A missing folder makes listFiles return null, and then the folder path
            // itself is returned.
            val dir = File(booksDir(), folderName)
            (dir.listFiles()?.sortedBy { it.name }?.firstOrNull { it.isFile && it.name != COVER_NAME } ?: dir).path
        }

    /** The book's folder name, under books/ and under the book cache. */
    val folderName: String
        get() = bookName

    /** Writes the book: updates its row, or inserts it when no row has its uuid. */
    fun save() {
        // The uuid is the primary key, so this lookup decides between update and insert. An insert
        // with a new bookName can still hit the unique bookName index.
        if (appDb.bookDao.getBookByUUID(uuid) != null) appDb.bookDao.update(this) else appDb.bookDao.insert(this)
    }

    /** Word count of a text: every character that is not white space. */
    fun calculateWordCount(content: String): Int = content.count { !it.isWhitespace() }

    // A count of zero or below means the words have not been counted yet.
    fun needCalculateWordCount(): Boolean = totalWordCount <= 0

    /** The charset of the book file, UTF-8 when none was detected. */
    fun fileCharset(): Charset = if (charset.isNullOrBlank()) Charsets.UTF_8 else Charset.forName(charset)

    /** The cover: the path of books/<bookName>/cover.jpg when it exists, else a drawn cover. */
    fun getCoverDrawable(context: Context): Any {
        // This returns either a String path or a Drawable, so callers must handle both types.
        val cover = File(File(booksDir(), folderName), COVER_NAME)
        return if (cover.exists()) cover.path else getCoverInCoverSet(context)
    }

    /** A cover drawn from the default cover image with the book name written across it. */
    fun getCoverInCoverSet(context: Context): Drawable {
        // The canvas is 300 by 400 pixels with alpha. If the default drawable cannot be loaded,
        // the background stays transparent and only the title is drawn.
        val bitmap = Bitmap.createBitmap(COVER_WIDTH, COVER_HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        ContextCompat.getDrawable(context, R.drawable.image_cover_default)?.let {
            it.setBounds(0, 0, COVER_WIDTH, COVER_HEIGHT)
            it.draw(canvas)
        }
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 36f }
        // The text is wrapped to 260 pixels so that it fits between the 20-pixel margins that
        // translate adds on each side.
        val layout = StaticLayout.Builder.obtain(bookName, 0, bookName.length, paint, COVER_WIDTH - 40)
            .setAlignment(Layout.Alignment.ALIGN_CENTER).build()
        // This step centres the text block vertically. For a layout 90 pixels tall, the top is at
        // (400 - 90) / 2 = 155. A title taller than 400 pixels gives a negative offset and is cut
        // off at both ends.
        canvas.translate(20f, (COVER_HEIGHT - layout.height) / 2f)
        layout.draw(canvas)
        return BitmapDrawable(context.resources, bitmap)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Gson reads the backing fields, so this string holds every column and bookUrl's stored
        // value, and flags is ignored.
        dest.writeString(Gson().toJson(this))
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Parcelable needs.
    companion object CREATOR : Parcelable.Creator<Book> {
        private const val COVER_NAME = "cover.jpg"
        private const val COVER_WIDTH = 300
        private const val COVER_HEIGHT = 400

        /** books/ under the app's external files folder (internal one when there is none). */
        private fun booksDir(): File {
            val context = AppContextProvider.getAppContext()
            // getExternalFilesDir returns null when shared storage is not available, and in that
            // case the books live in internal storage instead.
            return File(context.getExternalFilesDir(null) ?: context.filesDir, "books")
        }

        /**
         * This reads the one JSON string that writeToParcel wrote, so no other values may be
         * written to the parcel before or after it.
         */
        override fun createFromParcel(parcel: Parcel): Book =
            Gson().fromJson(parcel.readString(), Book::class.java)

        override fun newArray(size: Int): Array<Book?> = arrayOfNulls(size)
    }
}
