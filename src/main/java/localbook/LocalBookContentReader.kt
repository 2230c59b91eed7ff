/*
 * Every public call opens the book's EPUB as a zip through epubFile, which converts Mobi-family
 * books first. The reading order is found through spine, which follows container.xml to the OPF.
 * getChapterList and getContent both index into that same spine list, so chapter index i always
 * refers to spine document i.
 */
package localbook

import appcontext.AppContextProvider
import com.meldevo.mrreader.libmobi.LibMobi
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.help.book.isEpub
import com.mivavan.app.help.book.isMobi
import org.jsoup.Jsoup
import org.jsoup.parser.Parser
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

/**
 * Text of the chapters of an EPUB book: chapter i is the i-th document of the book's spine (the
 * reading order its OPF package lists), its text taken from the XHTML body, one paragraph a line.
 * A Mobi-family book (mobi, azw, azw3) is read the same way from its EPUB conversion.
 */
object LocalBookContentReader {

    /**
     * The EPUB file the book is read from: an EPUB book's own file; for a Mobi-family book the
     * EPUB that LibMobi converted it into, kept in the app's cache ("mobi/<uuid>.epub") and made
     * again only when that copy is gone. A conversion that writes no EPUB throws.
     */
    fun epubFile(book: Book): File {
        if (!book.isMobi) {
            require(book.isEpub) { "不支持的书籍格式：${book.bookType}" }
            return File(book.bookUrl)
        }
        val epub = File(AppContextProvider.getAppContext().cacheDir, "mobi/${book.uuid}.epub")
        // The lock and the check inside it keep two threads from converting the same book at once
        // or overwriting a finished copy.
        synchronized(this) {
            if (!epub.isFile) {
                epub.parentFile!!.mkdirs()
                // A nonzero result or a missing output counts as failure; any partial file is
                // deleted so the next call tries again.
                if (LibMobi.convertToEpub(book.bookUrl, epub.path) != 0 || !epub.isFile) {
                    epub.delete()
                    throw IOException("无法转换为EPUB：${File(book.bookUrl).name}")
                }
            }
        }
        return epub
    }

    fun getContent(book: Book, chapter: BookChapter): String? {
        ZipFile(epubFile(book)).use { zip ->
            val href = spine(zip).getOrNull(chapter.index) ?: return null
            val entry = zip.getEntry(href) ?: return null
            val doc = zip.getInputStream(entry).use { Jsoup.parse(it, "UTF-8", "") }
            // Selects headings, paragraphs, divs holding no p or div (so nested text is not
            // repeated) and images; images become an <img> line with a zip path, and empty lines
            // are dropped.
            return doc.body().select("h1,h2,h3,h4,h5,h6,p,div:not(:has(p,div)),img[src]")
                .map { if (it.tagName() == "img") "<img src=\"${resolve(href, it.attr("src"))}\">" else it.text().trim() }
                .filter { it.isNotEmpty() }
                .joinToString("\n")
        }
    }

    /** The zip paths of the book's images (the src of its chapters' <img> lines), in reading order. */
    fun getImages(book: Book): List<String> {
        ZipFile(epubFile(book)).use { zip ->
            return spine(zip).flatMap { href ->
                val entry = zip.getEntry(href) ?: return@flatMap emptyList()
                val doc = zip.getInputStream(entry).use { Jsoup.parse(it, "UTF-8", "") }
                doc.body().select("img[src]").map { resolve(href, it.attr("src")) }
            }.distinct()
        }
    }

    /** The zip path of [src] as written in the document at zip path [href]. */
    private fun resolve(href: String, src: String): String =
        java.net.URI(null, href, null).resolve(java.net.URI(null, src, null)).path

    /**
     * The chapters of an EPUB book, one per spine document (the numbering getContent reads by),
     * titled by the document's first heading, else its <title>.
     */
    fun getChapterList(book: Book): ArrayList<BookChapter> {
        ZipFile(epubFile(book)).use { zip ->
            return spine(zip).mapIndexedTo(ArrayList()) { i, href ->
                val doc = zip.getEntry(href)?.let { e -> zip.getInputStream(e).use { Jsoup.parse(it, "UTF-8", "") } }
                val title = doc?.selectFirst("h1,h2,h3,h4,h5,h6")?.text()?.trim().takeUnless { it.isNullOrEmpty() }
                    ?: doc?.title()?.trim().takeUnless { it.isNullOrEmpty() }
                    ?: "第${i + 1}章"
                BookChapter(bookUuid = book.uuid, title = title, index = i)
            }
        }
    }

    /** The zip paths of the spine's documents, in reading order. */
    private fun spine(zip: ZipFile): List<String> {
        fun xml(path: String) = zip.getInputStream(zip.getEntry(path)).use { Jsoup.parse(it, "UTF-8", "", Parser.xmlParser()) }
        // The !! throws when container.xml has no rootfile element.
        val opfPath = xml("META-INF/container.xml").selectFirst("rootfile")!!.attr("full-path")
        // Example: "OEBPS/content.opf" gives the prefix "OEBPS/", and "content.opf" gives "".
        val base = opfPath.substringBeforeLast('/', "").let { if (it.isEmpty()) it else "$it/" }
        val opf = xml(opfPath)
        val items = opf.select("manifest > item").associate { it.attr("id") to it.attr("href") }
        // itemrefs whose idref has no manifest item are dropped, which shifts the later indices
        // down.
        return opf.select("spine > itemref").mapNotNull { items[it.attr("idref")] }.map { base + it }
    }
}
