/*
 * Shows one book's reading statistics in a dialog, using a local HTML page in a WebView with a
 * JavaScript bridge named "Android". onFragmentCreated sets the title, adds the action bar and
 * loads the page. loadStats then hands the work to OneStatFragmentAction with code 0, while the
 * read button uses code 1. buildStatsJson gathers the figures from appDb: the book row, its hourly
 * read records and its note count. The bridge and both clients are built around the fragment
 * itself.
 */
package com.mivavan.app.ui.stats

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.data.appDb
import com.mivavan.app.databinding.WebCommonFragmentBinding
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * One book's reading statistics (arguments "book_uuid", "book_name"), opened from the statistics
 * page: the stats page in a WebView, given the book's figures once it has loaded.
 */
class OneStatFragment : BaseDialogFragment(R.layout.web_common_fragment, false) {

    val binding by viewBinding(WebCommonFragmentBinding::bind)

    /**
     * This is read from the arguments on every access, so it is never null.
     */
    val bookUuid: String get() = arguments?.getString("book_uuid").orEmpty()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.topBar.setTitle(arguments?.getString("book_name").orEmpty())
        // The book's actions: open it in the reader, delete its reading records, reset its progress.
        // They stand in a bar of their own under the title's, which they covered on a phone-width screen.
        val actions = QMUITopBarLayout(requireContext()).also { binding.rootView.addView(it, 1) }
        actions.addRightTextButton("阅读", View.generateViewId()).setOnClickListener { OneStatFragmentAction(this, 1).invoke() }
        // The clearing and resetting work runs in the fragment's lifecycleScope, which cancels it
        // when the fragment is destroyed.
        actions.addRightTextButton("清理记录", View.generateViewId()).setOnClickListener { lifecycleScope.launch { ClearReadRecordsJob(this@OneStatFragment).run() } }
        actions.addRightTextButton("进度归零", View.generateViewId()).setOnClickListener { lifecycleScope.launch { ResetBookProgressAction(this@OneStatFragment)() } }
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // This is registered before loadUrl because an interface added this way is only visible to
        // pages loaded after the call.
        binding.webView.addJavascriptInterface(StatsJsBridge(this), "Android")
        binding.webView.webViewClient = OneStatWebViewClient(this)
        binding.webView.webChromeClient = StatsChromeClient(this, 0)
        binding.webView.loadUrl("file:///android_asset/reading-stats/book.html")
    }

    fun loadStats() {
        OneStatFragmentAction(this, 0).invoke()
    }

    companion object {
        /**
         * This is a static entry, so Java code can start the load with
         * OneStatFragment.loadStats(fragment).
         */
        @JvmStatic
        fun loadStats(fragment: OneStatFragment) = fragment.loadStats()

        /**
         * The book's figures as JSON: total and per-day reading time ("week" the last 7 reading
         * days, "month" 31, "year" 366, anything else all of them), notes and progress.
         */
        suspend fun buildStatsJson(fragment: OneStatFragment, bookUuid: String, period: String): String {
            val dao = appDb.hourlyReadRecordDao
            val book = appDb.bookDao.getBookByUUID(bookUuid)
            // A book with no records reads as 0 seconds rather than null.
            val totalSeconds = dao.getTotalReadTime(bookUuid) ?: 0L
            // The period picks how many recent reading days to fetch, and -1 is passed through for
            // any other text.
            val limit = when (period) {
                "week" -> 7
                "month" -> 31
                "year" -> 366
                else -> -1
            }
            val days = JSONArray()
            for (day in dao.getRecentReadDays(bookUuid, limit)) {
                // Each day carries its seconds and its whole minutes, so 125 seconds gives minutes
                // 2 and the remainder is dropped.
                days.put(JSONObject().put("date", day.readDate).put("seconds", day.totalTime).put("minutes", day.totalTime / 60))
            }
            // Worked figures: totalSeconds 5000 gives totalHours 1 and remainingMinutes (5000 %
            // 3600) / 60 = 23. When the book is not in the database, the name falls back to the
            // "book_name" argument and progress falls back to 0.0.
            return JSONObject()
                .put("uuid", bookUuid)
                .put("name", book?.bookName ?: fragment.arguments?.getString("book_name").orEmpty())
                .put("period", period)
                .put("totalSeconds", totalSeconds)
                .put("totalHours", totalSeconds / 3600)
                .put("remainingMinutes", (totalSeconds % 3600) / 60)
                .put("progress", book?.progress ?: 0.0)
                .put("noteCount", appDb.bookNoteDao.getBookNoteCountByBookUuid(bookUuid))
                .put("dailyData", days)
                .toString()
        }
    }
}
