/*
 * Turns a chapter's paragraphs into TextPage objects for the reading view. upStyle builds paints
 * and spacing from the reading config, upLayout turns the view size into a visible area, and
 * loadChapter uses both to break each paragraph into lines and fill pages. The layout state is
 * shared and global, so it must be current before loadChapter runs; a running character offset
 * links every line and page to the chapter text.
 */
package com.mivavan.app.ui.book.read.page.provider

import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue
import appcontext.AppContextProvider
import com.github.liuyueyi.quick.transfer.ChineseUtils
import com.mivavan.app.utils.CommonUtils
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.help.book.BookParagraphs
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.chapter.ChapterEditActivity
import com.mivavan.app.ui.book.read.ReadImageUtils
import com.mivavan.app.ui.book.read.page.entities.TextChapter
import com.mivavan.app.ui.book.read.page.entities.TextLine
import com.mivavan.app.ui.book.read.page.entities.TextPage
import com.mivavan.app.ui.book.read.page.entities.TextParagraph
import com.mivavan.app.ui.book.read.page.entities.column.ImageColumn
import com.mivavan.app.ui.book.read.page.entities.column.TextColumn

/**
 * Lays chapter text out into pages of the reading view: lines are broken to the visible width and
 * pages filled to the visible height. Character positions of lines and pages count in the chapter
 * text, paragraph breaks included, so they match the chapter content.
 */
object ChapterPageProvider {

    /**
     * Set by PageFontProvider.upSize; upLayout derives the visible area from these values.
     */
    var viewWidth = 0
    var viewHeight = 0

    var paddingLeft = 0
    var paddingTop = 0
    var paddingRight = 0
    var paddingBottom = 0

    /**
     * The line width and page height that loadChapter fills; coerced to 0 or more.
     */
    var visibleWidth = 0
    var visibleHeight = 0

    /** Extra space below each line and each paragraph, in pixels. */
    var lineSpacingExtra = 0f
    var paragraphSpacing = 0f

    /** Extra space below the chapter title (in place of the paragraph spacing), in pixels. */
    var titleBottomSpacing = 0f

    /** Extra space after each character, in ems of its paint: 字符间距 / 100 (100 adds one character's width). */
    var letterSpacing = 0f

    /** Width of the two-character indent of a paragraph's first line. */
    var indentWidth = 0f

    /**
     * Both paints are replaced, not changed in place, each time upStyle runs.
     */
    var titlePaint: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    var contentPaint: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

    /**
     * Builds paints and spacing on first use. The visible area stays 0 until a view size arrives
     * through upSize.
     */
    init {
        upStyle()
    }

    /**
     * Converts through the app context's display metrics; sp also follows the user's font scale.
     */
    private fun dp(value: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value, AppContextProvider.getContext().resources.displayMetrics
    )

    private fun sp(value: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, value, AppContextProvider.getContext().resources.displayMetrics
    )

    /** Takes fonts, sizes, colours and spacing from the reading config, then the layout. */
    fun upStyle() {
        // Reads the typeface PageFontProvider already holds, so that object must run its own
        // upStyle first; updateStyle calls the two in that order.
        val typeface = PageFontProvider.typeface
        contentPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            this.typeface = typeface
            textSize = sp(ReadBookConfig.contentFontSize.toFloat())
            color = ReadBookConfig.contentColor
        }
        titlePaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            // The title uses its own font when one is configured, otherwise the content typeface,
            // and it is always bold.
            this.typeface = Typeface.create(PageFontProvider.fontOf(ReadBookConfig.titleFont) ?: typeface, Typeface.BOLD)
            textSize = sp(ReadBookConfig.titleFontSize.toFloat())
            color = ReadBookConfig.titleColor
        }
        lineSpacingExtra = dp(ReadBookConfig.lineSpace.toFloat())
        // Paragraph spacing comes from the current config when custom adjustment is on, otherwise
        // from the shared config.
        val adjust = if (ReadBookConfig.useCustomAdjust) ReadBookConfig.curConfig else ReadBookConfig.shareConfig
        paragraphSpacing = dp(adjust.paragraphSpace.toFloat())
        titleBottomSpacing = dp(ReadBookConfig.titleBottomSpaceToContent.toFloat())
        // For example, a wordSpace of 20 gives 0.2, which adds 9.6 px after each character at a 48
        // px text size.
        letterSpacing = ReadBookConfig.wordSpace / 100f
        // Two ideographic spaces plus their spacing, so the indent is as wide as two full-width
        // characters would take. At 48 px with 0.2 spacing that is about 96 + 19.2 px.
        indentWidth = contentPaint.measureText("\u3000\u3000") + 2 * contentPaint.textSize * letterSpacing
        // Padding also comes from the config, so the layout is refreshed last.
        upLayout()
    }

    /** Recomputes the padding and the visible area from the view size. */
    fun upLayout() {
        // The same horizontal space is used on both sides.
        val horizontal = dp(ReadBookConfig.contentHorSpace.toFloat()).toInt()
        paddingLeft = horizontal
        paddingRight = horizontal
        paddingTop = dp(ReadBookConfig.contentTopSpaceToInfo.toFloat()).toInt()
        paddingBottom = dp(ReadBookConfig.contentBottomSpaceToInfo.toFloat()).toInt()
        // For example, a 1080 px view with 48 px padding on each side leaves 984 px for the lines.
        visibleWidth = (viewWidth - paddingLeft - paddingRight).coerceAtLeast(0)
        visibleHeight = (viewHeight - paddingTop - paddingBottom).coerceAtLeast(0)
    }

    /**
     * Lays [content] out into the pages of [chapter]. A paragraph equal to [title] is drawn as the
     * title; blank paragraphs take no line but keep their place in the character count. readAloud
     * is the line to mark as being read aloud on the first page, -1 or 0 for none. Each character
     * that a note of the chapter covers carries that note (the newest, where notes overlap).
     * 段落重排 (the book's shouldCustomFormat 1) mends lines broken inside a paragraph as the chapter
     * editor's 修复错误断行 does, and 简繁 (chineseConverterType) converts title and text; the file stays.
     */
    fun loadChapter(
        book: Book,
        chapter: BookChapter,
        chapterTitle: String,
        content: BookParagraphs,
        readAloud: Int = 0,
        chaptersSize: Int = 0,
    ): TextChapter {
        // The title is converted like the text, so the title comparison below compares the same
        // script.
        val title = convert(chapterTitle)
        // Paragraphs are merged before conversion, so all chapter positions count the merged text.
        val text = content.toString().let { if (book.shouldCustomFormat == 1) ChapterEditActivity.mergeParagraphs(it) else it }
        // The split removes only '\n'; a '\r' before it stays in raw and is counted back in
        // through tail.
        val texts = convert(text).split("\n")
        val pages = arrayListOf<TextPage>()
        val paragraphs = arrayListOf<TextParagraph>()
        val width = visibleWidth.toFloat()
        val height = visibleHeight.toFloat()
        // The first page starts at chapter offset 0; each later page starts at the offset where
        // the previous one broke.
        var page = TextPage(title = title, chapterIndex = chapter.index)
        val pageText = StringBuilder()
        var y = 0f
        // position is the chapter offset of the next character. It advances over characters, image
        // tags and paragraph breaks alike.
        var position = 0
        // Only the first non-blank paragraph can be the title: titleDone is set once any non-blank
        // paragraph has passed.
        var titleDone = false
        @Suppress("UNCHECKED_CAST")
        val notes = CommonUtils.annotationCacheOf(book.uuid).notesByChapter[chapter.index] as? List<BookNote> ?: emptyList()
        texts.forEachIndexed { index, raw ->
            val display = raw.trimEnd('\r')
            // Both sides are trimmed, so surrounding spaces do not stop a title match.
            val isTitle = !titleDone && display.isNotBlank() && display.trim() == title.trim()
            if (display.isNotBlank()) titleDone = true
            val paint = if (isTitle) titlePaint else contentPaint
            val fm = paint.fontMetrics
            // ascent is negative, so this is the full height of one line of this paint.
            val lineHeight = fm.descent - fm.ascent
            val spacing = paint.textSize * letterSpacing
            // Blank paragraphs are never added to paragraphs, so paragraph numbers count only
            // paragraphs that got lines.
            val paragraph = TextParagraph(paragraphs.size + 1)
            var start = 0
            // The trimmed paragraph must consist of the image tag alone to be drawn as an image.
            imageSrc(display)?.let { src ->
                // an image paragraph: one line of the image's height, scaled to the visible width
                val (w, h) = imageSize(book, src, width, height)
                // Starts a new page when the image would run past the bottom; an empty page takes
                // it anyway, so no empty page is ever closed.
                if (y + h > height && page.lines.isNotEmpty()) {
                    page.text = pageText.toString()
                    page.height = y
                    pages.add(page)
                    page = TextPage(title = title, chapterIndex = chapter.index, chapterPosition = position)
                    pageText.setLength(0)
                    y = 0f
                }
                val line = TextLine(text = display, lineTop = y, lineBase = y + h, lineBottom = y + h,
                    paragraphNum = paragraph.num, chapterPosition = position, pagePosition = pageText.length)
                // Centres the image: with a width of 984 and w = 600 it spans 192 to 792.
                line.columns.add(ImageColumn((width - w) / 2, (width + w) / 2, src))
                page.lines.add(line)
                paragraph.lines.add(line)
                pageText.append(display)
                // The tag text counts in chapter positions even though it is drawn as a picture.
                position += display.length
                // Moving start to the end makes the text loop below skip this paragraph.
                start = display.length
                y += h + lineSpacingExtra
            }
            // A blank paragraph gets no line here, but its tail is still counted below.
            while (start < display.length && display.isNotBlank()) {
                // Only the first line of a non-title paragraph is indented, and only when the
                // paragraph does not already begin with whitespace.
                val indent = if (start == 0 && !isTitle && !display[0].isWhitespace()) indentWidth else 0f
                // breakText cannot account for added spacing, so fitCount is used when spacing is
                // on. The width is kept at 1 or more.
                var count = if (spacing > 0) fitCount(paint, display, start, (width - indent).coerceAtLeast(1f), spacing)
                else paint.breakText(display, start, display.length, true, (width - indent).coerceAtLeast(1f), null)
                // Forces at least one character per line so a character wider than the line still
                // advances start and the loop ends.
                if (count <= 0) count = 1
                // Uses the same page-break rule as for images, checked before the line is placed.
                if (y + lineHeight > height && page.lines.isNotEmpty()) {
                    page.text = pageText.toString()
                    page.height = y
                    pages.add(page)
                    page = TextPage(title = title, chapterIndex = chapter.index, chapterPosition = position)
                    pageText.setLength(0)
                    y = 0f
                }
                val lineText = display.substring(start, start + count)
                // The baseline lies -ascent below the line top.
                val line = TextLine(
                    text = lineText,
                    lineTop = y,
                    lineBase = y - fm.ascent,
                    lineBottom = y + lineHeight,
                    isTitle = isTitle,
                    paragraphNum = paragraph.num,
                    chapterPosition = position,
                    pagePosition = pageText.length,
                )
                // 文字两端对齐: a full line that is not its paragraph's last spreads its characters to the right edge;
                // other lines follow each character with 字符间距
                val widths = lineText.map { paint.measureText(it.toString()) }
                // Justification spreads the leftover width over the count - 1 gaps. For example, a
                // width of 984 holding 20 characters of 48 px leaves 24 px, which gives gaps of
                // about 1.26 px. A paragraph's last line, and a line of one character, keep the
                // plain spacing.
                val gap = if (ReadBookConfig.textJustify && start + count < display.length && count > 1) (width - indent - widths.sum()) / (count - 1) else spacing
                var x = indent
                lineText.forEachIndexed { i, char ->
                    val w = widths[i]
                    line.columns.add(TextColumn(x, x + w, char.toString()).apply {
                        // position + i is this character's chapter offset. A note covers it when
                        // that offset, less the note's chapterLocation, is an index of its
                        // selected text: a note at 100 with five characters covers 100 to 104. The
                        // first such note in list order is used.
                        bookmark = notes.firstOrNull { position + i - it.chapterLocation in it.selectedTextContent.indices }
                    })
                    x += w + gap
                }
                page.lines.add(line)
                paragraph.lines.add(line)
                pageText.append(lineText)
                // The line's characters advance the chapter offset, the paragraph cursor and the
                // page height.
                position += count
                start += count
                y += lineHeight + lineSpacingExtra
            }
            // Only paragraphs that got lines are marked as ended, get their trailing space and
            // join the paragraph list.
            paragraph.lines.lastOrNull()?.let {
                it.isParagraphEnd = true
                y += if (it.isTitle) titleBottomSpacing else paragraphSpacing
                paragraphs.add(paragraph)
            }
            // the paragraph break (and a '\r' before it) count as chapter text too
            val tail = raw.substring(display.length) + if (index < texts.lastIndex) "\n" else ""
            pageText.append(tail)
            position += tail.length
        }
        // The last page is always added, so an empty chapter still yields one page with no lines.
        page.text = pageText.toString()
        page.height = y
        pages.add(page)
        // Indices and page counts can be set only once every page exists.
        pages.forEachIndexed { index, textPage ->
            textPage.index = index
            textPage.pageSize = pages.size
            textPage.chapterSize = chaptersSize
        }
        // readAloud counts from 1, so 3 marks line index 2. The first page always exists.
        if (readAloud > 0) pages.first().aloudLineIndex = readAloud - 1
        return TextChapter(chapter, chapter.index, title, pages, chaptersSize, paragraphs)
    }

    /** [text] as 简繁 shows it: 1 traditional to simplified, 2 simplified to traditional, else unchanged. */
    private fun convert(text: String): String =
        when (com.bumptech.glide.c.P(AppContextProvider.getContext(), "chineseConverterType", 0)) {
            // Any other value leaves the text unchanged.
            1 -> ChineseUtils.t2s(text)
            2 -> ChineseUtils.s2t(text)
            else -> text
        }

    /** How many characters of [text] from [start] fit in [width], each followed by [spacing]. */
    private fun fitCount(paint: TextPaint, text: String, start: Int, width: Float, spacing: Float): Int {
        // Measures one character at a time, so kerning between characters is not counted. Spacing
        // after the last fitted character does not count against the width. With a width of 100,
        // characters 30 wide and spacing 5, the loop fits 3. It returns 0 when the first character
        // is already too wide.
        var x = 0f
        var end = start
        while (end < text.length) {
            val w = paint.measureText(text, end, end + 1)
            if (x + w > width) break
            x += w + spacing
            end++
        }
        return end - start
    }

    /**
     * Matches only this exact form, with double quotes and a non-empty src.
     */
    private val imageTag = Regex("""<img src="([^"]+)">""")

    /** The src of a paragraph that is an image (<img src="...">), else null. */
    private fun imageSrc(paragraph: String): String? = imageTag.matchEntire(paragraph.trim())?.groupValues?.get(1)

    /** The drawn width and height of image [src] of [book]: its size, shrunk to fit the page. */
    private fun imageSize(book: Book, src: String, width: Float, height: Float): Pair<Float, Float> {
        // inJustDecodeBounds reads only the image size, without decoding its pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(ReadImageUtils.cacheImage(book, src).path, options)
        // Without a readable size, the image takes the full width at a 4:3 ratio: 984 wide gives
        // 738 high.
        if (options.outWidth <= 0 || options.outHeight <= 0) return width to width * 3 / 4
        // The scale never goes above 1, so images only shrink. A 2000×1000 image in a 984×1800
        // area gets scale 0.492 and is drawn 984×492.
        val scale = minOf(1f, width / options.outWidth, height / options.outHeight)
        return options.outWidth * scale to options.outHeight * scale
    }
}
