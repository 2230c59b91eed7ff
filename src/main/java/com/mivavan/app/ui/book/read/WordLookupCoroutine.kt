/*
 * Fetches a dictionary page for a word on the IO dispatcher. It turns the chosen slice of the HTML
 * into plain, filtered lines and shows them in resultView on the main thread. The caller supplies
 * the URL, the markers around the wanted section, and a DictionaryTextParser; stripHtml always
 * runs before filterLines. For type 0, a second page is fetched and its text is placed above the
 * first. The view is hidden when there is no text, when the first response is not successful, or
 * when an exception is thrown. The launched Job is returned to the caller.
 */
package com.mivavan.app.ui.book.read

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

fun CoroutineScope.wordLookupCoroutine(
    searchUrl: String,
    parser: DictionaryTextParser,
    detailStart: String,
    detailEnd: String,
    type: Int,
    word: String,
    resultView: TextView
): Job {
    return this.launch(Dispatchers.IO) {
        try {
            val request =
                Request.Builder().url(searchUrl).addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36")
                    .build()
            val response = OkHttpClient().newCall(request).execute()

            if (response.isSuccessful) {
                val html = response.body?.string() ?: ""

                // Cut out the part between the start and end markers; keep the whole page if the start marker is missing
                val titleIdx = html.indexOf(detailStart)
                val baikeContent =
                    if (titleIdx != -1) {
                        val section = html.substring(titleIdx)
                        // The end marker is searched for only after the start marker, so an
                        // earlier occurrence of it in the page is ignored.
                        val endIdx = section.indexOf(detailEnd)
                        if (endIdx != -1) {
                            // The marker stays: stripHtml drops it with the rest of its tag ("<ul"
                            // is only the start of "<ul>"). With section "<b>text</b>", start
                            // "<b>" and end "</b>", the result is "text".
                            section.substring(0, endIdx)
                        } else {
                            section
                        }
                    } else {
                        html
                    }

                val plainText = parser.stripHtml(baikeContent)
                val result = parser.filterLines(plainText)
                var detail: String? = result
                // The second lookup runs only for type 0 and only when the first result has text.
                // If its response is not successful or yields no text, detail stays unchanged.
                if (type == 0 && !result.isNullOrBlank()) {
                    val extraUrl =
                        System.getProperty("dictionary.url", "http://m.youdao.com") + "/singledict?q=${word}&dict=baike&le=eng&more=false"
                    val extraRequest =
                        Request.Builder().url(extraUrl)
                            .addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36").build()
                    val extraResponse = OkHttpClient().newCall(extraRequest).execute()
                    if (extraResponse.isSuccessful) {
                        val extraHtml = extraResponse.body?.string() ?: ""
                        val extraPlain = parser.stripHtml(extraHtml)
                        val extraFiltered = parser.filterLines(extraPlain)
                        if (extraFiltered.isNotBlank()) {
                            // The second page's text comes first, then a blank line, then the
                            // first page's text. For example, "B" from this page and "A" from the
                            // first give "B\n\nA".
                            detail = extraFiltered + "\n\n" + detail
                        }
                    }
                }

                // The UI changes run as child coroutines on Main, because a TextView may only be
                // changed on the main thread.
                launch(Dispatchers.Main) {
                    if (!detail.isNullOrBlank()) {
                        resultView.text = detail
                        resultView.visibility = View.VISIBLE
                    } else {
                        resultView.visibility = View.GONE
                    }
                }
            } else {
                launch(Dispatchers.Main) {
                    resultView.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            // An exception in either request hides the view, even when the first page already
            // produced text.
            launch(Dispatchers.Main) {
                resultView.visibility = View.GONE
            }
        }
    }
}
