/*
 * Shows a PDF file named by intent extras in a PDF renderer view, restores the book's saved font
 * size, and records reading time when the screen pauses. The font size is loaded in a coroutine
 * that can finish before or after the document loads. For that reason, the coroutine applies the
 * size only if isDocumentLoaded is already true, and the load-success callback applies
 * pendingFontSize if the coroutine has already set it. onResume starts a timer and onPause
 * measures from it, passing spans of ten seconds or more to ReadTimeRecordCoroutine when read
 * recording is on and a book UUID is present.
 */
package com.mivavan.app.ui.book.read

import android.os.Bundle
import com.rajat.pdfviewer.PdfRendererView
import androidx.appcompat.app.AppCompatActivity
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.databinding.ActivityPdfViewerBinding
import com.mivavan.app.data.appDb
import com.mivavan.app.data.repository.PdfFontManager
import com.mivavan.app.help.config.AppConfig
import com.mivavan.app.ui.book.read.PdfReadWrapperActivity.Companion.EXTRA_BOOK_NAME
import com.mivavan.app.ui.book.read.PdfReadWrapperActivity.Companion.EXTRA_BOOK_UUID
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * PDF Reader Activity — wraps PdfViewerActivity and handles read-time tracking.
 */
class MyPdfReadActivity : AppCompatActivity() {

    val binding by lazy { ActivityPdfViewerBinding.inflate(layoutInflater) }
    var restored: Boolean = false
    var lastPage: Int = -1
    val pageCount: Int get() = binding.pdfView.totalPageCount

    private var lastResumeTime: Long = 0L
    private var currentFontSize: Int = 0
    private var isDocumentLoaded: Boolean = false
    var bookUuid: String = ""
    var bookName: String = ""
    /**
     * Stays at -1 until the saved size has been read; the load callback applies it only when it is
     * 0 or more.
     */
    private var pendingFontSize: Int = -1

    /**
     * Coroutines run on the main thread, so they can touch the views directly; the supervisor job
     * keeps one failed child from cancelling the others.
     */
    val scope = CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bookName = intent.getStringExtra(EXTRA_BOOK_NAME) ?: ""
        bookUuid = intent.getStringExtra(EXTRA_BOOK_UUID) ?: ""
        AppLogger.d("[READTIME] MyPdfReadActivity.onCreate() - bookName=$bookName, bookUuid=$bookUuid")

        // 应用保存的字号
        if (bookUuid.isNotEmpty()) {
            scope.launch {
                val savedFont = PdfFontManager.getFontSize(this@MyPdfReadActivity, bookUuid)
                pendingFontSize = savedFont
                currentFontSize = savedFont
                if (isDocumentLoaded) {
                    PdfFontManager.applyFontSize(binding.pdfView, savedFont)
                }
            }
        }

        val pageCallback = PdfStatusCallback(this)
        // Every status callback is forwarded to PdfStatusCallback, and load success additionally
        // marks the document as loaded and applies any font size already fetched.
        binding.pdfView.statusListener = object : PdfRendererView.StatusCallBack by pageCallback {
            override fun onPdfLoadSuccess(absolutePath: String) {
                pageCallback.onPdfLoadSuccess(absolutePath)
                isDocumentLoaded = true
                if (pendingFontSize >= 0) {
                    PdfFontManager.applyFontSize(binding.pdfView, pendingFontSize)
                }
            }
        }
        binding.tvAppBarTitle.text = intent.getStringExtra(PdfViewerActivity.FILE_TITLE) ?: bookName
        binding.pdfView.initWithFile(File(intent.getStringExtra(PdfViewerActivity.FILE_URL) ?: ""))
    }

    /** Shows the page saved for this book. */
    fun seekToCurrentPage() {
        // Returns without moving if no book matches the UUID or it has no saved page; the range
        // check means that with 12 pages a saved page of 12 is ignored.
        val page = appDb.bookDao.getBookByUUID(bookUuid)?.currentPage ?: return
        if (page in 0 until pageCount) binding.pdfView.jumpToPage(page)
    }

    override fun onPause() {
        super.onPause()
        val now = System.currentTimeMillis()
        // Whole seconds, truncated; for example, 9,999 ms gives 9 and the span is dropped below.
        val duration = (now - lastResumeTime) / 1000
        AppLogger.d("[READTIME] MyPdfReadActivity.upReadTime() called from: MyPdfReadActivity.onPause, readDuration=${duration}s, book=$bookName")
        // The timer is reset before the checks, so a dropped or recorded span is never counted
        // again by a later pause.
        lastResumeTime = now
        if (duration < 10) {
            AppLogger.d("[READTIME] 忽略: 时长<10秒 (${duration}s)")
            return
        }
        if (!AppConfig.enableReadRecord) {
            AppLogger.d("[READTIME] 忽略: enableReadRecord=false")
            return
        }
        if (bookUuid.isEmpty()) {
            AppLogger.d("[READTIME] 忽略: bookUuid为空")
            return
        }
        scope.launch {
            ReadTimeRecordCoroutine(now, this@MyPdfReadActivity, duration)
        }
    }

    override fun onResume() {
        super.onResume()
        lastResumeTime = System.currentTimeMillis()
        AppLogger.d("[READTIME] MyPdfReadActivity.onResume() - 开始计时, bookName=$bookName")
    }
}
