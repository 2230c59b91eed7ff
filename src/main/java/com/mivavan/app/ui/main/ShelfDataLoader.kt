/*
 * Builds the bookshelf list for the activity's current category and streams it to
 * BookListCollector. It first recounts the books per category and resolves activity.currentCat. It
 * then picks one database flow for the category rows and one for the books, both based on
 * currentCatName. The two are combined into a single list with categories first and sorted books
 * after. An error in either pipeline is logged and ends that flow instead of propagating.
 */
package com.mivavan.app.ui.main

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.help.config.AppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import logging.AppLogger

/**
 * 负责加载书架数据（分类、书籍）
 */
class ShelfDataLoader(private val activity: MainActivity, private val startTime: Long) {
    
    suspend fun run() {
        // The category rows show the stored book counts: recount them before the rows are built.
        updateBookCountsCoroutine()
        val currentTime = System.currentTimeMillis()
        val isSpecialCat = activity.currentCatName in MainActivity.DEFAULT_CATEGORIES
        AppLogger.log("是否为特殊分类: $isSpecialCat")

        // Names in MainActivity.DEFAULT_CATEGORIES are not looked up, so currentCat is null for
        // them.
        activity.currentCat = if (isSpecialCat) {
            null
        } else {
            appDb.bookCatDao.getByName(activity.currentCatName!!)
        }
        AppLogger.log("数据库查询耗时: ${System.currentTimeMillis() - currentTime}ms")

        // The limit is 0 for the special names. On the root shelf (null or empty name) it is
        // AppConfig.showCatNumbersInBookShelf, and inside a named category it is a fixed 5.
        val showNumbers = if (isSpecialCat) {
            0
        } else {
            val catName = activity.currentCatName
            if (catName.isNullOrEmpty()) {
                // 从配置获取显示分类数量 默认5
                AppConfig.showCatNumbersInBookShelf
            } else {
                // 有父分类名称时固定为5
                5
            }
        }
        AppLogger.log("显示分类数量限制: $showNumbers")

        // flowOn runs the database query and the MappedFlow step on Dispatchers.IO. catch logs an
        // error and ends this flow, and conflate drops stale lists when the collector falls
        // behind.
        val catsFlow = run {
            val parentName = activity.currentCatName
            if (parentName.isNullOrEmpty()) {
                // 如果父分类名称为空，显示所有分类
                AppLogger.log("获取根分类列表")
                appDb.bookCatDao.flowRootCats()
            } else {
                // 否则显示指定父分类的子分类
                AppLogger.log("获取子分类列表，父分类: $parentName")
                appDb.bookCatDao.flowSubCatsByName(parentName)
            }
        }.let { cats ->
                // 按显示数量限制截取分类 (the level is turned into a count by CategoryFilterCollector)
                MappedFlow(cats, showNumbers) as Flow<List<BookCat>>
            }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                AppLogger.log("书架分类更新出错", e)
            }
            .conflate()

        val rawBooksFlow = run {
            // null, "" and "未分类" all load books without a category. Any name not listed here is
            // treated as a category name.
            when (activity.currentCatName) {
                "最近阅读" -> {
                    AppLogger.log("获取最近阅读书籍")
                    appDb.bookDao.flowRecentReadBooks()
                }

                "最近下载" -> {
                    AppLogger.log("获取最近下载书籍")
                    appDb.bookDao.flowRecentDownloadBooks()
                }

                "未分类" -> {
                    AppLogger.log("获取未分类书籍")
                    appDb.bookDao.flowBooksCatNull()
                }

                "" -> {
                    AppLogger.log("获取未分类书籍(主书架)")
                    appDb.bookDao.flowBooksCatNull()
                }

                "全部" -> {
                    AppLogger.log("获取全部书籍")
                    appDb.bookDao.flowAll()
                }

                null -> {
                    AppLogger.log("获取未分类书籍(主书架)")
                    appDb.bookDao.flowBooksCatNull()
                }

                else -> {
                    AppLogger.log("获取分类书籍: ${activity.currentCatName}")
                    appDb.bookDao.flowBooksByCatName(activity.currentCatName!!)
                }
            }
        }

        // orEmpty() turns a null list from the DAO into an empty one, so sortBooks always receives
        // a list.
        val booksFlow = rawBooksFlow.map { books ->
            activity.sortBooks(books.orEmpty())
        }

        // combine emits only after both flows have produced a value. It then emits again on each
        // new value from either one, pairing it with the latest value of the other.
        val combinedFlow = combine(catsFlow, booksFlow) { cats, books ->
            val mergeTime = System.currentTimeMillis()
            AppLogger.log("合并数据: 分类${cats.size}个, 书籍${books.size}个")
            // Categories come before books, so the collector receives one mixed List<Any>.
            val result = mutableListOf<Any>().apply {
                addAll(cats)
                addAll(books)
            }
            AppLogger.log("数据合并耗时: ${System.currentTimeMillis() - mergeTime}ms, 总项目数: ${result.size}")
            result
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                AppLogger.log("书架数据合并出错", e)
            }
            .conflate()

        combinedFlow.collect(
            BookListCollector(activity, startTime)
        )
    }
}
