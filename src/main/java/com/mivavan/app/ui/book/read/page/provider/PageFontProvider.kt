/*
 * Keeps the content typeface built from the reading config and passes size and style changes on to
 * ChapterPageProvider. The font must be rebuilt before the page paints, because they read
 * typeface; updateStyle keeps that order.
 */
package com.mivavan.app.ui.book.read.page.provider

import android.graphics.Typeface
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.utils.FileUtils
import java.io.File

/** The reading font: the configured font file (or the system font) in the configured weight. */
object PageFontProvider {

    /**
     * Only upStyle replaces it.
     */
    var typeface: Typeface = Typeface.DEFAULT
        private set

    /**
     * Reloads the font from the config. textBold is a weight (200 to 800) or, in the short form,
     * 1 for bold and 2 for light; anything else is the font's own weight.
     */
    fun upStyle() {
        val base = fontOf(ReadBookConfig.contentFont) ?: Typeface.DEFAULT
        val weight = ReadBookConfig.textBold
        // A value from 100 to 1000 is used as the exact weight, not italic: 600 gives weight 600.
        // 1 gives bold and 2 gives weight 300; anything else keeps the normal style.
        typeface = when (weight) {
            in 100..1000 -> Typeface.create(base, weight, false)
            1 -> Typeface.create(base, Typeface.BOLD)
            2 -> Typeface.create(base, 300, false)
            else -> Typeface.create(base, Typeface.NORMAL)
        }
    }

    /** The font file [name] of the fonts folder, or null for "" (the system font) or a missing file. */
    fun fontOf(name: String): Typeface? = runCatching {
        val file = File(FileUtils.getDirPath("fonts"), name)
        if (name.isNotBlank() && file.exists()) Typeface.createFromFile(file) else null
    }.getOrNull()

    /**
     * The font goes first, because ChapterPageProvider.upStyle reads the new typeface.
     */
    fun updateStyle() {
        upStyle()
        ChapterPageProvider.upStyle()
    }

    /** Takes the size of the text area; the layout is redone only when it changed. */
    fun upSize(width: Int, height: Int) {
        // An unchanged size returns early. A change only recomputes the padding and visible area;
        // pages already built are not laid out again.
        if (width == ChapterPageProvider.viewWidth && height == ChapterPageProvider.viewHeight) return
        ChapterPageProvider.viewWidth = width
        ChapterPageProvider.viewHeight = height
        ChapterPageProvider.upLayout()
    }
}
