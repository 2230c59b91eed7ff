/*
 * Rebuilds the list for BooksWithMarkFragment from stored books that have at least one bookmark.
 * It also adds placeholder Book entries for bookmarks whose book uuid matches no stored book. All
 * reads and list building run on Dispatchers.Default, and the result is sorted by book name into
 * fragment.allBooks. The list is then shown, or swapped for the empty view, on the caller's
 * dispatcher.
 */
package com.mivavan.app.ui.book.mark

import com.drake.brv.utils.models
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.utils.gone
import com.mivavan.app.utils.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshMarkListCoroutine (
    private val fragment: BooksWithMarkFragment
) {
    suspend fun invoke() {
        withContext(Dispatchers.Default) {
            val allBooks = appDb.bookDao.getAll()
            // This issues one count query per stored book, and books with zero marks are dropped.
            val allBooksWithMarkCounts = allBooks.asSequence().mapNotNull { book ->
                val markCount = appDb.bookMarkDao.getBookMarkCountByBookUuid(book.uuid)
                    if (markCount > 0) {
                        BookWithMarkCount(book, markCount)
                    } else {
                        null
                    }
                }.toMutableList()
            val allBookMarks = appDb.bookMarkDao.getAllbookmark()
            // 筛选出 bookuuid 非空且不在 allBooks 中的 allBookMarks
            val uniqueBookUuids = allBooks.map { it.uuid }.toSet()
            // Only orphaned marks pass. A mark with a null or empty uuid is ignored, as is any
            // mark whose book still exists.
            val filteredBookMarks = allBookMarks.filter { bookMark ->
                !bookMark.bookuuid.isNullOrEmpty() && bookMark.bookuuid !in uniqueBookUuids
            }

            // 按 (bookuuid, bookName) 分组
            val bookMarksUnique = filteredBookMarks.groupBy { bookMark ->
                Pair(bookMark.bookuuid, bookMark.bookName)
            }

            // 处理分组映射，创建 Book 对象
            bookMarksUnique.forEach { (bookFile, marks) ->
                // 确保 key 不为空
                val uuid = bookFile.first
                val bookName = bookFile.second
                // Marks that share a uuid but differ in name form separate groups, and groups with
                // an empty name are skipped. For example, three orphan marks for one uuid and name
                // with times 100, 400 and 250 give one entry with markCount 3 and lastReadTime
                // 400.
                if (!uuid.isNullOrEmpty() && bookName.isNotEmpty()) {
                    // 获取第一个 BookMark 中的 bookAuthor
                    val bookAuthor = marks.firstOrNull()?.bookAuthor ?: ""

                    // 获取 BookMark 数量
                    val markCount = marks.size

                    // 找到 time 最大的 BookMark，然后获取其 time 值，没有则取当前时间
                    val lastEpTime = marks.maxByOrNull { it.time }?.time ?: System.currentTimeMillis()

                    // 创建 Book 对象，其他字段使用默认值
                    val book = Book(
                        uuid = uuid,
                        bookName = bookName,
                        author = bookAuthor,
                        catName = "",
                        lastReadTime = lastEpTime,
                    )

                    // 创建 BookWithMarkCount 对象并添加到列表中
                    allBooksWithMarkCounts.add(BookWithMarkCount(book, markCount))
                }
            }

            // 按书名排序
            fragment.allBooks = allBooksWithMarkCounts.sortedBy { it.book.bookName }
        }

        // Every refresh resets shownBooks to the full list.
        fragment.shownBooks = fragment.allBooks
        fragment.binding.recyclerView.models = fragment.shownBooks
        if (fragment.shownBooks.isEmpty()) {
            fragment.binding.emptyView.show("暂无书签","")
            fragment.binding.recyclerView.gone()
        } else {
            fragment.binding.emptyView.hide()
            fragment.binding.recyclerView.visible()
        }
    }
}
