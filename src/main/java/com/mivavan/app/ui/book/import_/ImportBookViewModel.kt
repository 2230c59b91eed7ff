/*
 * Lists the files of a folder for the import screen and adds a chosen book file to the shelf. The
 * folder shown is the last entry of pathStack, or currentFile when no sub-folder is open.
 * loadFolder reads that folder, turns each File into a MediaFile with mediaFile, sorts the result
 * and puts it into listing, which the screen observes. sort orders by ImportLocalComparator(0)
 * first and then by the column and direction packed into sortKey. importFile reuses or creates the
 * Book row, copies the file into the book's folder, then writes size, type and time back.
 */
package com.mivavan.app.ui.book.import_

import android.app.Application
import android.net.Uri
import com.mivavan.app.base.BaseViewModel
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.ui.book.import_.local.ImportLocalComparator
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.MediaFile
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ImportBookViewModel(application: Application) : BaseViewModel(application) {

    /** The root folder of the listing; null until storage has been opened. */
    var currentFile: MediaFile? = null

    /** The sub-folders entered below [currentFile], the one shown last. */
    val pathStack = ArrayList<MediaFile>()

    /** Runs once the screen is set up: opens the listing. */
    var callback: (() -> Any?)? = null

    /** column * 2 (0 name, 1 size, 2 time), plus 1 for descending. */
    var sortKey = 0

    /** Takes the list shown (the search results) back, to be listed again in the order of [sortKey]. */
    val listener: SortListener? = SortListener { listing.value = sort(it) }

    fun interface SortListener {
        fun onSelected(files: List<MediaFile>)
    }

    /** The files the list shows. */
    val listing = MutableStateFlow<List<MediaFile>>(emptyList())

    /**
     * This is the same flow as listing, so selection observers see every new listing.
     */
    val selectionFlow: Flow<List<MediaFile>> = listing

    /** The folder shown: the last entered one, else the root. */
    val shownFolder: MediaFile? get() = pathStack.lastOrNull() ?: currentFile

    @Suppress("UNCHECKED_CAST")
    fun sort(files: List<MediaFile>): List<MediaFile> {
        // Example: sortKey 5 gives 5 / 2 = 2, so files sort by lastModified, and 5 % 2 = 1
        // reverses that, newest first. Any column value other than 1 or 2 falls back to a
        // case-insensitive sort by name.
        val byColumn: Comparator<MediaFile> = when (sortKey / 2) {
            1 -> compareBy { it.size }
            2 -> compareBy { it.lastModified }
            else -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }
        }
        // ImportLocalComparator(0) decides first, so the chosen column only orders items that
        // comparator treats as equal. Reversing affects only the column, not this first ordering.
        val dirsFirst = ImportLocalComparator(0) as Comparator<MediaFile>
        return files.sortedWith(dirsFirst.then(if (sortKey % 2 == 1) byColumn.reversed() else byColumn))
    }

    /** Lists the shown folder. */
    fun loadFolder() {
        // With no folder shown or no path, it returns without touching listing, so the previous
        // listing stays on screen.
        val dir = shownFolder?.path?.let { File(it) } ?: return
        // listFiles returns null for a path it cannot list, and that gives an empty listing.
        listing.value = sort(dir.listFiles()?.map { mediaFile(it) } ?: emptyList())
    }

    /**
     * Adds the book file at [path] to the shelf: copies it into the book's folder under books/ and
     * writes its row. The book is named after the file without its extension.
     */
    fun importFile(path: String): Book {
        val file = File(path)
        // The lookup is by name without extension, so importing "a.txt" and then "a.epub" updates
        // the same row and copies into the same folder.
        val book = appDb.bookDao.getBookByName(file.nameWithoutExtension) ?: Book(bookName = file.nameWithoutExtension)
        val dir = File(FileUtils.getStorageDir("books"), book.folderName).apply { mkdirs() }
        val target = File(dir, file.name)
        // copyTo with overwrite deletes an existing target first, so copying a file onto itself
        // would lose it; that case is skipped. Any other older copy with the same name is
        // replaced.
        if (target.absolutePath != file.absolutePath) file.copyTo(target, true)
        // The type is the lowercased extension, so "Novel.TXT" is stored as "txt". The size is
        // read from the source file.
        book.bookType = file.extension.lowercase()
        book.totalSize = file.length()
        book.downloadTime = System.currentTimeMillis()
        book.save()
        return book
    }

    companion object {
        /**
         * This takes a snapshot of the File's attributes at call time. The file uri from
         * Uri.fromFile is the key the adapter uses to track selection.
         */
        fun mediaFile(file: File) = MediaFile(
            name = file.name,
            isDirectory = file.isDirectory,
            size = file.length(),
            lastModified = file.lastModified(),
            uri = Uri.fromFile(file)
        )
    }
}
