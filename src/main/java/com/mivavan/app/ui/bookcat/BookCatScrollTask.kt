/*
 * A Runnable, posted after the category list is rebuilt, that either scrolls to the fragment's
 * current category (mode 0) or re-expands every name in fragment.expandedCatNames (any other
 * mode). Mode 0 scrolls at once for the four special names. For a real category it walks parent
 * links in the database on the IO dispatcher and adds the ancestors to expandedCatNames. Back on
 * the main thread, it repeatedly runs mode 1 and looks for the target row until it appears or the
 * retries run out, then scrolls with ScrollToCatRunnable.
 */
package com.mivavan.app.ui.bookcat

import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookCatScrollTask(val fragment: BookCatFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // With no current category, the task does nothing.
                val catName = fragment.curCatName ?: return
                val adapter = fragment.binding.recyclerView.bindingAdapter
                val headerCount = adapter.headerCount
                val specialNames = listOf("全部", "未分类", "最近阅读", "最近下载")
                if (catName in specialNames) {
                    fragment.binding.recyclerView.post(ScrollToCatRunnable(adapter, headerCount, fragment, catName, 1))
                } else {
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        var path: String? = null
                        try {
                            // The chain starts at the named category and follows parentCatName
                            // until a lookup returns null. It is then reversed so the root comes
                            // first: C with parent B, and B with parent A, gives "A,B,C". An
                            // unknown name gives an empty string, and an exception leaves path
                            // null; both fall through to the plain scroll at 127.
                            path = generateSequence(appDb.bookCatDao.getByName(catName)) { cat -> cat.parentCatName?.let { appDb.bookCatDao.getByName(it) } }
                                .map { it.catName }.toList().asReversed().joinToString(",")
                        } catch (_: Exception) {
                        }

                        withContext(Dispatchers.Main) {
                            if (!path.isNullOrEmpty()) {
                                val names = path.split(",")
                                val targetCat = names.last()
                                // For "A,B,C", the ancestors are [A, B] and the target is C.
                                val parentChain = names.subList(0, names.size - 1)

                                parentChain.forEach { cat ->
                                    fragment.expandedCatNames.add(cat)
                                }

                                val expandAndScroll = object : Runnable {
                                    // The counter belongs to this one runnable. With the first
                                    // post at 125 and up to 15 re-posts 200 ms apart, there are at
                                    // most 16 attempts.
                                    var retryCount = 0

                                    override fun run() {
                                        val sp = adapter.models ?: return
                                        // Each attempt re-expands the ancestors, so the target's
                                        // row can appear once its parent's children are inserted.
                                        BookCatScrollTask(fragment, 1).run()

                                        val targetIdx = sp.indexOfFirst {
                                            it is BookCat && it.catName == targetCat
                                        }
                                        if (targetIdx >= 0) {
                                            // Model indexes leave out header rows, so headerCount
                                            // is added to get the adapter position.
                                            adapter.notifyItemChanged(targetIdx + headerCount)
                                            // The scroll is posted so that it runs after the
                                            // change notification above.
                                            fragment.binding.recyclerView.post {
                                                ScrollToCatRunnable(
                                                    adapter,
                                                    headerCount,
                                                    fragment,
                                                    targetCat,
                                                    1,
                                                ).run()
                                            }
                                        } else if (retryCount < 15) {
                                            retryCount++
                                            fragment.handler.postDelayed(this, 200)
                                        }
                                    }
                                }
                                fragment.handler.postDelayed(expandAndScroll, 200)
                            } else {
                                // Falls back to scrolling by the name alone when no parent chain
                                // could be built.
                                fragment.binding.recyclerView.post(
                                    ScrollToCatRunnable(
                                        adapter,
                                        headerCount,
                                        fragment,
                                        catName,
                                        1,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                if (fragment.expandedCatNames.isEmpty()) return
                val adapter = fragment.binding.recyclerView.bindingAdapter
                val headerCount = adapter.headerCount
                // 重新展开之前已展开的分类
                for (catName in fragment.expandedCatNames.toList()) {
                    // Models are read again on each pass because expanding inserts child rows and
                    // shifts later indexes.
                    val sp = adapter.models ?: return
                    val idx = sp.indexOfFirst {
                        it is BookCat && it.catName == catName
                    }
                    // Rows that are already expanded are skipped, because expandOrCollapse would
                    // collapse them.
                    if (idx >= 0 && !(sp[idx] as BookCat).itemExpand) {
                        try {
                            // An exception while expanding one row is ignored so that the
                            // remaining names are still tried.
                            adapter.expandOrCollapse(idx + headerCount)
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
    }
}
