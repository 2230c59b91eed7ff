package com.mivavan.app.ui.book.read

class DictionaryTextParser(val activity: ReadBookActivity) {


    /**
     * Tags are removed first, then entities. &amp; is decoded after &lt; and &gt;, so "&amp;lt;"
     * becomes "&lt;" and not "<".
     */
    fun stripHtml(html: String): String {
        return html.replace(Regex("<[^>]*>"), "")
            .replace("&nbsp;", " ")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&amp;", "&")
            .replace("&quot;", "\"")
    }

    /**
     * Keeps trimmed, non-empty lines that contain none of the listed markers. Returns "" when
     * every line is dropped.
     */
    fun filterLines(text: String): String {
        val sb = StringBuilder()
        text.split("\n").forEach {
            val line = it.trim()
            if (line.length > 0 &&
                !line.contains("以上来源于") &&
                !line.contains("百科") &&
                !line.contains("baike")
            ) {
                sb.append(line).append("\n")
            }
        }
        return sb.toString().trim()
    }
}
