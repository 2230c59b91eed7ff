/*
 * Receives a book UUID, name and PDF path from its intent, starts the library's PdfViewerActivity
 * for that path, and finishes once a result comes back. Reading time is measured from the last
 * onResume and reported through recordReadTime from both onPause and onActivityResult.
 * recordReadTime resets the timer on every call, so each span is counted once, and it passes spans
 * of ten seconds or more to pdfReadTimeRecordCoroutine. The companion constants name the intent
 * extras that callers and MyPdfReadActivity share.
 */
package com.mivavan.app.ui.book.read

import android.content.Intent
import android.os.Bundle
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.util.saveTo
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.data.appDb
import com.mivavan.app.databinding.ActivityPdfWrapperBinding
import com.mivavan.app.help.config.AppConfig
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * PDF阅读页包装Activity
 * 启动 PdfViewerActivity，并统计阅读时间写入DailyReadRecord
 */
class PdfReadWrapperActivity : BaseActivity<ActivityPdfWrapperBinding>() {

    companion object {
        const val EXTRA_BOOK_UUID = "extra_book_uuid"
        const val EXTRA_BOOK_NAME = "extra_book_name"
        const val EXTRA_PDF_PATH = "extra_pdf_path"
    }

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPdfWrapperBinding.inflate(layoutInflater)
    }

    var bookUuid: String = ""
    var bookName: String = ""
    private var pdfPath: String = ""
    private var lastResumeTime: Long = 0L

    // PdfViewerActivity 完成后的 request code
    private val REQ_PDF_VIEWER = 1001

    private val scope = kotlinx.coroutines.CoroutineScope(
        kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Main
    )

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        bookName = intent.getStringExtra(EXTRA_BOOK_NAME) ?: ""
        bookUuid = intent.getStringExtra(EXTRA_BOOK_UUID) ?: ""
        pdfPath = intent.getStringExtra(EXTRA_PDF_PATH) ?: ""
        AppLogger.d("[READTIME] PdfReadWrapperActivity.onCreate() - bookName=$bookName, bookUuid=$bookUuid, path=$pdfPath")

        // Without a path there is nothing to open, so the activity closes at once and no viewer or
        // timer is involved.
        if (pdfPath.isEmpty()) {
            finish()
            return
        }

        // 用 startActivityForResult 启动 PdfViewerActivity
        val startIntent = PdfViewerActivity.launchPdfFromPath(
            this,
            pdfPath,
            bookName,
            saveTo.ASK_EVERYTIME,
            false
        )
        // Starting the viewer pauses this activity, so onPause records the short span before
        // launch and resets the timer to that moment.
        startActivityForResult(startIntent, REQ_PDF_VIEWER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the viewer trigger recording and closing; other request codes are
        // passed to the base class alone.
        if (requestCode == REQ_PDF_VIEWER) {
            // PdfViewerActivity 已完成，记录阅读时间并关闭包装容器
            recordReadTime("PdfReadWrapperActivity.onActivityResult")
            finish()
        }
    }

    // ==================== 阅读时间记录 =======================
    override fun onPause() {
        super.onPause()
        recordReadTime("PdfReadWrapperActivity.onPause")
    }

    override fun onResume() {
        super.onResume()
        lastResumeTime = System.currentTimeMillis()
        AppLogger.d("[READTIME] PdfReadWrapperActivity.onResume() - 开始计时, bookName=$bookName")
    }

    /**
     * Shared by onPause and onActivityResult; the caller name appears only in the log.
     */
    fun recordReadTime(caller: String) {
        val endTime = System.currentTimeMillis()
        val readDuration = (endTime - lastResumeTime) / 1000
        AppLogger.d("[READTIME] PdfReadWrapperActivity.upReadTime() called from: $caller, readDuration=${readDuration}s, book=$bookName")
        // Reset before the filters, so a span that is too short or not recorded is also not added
        // to the next measurement.
        lastResumeTime = endTime
        if (readDuration < 10) {
            AppLogger.d("[READTIME] PDF忽略: 时长<10秒 (${readDuration}s)")
            return
        }
        if (!AppConfig.enableReadRecord) {
            AppLogger.d("[READTIME] PDF忽略: enableReadRecord=false")
            return
        }
        if (bookUuid.isEmpty()) {
            AppLogger.d("[READTIME] PDF忽略: bookUuid为空")
            return
        }
        scope.launch {
            pdfReadTimeRecordCoroutine(endTime, this@PdfReadWrapperActivity, readDuration)
        }
    }
}
