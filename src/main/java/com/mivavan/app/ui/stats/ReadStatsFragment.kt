package com.mivavan.app.ui.stats

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.mivavan.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.databinding.WebCommonFragmentBinding
import com.mivavan.app.help.book.BookUriHelper
import com.mivavan.app.ui.browser.VisibleWebView
import com.mivavan.app.utils.setup
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ReadStatsFragment : BaseFragment(R.layout.web_common_fragment) {

    val binding by viewBinding(WebCommonFragmentBinding::bind)
    lateinit var activeWebView: VisibleWebView
    /**
     * The pattern yields zero-padded keys such as 2024-03-05, and getWeekStatsJson matches these
     * against the readDate values the DAO returns, so both must use this form.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Lazy, so a single bridge per fragment is created the first time onFragmentCreated registers
     * it.
     */
    private val jsInterface: JsBridge by lazy {
        JsBridge(this)
    }

    /**
     * Get day statistics as JSON
     */
    suspend fun getDayStatsJson(date: String): String {
        val result = JSONObject()
        val db = appDb.hourlyReadRecordDao
        
        // A null sum, when the date has no rows, becomes 0. For example, 5025 seconds gives
        // totalMinutes 83, totalHours 1 and remainingMinutes 23, because 5025 % 3600 = 1425 and
        // 1425 / 60 = 23.
        val totalSeconds = db.getAllBooksReadTimeByDate(date) ?: 0L
        result.put("totalSeconds", totalSeconds)
        result.put("totalMinutes", totalSeconds / 60)
        result.put("totalHours", totalSeconds / 3600)
        result.put("remainingMinutes", (totalSeconds % 3600) / 60)
        
        // The DAO is asked for at most 100 per-book rows, so bookCount here never exceeds 100.
        val bookRecords = db.getBookReadTimeByDate(date, 100)
        result.put("bookCount", bookRecords.size)
        
        // The note count comes from getBookNoteCount with no date argument, so every period method
        // reports the same figure.
        result.put("noteCount", appDb.bookNoteDao.getBookNoteCount())
        
        val hourlyData = db.getHourlyDistribution(date)
        // Hours with no rows are missing from the map, so the loop still emits exactly 24 slots
        // and fills those gaps with 0. Minutes are truncated, so 119 seconds becomes 1.
        val hourlyMap = hourlyData.associateBy { it.readHour }
        val hourlyArray = JSONArray()
        for (h in 0..23) {
            val record = hourlyMap[h]
            val mins = if (record != null) record.totalTime / 60 else 0L
            hourlyArray.put(mins)
        }
        result.put("hourlyData", hourlyArray)
        
        // The top ten follow whatever order getBookReadTimeByDate returns.
        val topBooks = bookRecords.take(10)
        val bookMap = loadBookMap(topBooks.map { it.bookUuid })
        val topArray = JSONArray()
        for (record in topBooks) {
            val obj = JSONObject()
            val book = bookMap[record.bookUuid]
            obj.put("uuid", record.bookUuid)
            // If the book row is gone, the entry keeps its uuid and read time but gets this
            // placeholder name, progress 0.0 and an empty cover URL.
            obj.put("name", book?.bookName ?: "未知书籍")
            obj.put("readSeconds", record.totalTime)
            obj.put("readMinutes", record.totalTime / 60)
            obj.put("progress", book?.progress ?: 0.0)
            val coverUrl = getCoverUrl(book)
            obj.put("coverUrl", coverUrl)
            topArray.put(obj)
        }
        result.put("books", topArray)
        result.put("date", date)
        return result.toString()
    }

    /**
     * Get month statistics as JSON
     */
    suspend fun getMonthStatsJson(year: Int, month: Int): String {
        val result = JSONObject()

        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, hence month - 1. Pinning day 1 lets getActualMaximum
        // return that month's length, so month 2 of a leap year gives maxDay 29.
        calendar.set(year, month - 1, 1)
        val maxDay = calendar.getActualMaximum(Calendar.DATE)
        // Zero-padding keeps the range bounds and the per-day keys in the same yyyy-MM-dd form as
        // readDate, so both string comparison and map lookup line up.
        val startDate = String.format("%04d-%02d-01", year, month)
        val endDate = String.format("%04d-%02d-%02d", year, month, maxDay)

        val db = appDb.hourlyReadRecordDao

        val dailyData = db.getDailyReadTimeInRange(startDate, endDate).associateBy { it.readDate }
        val totalSeconds = db.getTotalReadTimeInRange(startDate, endDate) ?: 0L
        // Null when the month has no records, so maxDaySeconds falls back to 0.
        val maxDayData = db.getMaxDayInRange(startDate, endDate)
        val maxDaySeconds = maxDayData?.totalTime ?: 0L

        result.put("year", year)
        result.put("month", month)
        result.put("totalSeconds", totalSeconds)
        result.put("totalHours", totalSeconds / 3600)
        result.put("remainingMinutes", (totalSeconds % 3600) / 60)
        result.put("maxDaySeconds", maxDaySeconds)
        result.put("maxDayHours", maxDaySeconds / 3600)
        result.put("maxDayMinutes", (maxDaySeconds % 3600) / 60)

        val dailyArray = JSONArray()
        // Every day of the month gets a slot, in minutes, with 0 for days absent from dailyData.
        // The array length therefore equals maxDay.
        for (day in 1..maxDay) {
            val dateKey = String.format("%04d-%02d-%02d", year, month, day)
            val record = dailyData[dateKey]
            dailyArray.put(record?.let { it.totalTime / 60 } ?: 0L)
        }
        result.put("dailyData", dailyArray)

        // Unlike the day query, this call has no limit, so bookCount is the full number of rows
        // returned for the range.
        val books = db.getBookReadTimeInRange(startDate, endDate)
        result.put("bookCount", books.size)

        result.put("noteCount", appDb.bookNoteDao.getBookNoteCount())

        // take(10) on the same list here and in the loop yields the same ten rows, so every
        // looked-up uuid lines up with an entry.
        val bookMap = loadBookMap(books.take(10).map { it.bookUuid })
        val topArray = JSONArray()
        for (record in books.take(10)) {
            val obj = JSONObject()
            val book = bookMap[record.bookUuid]
            obj.put("uuid", record.bookUuid)
            obj.put("name", book?.bookName ?: "未知书籍")
            obj.put("readSeconds", record.totalTime)
            obj.put("readMinutes", record.totalTime / 60)
            obj.put("readHours", record.totalTime / 3600)
            obj.put("progress", book?.progress ?: 0.0)
            val coverUrl = getCoverUrl(book)
            obj.put("coverUrl", coverUrl)
            topArray.put(obj)
        }
        result.put("books", topArray)

        return result.toString()
    }

    /**
     * Get total/all-time statistics as JSON
     */
    suspend fun getTotalStatsJson(): String {
        val result = JSONObject()
        
        // Use local database for statistics
        val db = appDb.hourlyReadRecordDao
        
        // Total read time
        val totalSeconds = db.getTotalReadTime() ?: 0L
        result.put("totalSeconds", totalSeconds)
        result.put("totalHours", totalSeconds / 3600)
        // Counts whole 24-hour spans of reading, so 90000 seconds gives totalDays 1.
        result.put("totalDays", totalSeconds / 86400)
        
        // Book count
        val bookCount = appDb.bookDao.getAllBookCount()
        result.put("bookCount", bookCount)
        
        // Note count
        val noteCount = appDb.bookNoteDao.getBookNoteCount()
        result.put("noteCount", noteCount)
        
        // Top books by read time
        val topBooks = db.getTopBooksByReadTime(10)
        val bookMap = loadBookMap(topBooks.map { it.bookUuid })
        
        val booksArray = JSONArray()
        for (record in topBooks) {
            val obj = JSONObject()
            val book = bookMap[record.bookUuid]
            obj.put("uuid", record.bookUuid)
            obj.put("name", book?.bookName ?: "未知书籍")
            obj.put("readSeconds", record.totalTime)
            obj.put("readHours", record.totalTime / 3600)
            obj.put("progress", book?.progress ?: 0.0)
            val coverUrl = getCoverUrl(book)
            obj.put("coverUrl", coverUrl)
            booksArray.put(obj)
        }
        result.put("books", booksArray)
        
        // Yearly data
        val currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        // Lookups use the plain year string, so a yearly row only matches when its readDate holds
        // just the year. Values are whole hours, with 0 for years without rows.
        val yearlyData = db.getYearlyReadTime().associateBy { it.readDate }
        val yearlyArray = JSONArray()
        val labelsArray = JSONArray()
        for (year in currentYear - 4..currentYear) {
            labelsArray.put(year.toString())
            val record = yearlyData[year.toString()]
            yearlyArray.put(if (record != null) record.totalTime / 3600 else 0L)
        }
        result.put("yearlyData", yearlyArray)
        result.put("yearLabels", labelsArray)
        
        return result.toString()
    }

    /**
     * Get week statistics as JSON
     */
    suspend fun getWeekStatsJson(startDate: String): String {
        val result = JSONObject()

        // Calculate end date (6 days after start)
        val calendar = Calendar.getInstance()
        try {
            // A null parse result or a parse exception both make the method return an empty JSON
            // object instead of throwing to the caller.
            val start = dateFormat.parse(startDate) ?: return "{}"
            calendar.time = start
        } catch (e: Exception) {
            return "{}"
        }
        // The end date is computed on a separate Calendar so that calendar still points at the
        // start day for the daily loop below.
        val calendarEnd = Calendar.getInstance()
        calendarEnd.time = calendar.time
        // Adding 6 days gives an inclusive seven-day range: a start on the 1st ends on the 7th.
        calendarEnd.add(Calendar.DATE, 6)
        val endDate = dateFormat.format(calendarEnd.time)

        val db = appDb.hourlyReadRecordDao

        // Get daily data for the week
        val dailyData = db.getDailyReadTimeInRange(startDate, endDate).associateBy { it.readDate }

        // Calculate total and max day
        val totalSeconds = db.getTotalReadTimeInRange(startDate, endDate) ?: 0L
        val maxDayData = db.getMaxDayInRange(startDate, endDate)
        val maxDaySeconds = maxDayData?.totalTime ?: 0L

        result.put("totalSeconds", totalSeconds)
        result.put("totalHours", totalSeconds / 3600)
        result.put("remainingMinutes", (totalSeconds % 3600) / 60)
        result.put("maxDaySeconds", maxDaySeconds)
        result.put("maxDayHours", maxDaySeconds / 3600)
        result.put("maxDayMinutes", (maxDaySeconds % 3600) / 60)

        // Build daily array
        val dailyArray = JSONArray()
        // Walks the seven days from the start, formatting each day with the same dateFormat so the
        // keys match dailyData. Each step advances calendar by one day.
        for (i in 0..6) {
            val dateStr = dateFormat.format(calendar.time)
            val record = dailyData[dateStr]
            dailyArray.put(if (record != null) record.totalTime / 60 else 0L)
            calendar.add(Calendar.DATE, 1)
        }
        result.put("dailyData", dailyArray)

        // Get top books
        val books = db.getBookReadTimeInRange(startDate, endDate)
        result.put("bookCount", books.size)
        
        // Get note count
        val noteCount = appDb.bookNoteDao.getBookNoteCount()
        result.put("noteCount", noteCount)
        
        val bookMap = loadBookMap(books.take(10).map { it.bookUuid })
        val booksArray = JSONArray()
        for (record in books.take(10)) {
            val obj = JSONObject()
            val book = bookMap[record.bookUuid]
            obj.put("uuid", record.bookUuid)
            obj.put("name", book?.bookName ?: "未知书籍")
            obj.put("readSeconds", record.totalTime)
            obj.put("readMinutes", record.totalTime / 60)
            obj.put("readHours", record.totalTime / 3600)
            obj.put("progress", book?.progress ?: 0.0)
            val coverUrl = getCoverUrl(book)
            obj.put("coverUrl", coverUrl)
            booksArray.put(obj)
        }
        result.put("books", booksArray)

        return result.toString()
    }

    /**
     * Get year statistics as JSON
     */
    suspend fun getYearStatsJson(year: Int): String {
        val result = JSONObject()

        // Both bounds are inclusive and cover the whole calendar year.
        val startDate = "$year-01-01"
        val endDate = "$year-12-31"
        val db = appDb.hourlyReadRecordDao

        // Get monthly data for the year
        val monthlyData = db.getMonthlyReadTimeInYear(startDate, endDate).associateBy { it.readDate }

        // Calculate total
        val totalSeconds = db.getTotalReadTimeInRange(startDate, endDate) ?: 0L

        // Get top books
        val books = db.getBookReadTimeInRange(startDate, endDate)

        // The busiest month is found while filling monthlyArray rather than by a DAO query. It
        // stays 0 when no month has data.
        var maxMonthSeconds = 0L

        val monthlyArray = JSONArray()
        for (month in 1..12) {
            val key = String.format("%04d-%02d", year, month)
            val record = monthlyData[key]
            // Seconds are kept here so that maxMonthSeconds compares exact values. Only the stored
            // array entry is cut down to minutes.
            val seconds = record?.let { it.totalTime } ?: 0L
            if (seconds > maxMonthSeconds) maxMonthSeconds = seconds
            monthlyArray.put(seconds / 60)
        }

        result.put("year", year)
        result.put("totalSeconds", totalSeconds)
        result.put("totalHours", totalSeconds / 3600)
        result.put("remainingMinutes", (totalSeconds % 3600) / 60)
        result.put("maxMonthSeconds", maxMonthSeconds)
        result.put("maxMonthHours", maxMonthSeconds / 3600)
        result.put("maxMonthMinutes", (maxMonthSeconds % 3600) / 60)
        result.put("monthlyData", monthlyArray)
        result.put("bookCount", books.size)
        
        // Get note count
        val noteCount = appDb.bookNoteDao.getBookNoteCount()
        result.put("noteCount", noteCount)

        val bookMap = loadBookMap(books.take(10).map { it.bookUuid })
        val booksArray = JSONArray()
        for (record in books.take(10)) {
            val obj = JSONObject()
            val book = bookMap[record.bookUuid]
            obj.put("uuid", record.bookUuid)
            obj.put("name", book?.bookName ?: "未知书籍")
            obj.put("readSeconds", record.totalTime)
            obj.put("readMinutes", record.totalTime / 60)
            obj.put("readHours", record.totalTime / 3600)
            obj.put("progress", book?.progress ?: 0.0)
            val coverUrl = getCoverUrl(book)
            obj.put("coverUrl", coverUrl)
            booksArray.put(obj)
        }
        result.put("books", booksArray)

        return result.toString()
    }

    /**
     * Load books into a map by UUID
     */
    private fun loadBookMap(bookUuids: List<String>): Map<String, Book> {
        // Runs one getBookByUUID lookup per uuid. Books not found are left out of the map, so
        // callers fall back to the placeholder name and an empty cover. A repeated uuid just
        // overwrites the same entry.
        val result = mutableMapOf<String, Book>()
        bookUuids.forEach { uuid ->
            appDb.bookDao.getBookByUUID(uuid)?.let {
                result[uuid] = it
            }
        }
        return result
    }

    /**
     * Returning true tells the WebView the URL was handled here, and false lets it load the URL
     * normally.
     */
    fun shouldOverrideUrl(view: WebView?, url: String): Boolean {
        return when {
            url.startsWith("readstats://open-book") -> {
                val uri = Uri.parse(url)
                val uuid = uri.getQueryParameter("uuid") ?: ""
                val name = uri.getQueryParameter("name") ?: ""
                // An open-book link is consumed even when uuid is missing, but then no dialog
                // opens. The dialog is posted to the UI thread and is skipped if the fragment has
                // no activity.
                if (uuid.isNotEmpty()) {
                    activity?.runOnUiThread { showOneStatDialog(uuid, name) }
                }
                true
            }
            // Asset pages under reading-stats are loaded explicitly into the same view, so
            // navigation between stats pages stays inside this fragment.
            url.startsWith("file:///android_asset/reading-stats/") -> {
                view?.loadUrl(url)
                true
            }
            else -> false
        }
    }
    
    fun showOneStatDialog(bookUuid: String, bookName: String) {
        // The uuid and name travel as arguments under book_uuid and book_name, and the dialog is
        // shown in the child fragment manager with the tag OneStatFragment.
        val dialog = OneStatFragment().apply {
            arguments = Bundle().apply {
                putString("book_uuid", bookUuid)
                putString("book_name", bookName)
            }
        }
        dialog.show(childFragmentManager, "OneStatFragment")
    }

    /**
     * 获取书籍封面URL
     * 优先使用书籍封面路径，为空则按书名哈希选取默认封面
     */
    private fun getCoverUrl(book: Book?): String {
        // A missing book yields an empty string, which the JSON carries as coverUrl.
        if (book == null) {
            return ""
        }
        val coverPath = BookUriHelper.getCoverPath(book)
        return if (!coverPath.isNullOrBlank()) {
            "file://$coverPath"
        } else {
            "file:///android_asset/coverImages/nocover_jj${kotlin.math.abs(book.bookName.hashCode()) % 42 + 1}.jpg"
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.topBar.setup()

        // activeWebView is lateinit and is assigned only here, so it must not be read before this
        // method has run.
        activeWebView = binding.webView

        val webSettings: WebSettings = activeWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // The bridge is registered before loadUrl, so the Android object already exists when the
        // first page's scripts run.
        activeWebView.addJavascriptInterface(jsInterface, "Android")

        activeWebView.webViewClient = ReadStatsWebViewClient(this)
        activeWebView.webChromeClient = StatsChromeClient(this, 1)

        // Loading starts on the daily page, and later links within reading-stats are routed back
        // into this view by shouldOverrideUrl.
        activeWebView.loadUrl("file:///android_asset/reading-stats/daily.html")
    }
}
