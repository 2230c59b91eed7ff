/*
 * Receives each upstream list of BookCat items, orders it by a stored setting, trims it to a count
 * derived from limitLevel, and passes the result to the downstream collector. Lists still holding
 * more than one item then go through a native check, and if that check returns false or throws,
 * only the first item is kept. Timing and counts are logged at each stage. Elements are cast to
 * BookCat while sorting, so any other element type throws there.
 */
package com.mivavan.app.ui.main

import appcontext.AppContextProvider
import app.nativebridge.NativeBridge
import com.mivavan.app.data.entities.BookCat
import com.mivavan.nativelib._Jni
import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlin.random.Random

/**
 * 按设置对分类列表排序，按 [limitLevel] 限制数量并经 Native 校验过滤，再 [emit] 到下游。
 */
class CategoryFilterCollector(
    private val downstream: FlowCollector<Any>,
    private val limitLevel: Int,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        var categories = value as List<Any>
        val startTime = System.currentTimeMillis()
        AppLogger.log("获取到${categories.size}个分类，开始处理", null, 4)
        // 获取排序规则
        val sortOrder = com.bumptech.glide.c.P(AppContextProvider.get(), "bookshelfCatOrder", 0)
        // Setting 0 puts the most recently read first, 1 orders by ascending orderId, and any
        // other value keeps the upstream order.
        when (sortOrder) {
            0 -> {
                AppLogger.log("按最近阅读时间排序分类（最近阅读靠前）", null, 4)
                categories = categories.sortedWith(compareByDescending { (it as BookCat).lastReadTime })
            }
            1 -> {
                AppLogger.log("按orderId固定位置排序分类", null, 4)
                categories = categories.sortedWith(compareBy { (it as BookCat).orderId })
            }
            else -> {
                AppLogger.log("分类不排序", null, 4)
            }
        }

        val size = categories.size
        // Maps limitLevel to a maximum count: level 3 keeps at most 12, any level outside 0 to 4
        // keeps everything, and level 0 empties the list, which skips the native check.
        val limit = when (limitLevel) {
            0 -> 0
            1 -> 1
            2 -> 6
            3 -> 12
            4 -> 24
            else -> Int.MAX_VALUE
        }
        AppLogger.log("分类总数: $size, 限制数量: $limit", null, 4)

        if (limit == 0) {
            AppLogger.log("不显示分类", null, 4)
            categories = emptyList()
        } else {
            val filterStartTime = System.currentTimeMillis()

            // 按限制数量截取分类
            if (limit < categories.size) {
                categories = categories.take(limit)
            }

            // 只有在分类集合大于1个时才调用Native过滤
            var kept = true
            var nativeCallCount = 0
            // The native call receives size, the count before trimming, not the trimmed count;
            // nativeKey stays 0 if reading it throws, and any throw from the check itself counts
            // as not kept.
            if (categories.size > 1) {
                val nonce = Random.nextInt()
                var nativeKey = 0L
                try {
                    // 触发 NativeBridge 的类初始化
                    NativeBridge.DEFAULT_MODE
                    nativeKey = _Jni.k()
                } catch (e: Throwable) {
                    // 取不到时按 0 处理
                }
                kept = runCatching {
                    NativeBridge.DEFAULT_MODE
                    _Jni.l(1, size, nonce, nativeKey)
                }.getOrDefault(false)
                nativeCallCount = 1
            }

            // Native 校验未通过时只保留第一个分类
            if (!kept) {
                categories = categories.take(1)
            }

            val filterEndTime = System.currentTimeMillis()
            AppLogger.log(
                "分类过滤耗时: ${filterEndTime - filterStartTime}ms, " +
                    "Native调用次数: $nativeCallCount, 过滤后数量: ${categories.size}",
                null,
                4,
            )
            AppLogger.log("书架分类过滤完成: $categories", null, 4)
        }

        val endTime = System.currentTimeMillis()
        AppLogger.log("分类处理总耗时: ${endTime - startTime}ms", null, 4)

        downstream.emit(categories as Any)
    }
}
