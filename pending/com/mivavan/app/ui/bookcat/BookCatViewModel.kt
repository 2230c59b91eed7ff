package com.mivavan.app.ui.bookcat

import android.app.Application
import appcontext.AppContextProvider
import com.mivavan.app.base.BaseViewModel
import com.mivavan.app.data.appDb
import com.mivavan.app.base.BaseViewModel.Companion.launchInViewModelScope
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * Root categories in the chosen sort order; a non-blank keyword switches to matches from every
 * level.
 */
class BookCatViewModel(application: Application) : BaseViewModel(application) {

    // 排序方式
    val sortOrder = MutableStateFlow(2)

    // 搜索关键词（为空时显示一级目录）
    val searchKeyword = MutableStateFlow<String?>(null)

    // 刷新触发器
    val refreshTrigger = MutableStateFlow(0)

    // 搜索关键词
    val searchKeywordFlow: Flow<String> = searchKeyword.map { it.orEmpty() }

    val bookCats: Flow<List<BookCat>>

    // 跳转到分类的事件
    val catEvents = MutableSharedFlow<BookCat>()

    fun loadBookCat() {
        refreshTrigger.value++
    }

    fun renameCat(oldName: String, newName: String, onDone: () -> Unit) {
        launchInViewModelScope {
            RenameCategoryAction(oldName, newName).run()
        }.onFinally { onDone() }
    }

    /** Splits [cats] into those that may move under [targetName] and those that would form a loop. */
    suspend fun splitMovableCats(cats: List<BookCat>, targetName: String): Pair<List<BookCat>, List<BookCat>> =
        cats.partition { CheckCircularParentCoroutine(it.catName, targetName)() }

    suspend fun updateBooksCatName(books: List<Book>, catName: String) =
        UpdateBooksCatNameAction(books, catName).run()

    suspend fun setParentCatNameForGroups(cats: List<BookCat>, catName: String) =
        SetParentCatNameForGroups(cats, catName).run()

    init {
        // 合并变化流、刷新触发器
        val sortedCats = combine(
            merge(
                appDb.bookCatDao.flowRootCats().map { it.orEmpty() },
                refreshTrigger.map { emptyList<BookCat>() }
            ),
            sortOrder,
        ) { list, order ->
            // 列表为空时直接查询一级目录
            val result = if (list.isEmpty()) {
                // An empty list comes from a refresh trigger or from an empty root table. Either
                // way the roots are read again directly, so a refresh reloads without any DAO
                // change.
                appDb.bookCatDao.getRootCats().orEmpty()
            } else {
                list
            }

            // 排序
            sortCats(result, order)
        }

        // 根据搜索关键词过滤结果
        val filteredCats = combine(
            sortedCats,
            searchKeyword
        ) { cats, keyword ->
            if (keyword.isNullOrBlank()) {
                cats
            } else {
                // A search covers all categories, not only roots, so the sorted root list is
                // ignored here.
                val all = appDb.bookCatDao.getAll()

                val matched = mutableListOf<BookCat>()
                all.forEach { cat ->
                    if (cat.catName.contains(keyword, ignoreCase = true)) {
                        matched.add(cat)
                    }
                }
                // Reading sortOrder.value is enough, because an order change re-emits sortedCats
                // and re-runs this block.
                sortCats(matched, sortOrder.value)
            }
        }

        // Moves the DAO reads inside both combine blocks onto IO.
        bookCats = filteredCats.flowOn(Dispatchers.IO)
    }

    suspend fun partitionCats(
        list: ArrayList<BookCat>,
        keyword: String
    ): Pair<MutableList<BookCat>, MutableList<BookCat>> {
        val matched = mutableListOf<BookCat>()
        val unmatched = mutableListOf<BookCat>()
        list.forEach { cat ->
            val catName = cat.catName
            val isMatch = withContext(Dispatchers.IO) {
                // This match is case-sensitive, unlike the search filter. Each element lands in
                // exactly one list, in input order.
                catName.contains(keyword)
            }
            if (isMatch) matched.add(cat) else unmatched.add(cat)
        }
        return Pair(matched, unmatched)
    }


    private fun sortCats(list: List<BookCat>, sort: Int): List<BookCat> {
        return when (sort) {
            0 -> list.sortedBy { it.catId }
            1 -> list.sortedByDescending { it.lastReadTime }
            2 -> {
                val catSortType = com.bumptech.glide.c.P(AppContextProvider.appContext, "bookshelfCatOrder", 0)
                // Order 2 defers to the stored bookshelfCatOrder setting (default 0), read as the
                // sub-categories read it: 0 last read first, 1 by order number. Unknown values
                // keep the list as given.
                when (catSortType) {
                    0 -> list.sortedByDescending { it.lastReadTime }
                    1 -> list.sortedBy { it.orderId }
                    else -> list
                }
            }
            else -> list
        }
    }
}
