/*
 * Runs one chapter-table edit, chosen by mode, against the shared state held in ChapterRepository
 * when invoked. It edits a copy of the repository's chapter list, renumbers the chapters and
 * stores the list back through saveChanges. Insert and delete also rewrite the full text and save
 * it to the book file, so that start/end offsets keep matching that text. Merging only moves a
 * boundary, so the text stays as it is and the repository is notified instead. Whatever the
 * outcome, the fragment reloads its chapter tree at the end.
 */
package com.mivavan.app.ui.book.chapter

import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.utils.FileUtils
import logging.AppLogger

/**
 * “编辑模式”下的章节操作。
 *
 * 按 mode 执行一条编辑命令：
 * - 0：在该章之前插入一份该章的副本（目录与正文同步插入）
 * - 1：将该章内容并入上一章
 * - 其他值：删除整章（目录与正文同步删除）
 *
 * 无论命令是否执行成功，最后都会让 Fragment 刷新章节列表。
 */
class ChapterEditAction(
    private val chapter: BookChapter,
    private val fragment: ChapterFragment,
    private val mode: Int,
) : () -> Unit {

    // The repository's chapter list is edited as a copy, which saveChanges stores back.
    private val chapters by lazy { ChapterRepository.chapterList.toMutableList() }
    /**
     * Reads and writes pass straight through to ChapterRepository, so assigning here changes the
     * shared count.
     */
    private var totalChapters: Int
        get() = ChapterRepository.chapterCount
        set(value) { ChapterRepository.chapterCount = value }
    private var bookContent: String
        get() = ChapterRepository.fullText
        set(value) { ChapterRepository.fullText = value }
    private val currentBook get() = ChapterRepository.curBook

    /**
     * Must run after the edits: the lazy copy is not seen by the repository until it is assigned
     * back and persisted.
     */
    private fun saveChanges() {
        ChapterRepository.chapterList = chapters
        ChapterRepository.saveChapterList()
    }

    private fun cacheChapterContent() = ChapterRepository.onChapterListChanged()

    override fun invoke() {
        val oldSize = chapters.size
        when (mode) {
            INSERT_BEFORE -> {
                // Chapters are matched by their stored index value, not by identity, and -1 means
                // no chapter has that index.
                val index = chapters.indexOfFirst { it.index == chapter.index }
                if (index < 0) {
                    AppLogger.e("insertBefore: 无法插入，未找到章节 index=${chapter.index}")
                } else if (index >= oldSize) {
                    AppLogger.e("insertBefore: 无法插入，index=$index 超出范围 (size=$oldSize)")
                } else {
                    val target = chapters[index]
                    // The copy is taken before the shift loop, so it keeps the original offsets.
                    // For example, a target at 100..300 moves to 300..500 while the copy stays at
                    // 100..300.
                    val newChapter = target.copy()
                    // 插入到当前index之前, 当前及之后所有章节的位置后移一个章节长度
                    val length = (target.end!! - target.start!!)
                    var i = index
                    while (i < chapters.size) {
                        chapters[i].start = chapters[i].start!! + length
                        chapters[i].end = chapters[i].end!! + length
                        i++
                    }
                    // 新添加的章节插入到当前的位置
                    chapters.add(index, newChapter)
                    totalChapters = chapters.size
                    // Renumbering after the insert makes each index equal to its list position
                    // again.
                    chapters.forEachIndexed { i, ch ->
                        ch.index = i
                    }
                    saveChanges()
                    // Duplicates the original chapter text at its own start, so the old text
                    // slides to where the shifted target now points.
                    val replaceText = bookContent.substring(newChapter.start!!.toInt(), newChapter.end!!.toInt())
                    val builder = StringBuilder(bookContent).apply {
                        insert(newChapter.start!!.toInt(), replaceText)
                    }
                    bookContent = builder.toString()
                    FileUtils.saveBookText(
                        currentBook!!.bookUrl,
                        bookContent,
                        currentBook!!.charset!!
                    )
                }
            }

            APPEND_TO_LAST -> {
                val index = chapters.indexOfFirst { it.index == chapter.index }
                if (index <= 0) {
                    AppLogger.e("appendToLastChapter: 无法合并，index=$index (章节未找到或是第一章)")
                } else if (index >= oldSize) {
                    AppLogger.e("appendToLastChapter: 无法合并，index=$index 超出范围 (size=$oldSize)")
                } else {
                    // The length comes from the passed chapter, not the list entry. For example, a
                    // previous chapter at 0..1000 and this one at 1000..1500 make the previous end
                    // 1500. The text is unchanged, so later offsets need no shift.
                    val length: Long = (chapter.end!! - chapter.start!!)
                    val lastChapter = chapters[index - 1]
                    lastChapter.end = lastChapter.end!! + length
                    chapters.removeAt(index)
                    totalChapters = chapters.size
                    chapters.forEachIndexed { i, ch ->
                        ch.index = i
                    }
                    saveChanges()
                    cacheChapterContent()
                }
            }

            // 其他模式: 删除整个章节
            else -> {
                val index = chapters.indexOfFirst { it.index == chapter.index }
                if (index < 0) {
                    AppLogger.e("deleteChapter: 无法删除，未找到章节 index=${chapter.index}")
                } else {
                    val target = chapters[index]
                    val start = target.start!!
                    val end = target.end!!
                    val length: Long = (end - start)
                    // Later chapters move back by the removed length. For example, deleting
                    // 100..300 turns a following 300..500 into 100..300.
                    for (i in index + 1 until chapters.size) {
                        chapters[i].start = chapters[i].start!! - length
                        chapters[i].end = chapters[i].end!! - length
                    }
                    chapters.removeAt(index)
                    totalChapters = chapters.size
                    chapters.forEachIndexed { i, ch ->
                        ch.index = i
                    }
                    saveChanges()

                    // start and end were read before any shift, so they still address the removed
                    // chapter's text.
                    val newContent = bookContent.replaceRange(start.toInt(), end.toInt(), "")
                    FileUtils.saveBookText(
                        currentBook!!.bookUrl,
                        newContent,
                        currentBook!!.charset!!
                    )
                    bookContent = newContent
                }
            }
        }
        // Runs for every mode, including after a logged failure.
        fragment.startTreeLoad()
    }

    private companion object {

        /**
         * 模式0: 在前面新添加一个章节
         */
        private const val INSERT_BEFORE = 0

        /**
         * 模式1: 将当前章节内容并入到上一章节中
         */
        private const val APPEND_TO_LAST = 1
    }


}
