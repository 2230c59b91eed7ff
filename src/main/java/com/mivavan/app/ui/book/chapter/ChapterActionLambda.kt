/*
 * Runs one of two chapter edits on ChapterRepository, then refreshes the fragment's tree and
 * count. Type 0 cuts the selected chapters' text out of the book, drops them from the list, shifts
 * the remaining offsets, renumbers the chapters and saves both list and content. Any other type
 * sets every chapter's level to 0 and saves.
 */
package com.mivavan.app.ui.book.chapter

import android.widget.Toast
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.showToast

class ChapterActionLambda(val fragment: ChapterFragment, val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val indices = fragment.selectedIndexes
                if (indices.isNotEmpty()) {
                    val sorted = indices.sorted()
                    // Selected indices past the end of the list are dropped, and a chapter with a
                    // null start or end throws here.
                    val ranges = sorted.mapNotNull { i ->
                        ChapterRepository.chapterList.getOrNull(i)?.let { chapter ->
                            Triple(i, chapter.start!!, chapter.end!!)
                        }
                    }
                    if (ranges.isNotEmpty()) {
                        // 从后往前删除，前面的删除不会让后面的位置错位
                        var content = ChapterRepository.fullText
                        ranges.asReversed().forEach { c ->
                            content = content.replaceRange(c.second.toInt(), c.third.toInt(), "")
                        }

                        val chapters = ChapterRepository.chapterList.toMutableList()
                        // Removing from the highest index down keeps the lower indices pointing at
                        // the same chapters.
                        for (i in sorted.asReversed()) {
                            if (i < chapters.size) {
                                chapters.removeAt(i)
                            }
                        }
                        ChapterRepository.chapterList = chapters

                        val removedRanges = ranges.map { Pair(it.second, it.third) }
                        val allRemoved = removedRanges.sortedWith(compareBy { it.first })
                        for (chapter in ChapterRepository.chapterList) {
                            val oldStart = chapter.start!!
                            val oldEnd = chapter.end!!
                            // Each kept chapter moves back by the total length of the removed
                            // ranges that end at or before its start. For example, with [10,20)
                            // and [50,70) removed, a chapter at 80..120 becomes 50..90.
                            val removedBefore = allRemoved
                                .filter { it.second <= oldStart }
                                .sumOf { it.second - it.first }
                            chapter.start = oldStart - removedBefore
                            chapter.end = oldEnd - removedBefore
                        }

                        ChapterRepository.chapterList.forEachIndexed { index, chapter ->
                            chapter.index = index
                        }

                        ChapterRepository.chapterCount = ChapterRepository.chapterList.size
                        ChapterRepository.fullText = content

                        // The chapter list is saved first, then the rewritten text is written to
                        // the book's file with its charset; a missing book or charset throws.
                        ChapterRepository.saveChapterList()
                        FileUtils.saveBookContent(
                            ChapterRepository.curBook!!.bookUrl,
                            content,
                            ChapterRepository.curBook!!.charset!!
                        )
                    }
                }

                // The tree reload and count refresh run even when nothing was selected.
                fragment.startTreeLoad()
                fragment.updateCountText()
            }

            else -> {
                ChapterRepository.chapterList.forEach { it.level = 0 }
                ChapterRepository.saveChapterList()
                fragment.startTreeLoad()
                fragment.updateCountText()
                fragment.requireContext().showToast("已重置所有层级", Toast.LENGTH_SHORT)
            }
        }
    }
}
