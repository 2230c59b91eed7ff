package util

import com.google.gson.Gson
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.help.book.RecycleMeta
import com.mivavan.app.ui.book.recycle.TrashedItem
import com.mivavan.app.utils.FileUtils
import java.io.File

/**
 * The recycle bin: a deleted book's folder is kept under recycle_bin/ together with a meta.json
 * holding the book row and the time it was deleted, until it is restored or removed.
 */
object CloseUtils {
    private const val META_NAME = "meta.json"

    private fun recycleDir(): File = FileUtils.getStorageDir("recycle_bin")!!

    private fun booksDir(): File = FileUtils.getStorageDir("books")!!

    /** Moves the folder of [book] into the recycle bin and deletes its row. */
    fun recycle(book: Book) {
        val now = System.currentTimeMillis()
        val dir = File(recycleDir(), "${now}_${book.folderName}")
        val source = File(booksDir(), book.folderName)
        dir.mkdirs()
        if (source.exists() && !source.renameTo(dir)) {
            source.copyRecursively(dir, true)
            source.deleteRecursively()
        }
        dir.mkdirs()
        File(dir, META_NAME).writeText(Gson().toJson(RecycleMeta(now, book)))
        appDb.bookDao.delete(book)
    }

    /** The entries of the recycle bin, the most recently deleted first; folders without a readable meta.json are left out. */
    fun getRecycleFiles(): List<TrashedItem> {
        val dirs = recycleDir().listFiles { file -> file.isDirectory } ?: return emptyList()
        return dirs.mapNotNull { dir ->
            runCatching { Gson().fromJson(File(dir, META_NAME).readText(), RecycleMeta::class.java) }
                .getOrNull()?.let { TrashedItem(dir, it) }
        }.sortedByDescending { it.meta.deletedAt }
    }

    /** Puts the book kept in [dir] back: its files into books/ and its row into the database. */
    fun restore(dir: File) {
        val meta = Gson().fromJson(File(dir, META_NAME).readText(), RecycleMeta::class.java)
        File(dir, META_NAME).delete()
        val target = File(booksDir(), meta.book.folderName)
        if (!dir.renameTo(target)) {
            dir.copyRecursively(target, true)
            dir.deleteRecursively()
        }
        appDb.bookDao.insert(meta.book)
    }
}
