/*
 * Merges selected chapters into the chapter above them, in one of two places. Mode 0 edits the
 * repository's chapter list, renumbers and saves it, then hands the result to
 * ClearChaptersCoroutine on the IO dispatcher. Any other mode merges the fragment's regex match
 * previews in memory and only redraws the list, count and menu.
 */
package com.mivavan.app.ui.book.chapter

import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.models
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.launch

class ChapterMergeLambda(val fragment: ChapterFragment, val mergeCount: Int, val mode: Int) :
    () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val selSet = fragment.selectedIndexes.toSet()
                val newChapters = ArrayList<BookChapter>()

                for (i in 0 until ChapterRepository.chapterList.size) {
                    val ch = ChapterRepository.chapterList[i]
                    // A selected chapter is dropped and its end copied onto the last kept chapter;
                    // a selected chapter with nothing kept before it stays in place.
                    if (selSet.contains(ch.index)) {
                        // 跳过，合并到上一个
                        if (newChapters.isNotEmpty()) {
                            // For chapters 0..3 with 1 and 2 selected, chapter 0 takes chapter 2's
                            // end and the result has two chapters.
                            newChapters.last().end = ch.end
                        } else {
                            newChapters.add(ch)
                        }
                    } else {
                        newChapters.add(ch)
                    }
                }

                // 重排 index
                newChapters.forEachIndexed { i, ch ->
                    ch.index = i
                }
                // The repository's list is replaced by the merged chapters.
                ChapterRepository.chapterList = newChapters
                ChapterRepository.chapterCount = newChapters.size
                ChapterRepository.onChapterListChanged()
                ChapterRepository.saveChapterList()

                // The follow-up work runs on an IO thread inside the fragment's lifecycle scope,
                // so it is cancelled if that lifecycle is destroyed.
                fragment.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                    ClearChaptersCoroutine(newChapters, fragment, mergeCount).run()
                }
            }
            else -> {
                val regRules = fragment.selectedMatches
                val previews = fragment.matches
                val selectedStarts = regRules.map { it.startPosition }.toSet()

                // 把选中的章节并入上方最近的未选中章节
                for (i in previews.size - 1 downTo 1) {
                    val chapter = previews[i]
                    if (chapter.startPosition in selectedStarts) {
                        // 向上查找连续已选
                        var j = i - 1
                        // Previews are identified by startPosition. For starts 0, 100 and 200 with
                        // 100 and 200 selected, both fold into the preview at 0.
                        while (j >= 0 && previews[j].startPosition in selectedStarts) {
                            j--
                        }
                        // A selected run with no unselected preview above it is left as it is.
                        if (j >= 0) {
                            // 把 previews[i] 并入 previews[j]，只向后延伸结束位置
                            previews[j] = previews[j].copy(endPosition =
                                maxOf(previews[j].endPosition, chapter.endPosition)
                            )
                            previews.removeAt(i)
                        }
                    }
                }

                fragment.binding.chapterList.models = previews
                fragment.binding.tvChapterCountInfo.text = "匹配到${previews.size}章"
                fragment.binding.tvChapterCountInfo.setTextColor(ReadBookConfig.highlightColor)
                // The toast reports the mergeCount passed in, not the number of previews removed;
                // 0 is the short toast duration.
                fragment.requireContext().showToast("已合并 $mergeCount 个章节", 0)
                fragment.refreshMenu(true)
            }
        }
    }
}
