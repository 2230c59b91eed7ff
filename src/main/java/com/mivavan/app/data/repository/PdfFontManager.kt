/*
 * Keeps one text-size percentage per book in private shared preferences and shows it by scaling
 * the PDF viewer's page list. Reading runs on the IO dispatcher; applying changes view properties,
 * so it needs the main thread.
 */
package com.mivavan.app.data.repository

import android.content.Context
import com.rajat.pdfviewer.PdfRendererView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Per-book text size of the PDF reader, a percentage of the page's normal size. */
object PdfFontManager {
    private const val PREFS_NAME = "pdf_font_size"

    /** The size saved for the book [bookUuid], or -1 when none is saved. */
    suspend fun getFontSize(context: Context, bookUuid: String): Int = withContext(Dispatchers.IO) {
        // The book uuid is the preference key, so each book keeps its own setting.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(bookUuid, -1)
    }

    /** Scales the pages of [pdfView] to [fontSize] percent; 0 shows them at their normal size. */
    fun applyFontSize(pdfView: PdfRendererView, fontSize: Int) {
        // Anything not above 0, including the -1 of an unset book, leaves scale 1; 150 becomes 1.5
        // and 80 becomes 0.8.
        val scale = if (fontSize > 0) fontSize / 100f else 1f
        // X and Y get the same factor, so pages keep their aspect ratio.
        pdfView.recyclerView.scaleX = scale
        pdfView.recyclerView.scaleY = scale
    }
}
