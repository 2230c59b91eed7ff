/*
 * Reacts to PDF viewer status events. After a load it jumps once to the saved page. On each page
 * change it stores the new page for the book.
 */
package com.mivavan.app.ui.book.read

import com.rajat.pdfviewer.PdfRendererView
import kotlinx.coroutines.launch
import logging.AppLogger

class PdfStatusCallback(private val activity: MyPdfReadActivity) : PdfRendererView.StatusCallBack {
    override fun onPdfLoadStart() {
    }

    override fun onPdfLoadSuccess(absolutePath: String) {

        activity.let {
            // The restored flag makes the jump happen only once, and post defers the seek to the
            // view's message queue.
            if (it.restored == false && it.pageCount > 0) {
                it.binding.pdfView.post(Runnable {
                    it.seekToCurrentPage()
                    it.restored = true
                })
            }
        }
    }

    override fun onError(error: Throwable) {
        AppLogger.log("[PDF位置] PDF加载错误: ${error.message}", error)
    }

    // 页面变化监听
    override fun onPageChanged(currentPage: Int, totalPage: Int) {
        val pageIndex = currentPage - 1  // 转换页码（从1开始转为从0开始）
        // Viewer page 1 becomes index 0. A repeated page, or a book with no UUID, skips the save.
        if (pageIndex != activity.lastPage && activity.bookUuid.isNotEmpty()) {
            activity.lastPage = pageIndex
            // 保存阅读位置
            activity.scope.launch {
                SavePdfPageAction(activity, pageIndex).run()
            }
        }
    }

}
