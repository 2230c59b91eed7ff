/*
 * Builds a throwaway book with one chapter from sample text, lays it out through
 * ChapterPageProvider, and shows the first page in the activity's pageView.
 */
package com.mivavan.app.ui.book.read.config

import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.help.book.BookParagraphs
import com.mivavan.app.ui.book.read.page.PageView
import com.mivavan.app.ui.book.read.page.entities.TextPage
import com.mivavan.app.ui.book.read.page.provider.ChapterPageProvider
import dialog.DialogUtils

// 生成预览章节并显示其第一页
suspend fun ReadStyleViewActivity.readStylePreview(
    sampleParagraphs: List<String>,
    sampleText: String
) {
    val b = Book(bookName = "预览书籍", author = "预览")
    b.bookUrl = "preview://local"
    val chapter = BookChapter(b.uuid, title = "第一章 标题颜色预览", index = 0)
    val content =
        BookParagraphs(if (sampleParagraphs.isEmpty()) DialogUtils.toParagraphs(sampleText) else sampleParagraphs)
    val tc = ChapterPageProvider.loadChapter(b, chapter, chapter.title, content, readAloud = 1)
    // If layout yields no page 0, an empty TextPage is shown instead.
    this.pageView.setPage(tc.getPage(0) ?: TextPage())
}
