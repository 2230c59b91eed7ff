/*
 * Sorts each list of books that arrives from upstream and passes the sorted list to the wrapped
 * downstream collector. The order is chosen again for every emission. The activity's current
 * category name fixes the order for two categories. For any other category, the number that
 * com.bumptech.glide.c.P returns for "bookshelfOrder" selects one of six keys, and
 * TtsConfig.shelfOrderDesc sets the direction. sortedBy returns a new, stably sorted list, so
 * books with equal keys keep their upstream order.
 */
package com.mivavan.app.ui.main

import appcontext.AppContextProvider
import com.mivavan.app.data.entities.Book
import com.mivavan.app.help.config.TtsConfig
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

/**
 * activity is read inside emit, so a change of category takes effect on the next emission.
 */
class BookshelfSortCollector(private val downstream: FlowCollector<Any?>, private val activity: MainActivity): FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // This cast is unchecked: a value that is not a List throws ClassCastException here, while
        // wrong element types fail only when a selector reads them.
        var books = value as List<Book>
        val startTime = System.currentTimeMillis()
        AppLogger.log("获取到${books.size}本书籍，开始排序")

        // Category names must match exactly; any other value falls through to the configurable
        // order below.
        if (activity.currentCatName == "最近阅读"){
            //最近阅读
            AppLogger.log("最近阅读分类：固定按最后阅读时间降序排序")
            // Unread books (lastReadTime 0) get key Long.MIN_VALUE and come first; the rest run
            // newest first, e.g. times 100 and 200 become keys -100 and -200, so 200 precedes 100.
            books = books.sortedBy { if (it.lastReadTime == 0L) Long.MIN_VALUE else -it.lastReadTime }
        }else if(activity.currentCatName == "最近下载"){
            AppLogger.log("最近下载分类：固定按下载时间降序排序")
            // Negating gives newest first: download times 100 and 300 become keys -100 and -300,
            // so 300 comes first.
            books = books.sortedBy { -it.downloadTime }
        }else{
            //其他
            when (com.bumptech.glide.c.P(AppContextProvider.context, "bookshelfOrder", 0)) {
                // Values outside 0..5 leave the list in upstream order.
                0 -> {
                    // 按照默认排序(orderId)排序
                    AppLogger.log("按默认排序(orderId)排序书籍")
                    // For options 0, 3, 4 and 5, TtsConfig.shelfOrderDesc flips the direction
                    // relative to the other branch.
                    if (TtsConfig.shelfOrderDesc){
                        // With the flag set, orderIds 3, 1, 2 come out as 1, 2, 3; with it unset
                        // they come out as 3, 2, 1.
                        books = books.sortedBy { it.orderId }
                    }else{
                        books = books.sortedByDescending { it.orderId }
                    }
                }

                1 -> {
                    // 按照最后阅读时间排序
                    AppLogger.log("按最后阅读时间排序书籍")
                    if (TtsConfig.shelfOrderDesc){
                        books = books.sortedBy {
                            // Subtracting from 0 reverses the keys of read books, so they run
                            // oldest first, but 0 - Long.MIN_VALUE wraps back to Long.MIN_VALUE,
                            // so unread books still come first in both directions.
                            0 - (if (it.lastReadTime == 0L) Long.MIN_VALUE else -it.lastReadTime)
                        }
                    }else{
                        books = books.sortedBy {
                            if (it.lastReadTime == 0L) Long.MIN_VALUE else -it.lastReadTime }
                    }
                }

                2 -> {
                    // 按照下载时间排序
                    AppLogger.log("按下载时间排序书籍")
                    if (TtsConfig.shelfOrderDesc){
                        books = books.sortedBy { it.downloadTime }
                    }else{
                        books = books.sortedBy { -it.downloadTime }
                    }
                }

                3 -> {
                    // 按照文件大小排序
                    AppLogger.log("按文件大小排序书籍")
                    if (TtsConfig.shelfOrderDesc){
                        books = books.sortedBy { it.totalSize }
                    }else{
                        books = books.sortedByDescending { it.totalSize }
                    }
                }

                4 -> {
                    // 按照书名排序
                    AppLogger.log("按书名排序书籍")
                    if (TtsConfig.shelfOrderDesc){
                        // Here the flag gives descending names, e.g. "B" before "A"; every other
                        // key gives ascending order when the flag is set.
                        books = books.sortedByDescending { it.bookName }
                    }else{
                        books = books.sortedBy { it.bookName }
                    }
                }

                5 -> {
                    // 按照进度排序
                    AppLogger.log("按进度排序书籍")
                    if (TtsConfig.shelfOrderDesc){
                        books = books.sortedBy { it.progress }
                    }else{
                        books = books.sortedByDescending { it.progress }
                    }
                }

                else -> {
                    AppLogger.log("书籍不排序")
                }
            }
        }
        AppLogger.log("书籍排序耗时: ${System.currentTimeMillis() - startTime}ms")
        // The unsorted input list is left unchanged; only the sorted copy goes downstream.
        downstream.emit(books)
    }
}
