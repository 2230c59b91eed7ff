/*
 * parse and parseChapters pick a reader by book type. For txt books, getLocalTxtChapterList reads
 * the whole file into memory and hands it to splitChapters, which scans it line by line against
 * the title pattern. splitPieces is the fallback when no line matches.
 */
package localbook

import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.help.book.isEpub
import com.mivavan.app.help.book.isMobi
import com.mivavan.app.help.book.isUmd
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Splits a local txt book into chapters. A line is a chapter title when it matches the book's
 * chapter pattern as a whole (the built-in rule when the book has none). Chapter start and end are
 * character offsets in the book text read with the book's charset; text before the first title
 * becomes the chapter "简介". A book without any title line is cut into pieces of about
 * [PIECE_LENGTH] characters at line ends.
 */
object ChapterParser {

    /** 第…章/卷/部/篇/集/节/回, 序章, 楔子, 正文, 终章, 后记, 番外. */
    const val DEFAULT_PATTERN =
        "^.{0,10}(序章|楔子|正文(?!完|结)|终章|(?<!然|以)后记(?!得|忆|住)|番外|第[0-9１２３４５６７８９０\u3000 零两○〇一二三四五六七八九十百千壹贰叁肆伍陆柒捌玖拾佰仟廿卅]+([章卷部篇]|集(?!团|体|合|中)|节(?!课)|回(?!合))).{0,30}$"

    /**
     * This is a minimum length: a piece runs to the first line end at or after start +
     * PIECE_LENGTH, so every piece but the last is at least this long.
     */
    const val PIECE_LENGTH = 10000

    fun getBookInputStream(book: Book): InputStream = FileInputStream(File(book.bookUrl))

    fun parse(book: Book): List<BookChapter> = parseChapters(book)

    /**
     * The book's chapters as the chapter list loads them: EPUB (and Mobi-family books, through
     * their EPUB conversion) by its spine, UMD by its own list, else as txt.
     */
    fun parseChapters(book: Book): List<BookChapter> = when {
        book.isEpub || book.isMobi -> LocalBookContentReader.getChapterList(book)
        book.isUmd -> UmdUriUtils.getUmdChapterList(book)
        else -> getLocalTxtChapterList(book)
    }

    fun getLocalTxtChapterList(book: Book): ArrayList<BookChapter> {
        val text = InputStreamReader(getBookInputStream(book), book.fileCharset()).use { it.readText() }
        // A blank chapterPattern on the book falls back to DEFAULT_PATTERN.
        return splitChapters(book.uuid, text, book.chapterPattern.ifBlank { DEFAULT_PATTERN })
    }

    fun splitChapters(bookUuid: String, text: String, pattern: String): ArrayList<BookChapter> {
        // Matching ignores case, and matches() must cover the whole line, not just part of it.
        val regex = pattern.toRegex(RegexOption.IGNORE_CASE)
        val chapters = ArrayList<BookChapter>()
        var lineStart = 0
        // The <= lets a final line with no trailing newline be checked; when the text ends with
        // '\n', the last pass sees an empty line and skips it as blank.
        while (lineStart <= text.length) {
            val newline = text.indexOf('\n', lineStart).let { if (it < 0) text.length else it }
            // removeSuffix drops the '\r' of CRLF line ends before matching.
            val line = text.substring(lineStart, newline).removeSuffix("\r")
            if (line.isNotBlank() && regex.matches(line)) {
                // The start skips leading whitespace. Example: "  第1章" at lineStart 100 starts at
                // 102.
                val start = lineStart + (line.length - line.trimStart().length)
                // The intro is added only before the first title and only if non-blank text
                // precedes it; the first title then gets index 1, because the index is
                // chapters.size.
                if (chapters.isEmpty() && start > 0 && text.substring(0, start).isNotBlank()) {
                    chapters.add(BookChapter(bookUuid, "简介", 0, 0L, start.toLong()))
                }
                // The previous chapter ends exactly where this title begins.
                chapters.lastOrNull()?.end = start.toLong()
                chapters.add(BookChapter(bookUuid, line.trim(), chapters.size, start.toLong(), null))
            }
            lineStart = newline + 1
        }
        if (chapters.isEmpty()) return splitPieces(bookUuid, text)
        chapters.last().end = text.length.toLong()
        return chapters
    }

    private fun splitPieces(bookUuid: String, text: String): ArrayList<BookChapter> {
        val chapters = ArrayList<BookChapter>()
        var start = 0
        while (start < text.length) {
            var end = minOf(start + PIECE_LENGTH, text.length)
            if (end < text.length) {
                // Example: in 25000 characters with the next newline at 10040, the first piece is
                // 0 to 10041, and the next piece starts at 10041.
                val newline = text.indexOf('\n', end)
                end = if (newline < 0) text.length else newline + 1
            }
            chapters.add(BookChapter(bookUuid, "第${chapters.size + 1}章", chapters.size, start.toLong(), end.toLong()))
            start = end
        }
        return chapters
    }
}
