/*
 * Handles the action bar and icon events of the list of books with notes, with the behaviour
 * picked by the type given at construction: 0 deletes, 1 exports, 2 styles an icon, 3 cancels and
 * any other value toggles select all. Each branch reads and writes the fragment's selectedBooks,
 * filteredBooks, allBooks and binding directly, so the fragment must have a view when invoke runs.
 * Deletion removes notes on Dispatchers.IO and then rebuilds the list with loadBooksWithNoteCount.
 * That function gathers the stored books that have notes and adds made-up rows for deleted books
 * whose notes remain.
 */
package com.mivavan.app.ui.book.note

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import callback.IntCallback
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.ViewUtils
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 书籍笔记列表的回调：操作栏菜单与图标样式
 */
class BooksWithNoteFragmentCallback(private val type: Int, private val fragment: BooksWithNoteFragment): IntCallback {
    /**
     * Returns Unit for every type. Only type 2 uses arg, and it must be an IconicsDrawable or the
     * cast throws.
     */
    override fun invoke(arg: Any?): Any? {
        val fragment = this.fragment
        when (type) {
            2 -> { // 图标颜色与大小
                val icon = arg as IconicsDrawable
                // Inside the reader the icon takes ReadBookConfig.infoColor. In any other context
                // the color is looked up under the "infoColor" key, with the white resource color
                // also supplied.
                icon.colorInt = if (fragment.requireContext() is ReadBookActivity) {
                    ReadBookConfig.infoColor
                } else {
                    com.bumptech.glide.c.P(fragment.requireContext(), "infoColor", ContextCompat.getColor(fragment.requireContext(), R.color.white))
                }
                icon.sizeDp = 16
            }
            1 -> { // 导出
                // Export only shows a notice, and only when at least one book is selected.
                if (fragment.selectedBooks.isNotEmpty()) {
                    fragment.requireContext().showToast("导出功能开发中", 0)
                }
            }
            0 -> { // 删除
                if (fragment.selectedBooks.isNotEmpty()) {
                    // The DAO calls run on IO, one per selected book, and the UI updates after
                    // them run back on the main thread. The view lifecycle scope cancels all of
                    // this if the view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            fragment.selectedBooks.forEach { selectedBook ->
                                appDb.bookNoteDao.deleteBookNotesByBookUuid(selectedBook.book.uuid)
                            }
                        }
                        // Selection is cleared only after every delete has finished, because the
                        // loop above reads selectedBooks.
                        fragment.clearSelection()
                        // This nested launch returns at once, so the success toast below appears
                        // before the reloaded list is shown.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            // allBooks and filteredBooks are reset together, so any filter on the
                            // previous list is dropped after a delete.
                            fragment.allBooks = withContext(Dispatchers.IO) { loadBooksWithNoteCount() }
                            fragment.filteredBooks = fragment.allBooks
                            fragment.binding.recyclerView.models = fragment.filteredBooks
                            // An empty result shows the empty view in place of the list.
                            if (fragment.filteredBooks.isEmpty()) {
                                fragment.binding.emptyView.show("暂无笔记", "")
                                ViewUtils.hide(fragment.binding.recyclerView)
                            } else {
                                fragment.binding.emptyView.hide()
                                ViewUtils.show(fragment.binding.recyclerView)
                            }
                        }
                        fragment.requireContext().showToast("删除成功", 0)

                    }
                }
            }
            3 -> { // 取消
                fragment.clearSelection()
            }
            else -> { // 全选
                // This is a toggle: when every filtered book is already selected the selection is
                // emptied, and otherwise it becomes exactly the filtered list. With 3 filtered
                // books, 3 selected gives 0 and 2 selected gives 3. With no filtered books the
                // else branch runs and leaves the selection empty.
                if (fragment.selectedBooks.size == fragment.filteredBooks.size && fragment.filteredBooks.isNotEmpty()) {
                    fragment.selectedBooks.clear()
                } else {
                    fragment.selectedBooks.clear()
                    fragment.selectedBooks.addAll(fragment.filteredBooks)
                }

                // All rows are rebound so that their check state matches, and then the action menu
                // is redrawn.
                fragment.binding.recyclerView.bindingAdapter.notifyDataSetChanged()
                fragment.showActionMenu()
            }
        }
        return Unit
    }
}

/**
 * The books that have notes, with their note counts, plus one row per deleted book whose notes
 * remain. Runs on the caller's thread (the callers use Dispatchers.IO).
 */
internal fun loadBooksWithNoteCount(): List<BookWithNoteCount> {
    val books = appDb.bookDao.getAll()
    val withNotes = mutableListOf<BookWithNoteCount>()
    books.forEach { book ->
        val count = appDb.bookNoteDao.getBookNoteCountByBookUuid(book.uuid)
        if (count > 0) {
            withNotes.add(BookWithNoteCount(book, count))
        }
    }
    val allBookNotes = appDb.bookNoteDao.getAllBookNotes()
    val existingUuids = books.map { it.uuid }.toSet()
    // 书籍已被删除但仍留有笔记
    val deleted = allBookNotes.filter { !it.bookuuid.isNullOrEmpty() && !existingUuids.contains(it.bookuuid) }
    // Grouping by uuid and name together means that one deleted book whose notes carry two
    // different names yields two rows.
    val grouped = deleted.groupBy { Pair(it.bookuuid, it.bookName) }
    grouped.forEach { (key, notes) ->
        val (uuid, name) = key
        // Groups without a name are skipped, so their notes are not counted in any row.
        if (uuid.isNullOrEmpty() || name.isNullOrEmpty()) {
            return@forEach
        }
        // The author is taken from the first note in the group only.
        val author = notes.firstOrNull()?.bookAuthor ?: ""
        // The newest note time stands in for downloadTime, so these rows sort among the real books
        // by recency.
        val latest = notes.maxOfOrNull { it.addTime } ?: System.currentTimeMillis()
        // This Book exists only for the returned row, and nothing here stores it.
        val tempBook = Book(
            uuid = uuid,
            bookName = name,
            author = author,
            downloadTime = latest,
            orderId = 0
        )
        withNotes.add(BookWithNoteCount(tempBook, notes.size))
    }
    // Sorts newest first, then by more notes, then by name ascending. Two books with the same time
    // and 5 versus 2 notes list the 5-note book first.
    return withNotes.sortedWith(compareByDescending<BookWithNoteCount> { it.book.downloadTime }
        .thenByDescending { it.noteCount }
        .thenBy { it.book.bookName })
}
