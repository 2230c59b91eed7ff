/*
 * Builds a PdfViewerActivity launch intent, points it at MyPdfReadActivity, and adds the book's
 * name and uuid.
 */
package com.mivavan.app.base

import android.content.Context
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.util.saveTo
import com.mivavan.app.ui.book.read.MyPdfReadActivity

fun openBookPdf(context: Context, bookUrl: String, bookName: String, bookUuid: String) {
    val intent = PdfViewerActivity.launchPdfFromPath(
        context,
        bookUrl,
        bookName,
        saveTo.ASK_EVERYTIME,
        false
    )

    // 设置显式跳转类
    intent.setClass(context, MyPdfReadActivity::class.java)
    intent.putExtra("extra_book_name", bookName)
    intent.putExtra("extra_book_uuid", bookUuid)
    context.startActivity(intent)
}
