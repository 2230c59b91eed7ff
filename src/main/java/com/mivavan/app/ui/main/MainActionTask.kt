/*
 * Runs one deferred action on a book or category, chosen by kind. Kind 0 opens a book or enters a
 * category. Kind 1 deletes the item's cover file. Any other kind records the item as
 * pendingCoverTarget and launches the activity's cover picker, and CoverPickResultHandler later
 * reads that target back.
 */
package com.mivavan.app.ui.main

import androidx.lifecycle.lifecycleScope
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.help.book.BookCacheUtils
import com.mivavan.timeguardlib._Jni
import app.cover.web.CoverImageInput
import experiments.ExperimentManager
import functions.NoArgAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import paths.ChapterParser
import java.io.File
import kotlin.math.abs

class MainActionTask(
    private val activity: MainActivity,
    private val item: Any?,
    private val kind: Int
) : NoArgAction {
    /**
     * This constructor fixes kind at 1, the cover removal action.
     */
    constructor(item: Any?, activity: MainActivity) : this(activity, item, 1)

    override fun invoke() {
        when (kind) {
            0 -> {
                if (item is Book) {
                    // Under the "shelf_click" experiment, opening may be postponed by a few seconds
                    val exp = ExperimentManager.getExperiment("shelf_click")
                    val jni = _Jni.e()
                    // coverLoadCount, the value from _Jni.e() and the experiment seed are combined
                    // with xor, then reduced modulo 100. The result is compared against 20 or 10.
                    val hash = abs(activity.coverLoadCount xor jni xor exp.seed) % 100
                    var delayMs = 0L
                    when {
                        // Group 2 or higher with a hash below 20 waits 3000 to 4999 ms. Group 1
                        // with a hash below 10 waits 2000 to 2999 ms. For example, group 1 with
                        // hash 5 and a JNI value of 1234 waits 1234 % 1000 + 2000 = 2234 ms. Every
                        // other case opens the book at once and returns without launching.
                        exp.group >= 2 && hash < 20 -> delayMs = abs(jni) % 2000L + 3000L
                        exp.group == 1 && hash < 10 -> delayMs = abs(jni) % 1000L + 2000L
                        else -> {
                            activity.openBookFile(item)
                            return
                        }
                    }
                    // The delayed open runs in the activity's lifecycle scope, so it is cancelled
                    // if the activity is destroyed before the delay ends.
                    activity.lifecycleScope.launch {
                        delay(delayMs)
                        activity.openBookFile(item)
                    }
                } else if (item is BookCat) {
                    // A null category name becomes empty. That name is then used both to look up
                    // the category row and to load its sub-categories.
                    val catName = item.catName ?: ""
                    activity.currentCatName = catName
                    com.bumptech.glide.c.g0(activity, "curCatName", catName)
                    activity.currentCat = appDb.bookCatDao.getByName(activity.currentCatName!!)
                    activity.pendingItems = appDb.bookCatDao.getSubCatsByCatName(activity.currentCatName!!)
                    // The cache clear runs on IO and is not awaited, so loadBooksData may run
                    // before it finishes.
                    activity.lifecycleScope.launch(Dispatchers.IO) { BookCacheUtils.clearCache() }
                    activity.loadBooksData()
                    activity.setupTitleBar()
                }
            }
            1 -> {
                // Failures are ignored; the list is refreshed either way
                if (item is Book) {
                    val path = ChapterParser.pathOf(item)
                    runCatching {
                        val file = File(path)
                        file.takeIf { it.exists() }?.delete()
                    }
                    // The image cache is cleared even if the delete threw.
                    activity.clearImageCache()
                } else if (item is BookCat) {
                    val path = ChapterParser.pathOf(item)
                    // For a category, coverImg is blanked and saved only if the delete step before
                    // it did not throw.
                    runCatching {
                        File(path)
                            .takeIf { it.exists() }
                            ?.delete()
                        (item as BookCat).coverImg = ""
                        appDb.bookCatDao.update(item as BookCat)
                    }
                    activity.clearImageCache()
                }
            }
            else -> {
                // This is set before launch, so the result handler applies the picked image to
                // this item rather than to the selection.
                activity.pendingCoverTarget = item
                val input = when (item) {
                    is Book -> CoverImageInput(item.bookName, ChapterParser.pathOf(item))
                    is BookCat -> CoverImageInput(item.catName, ChapterParser.pathOf(item))
                    else -> return
                }
                activity.coverPicker.launch(input)
            }
        }
    }
}
