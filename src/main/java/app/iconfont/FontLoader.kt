/*
 * Turns an ITypeface's fontRes into an Android Typeface through ResourcesCompat.getFont, using the
 * application context that Iconics holds, with runCatching and the elvis sharing one fallback.
 */
package app.iconfont

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.mikepenz.iconics.typeface.IconicsHolder
import com.mikepenz.iconics.typeface.ITypeface

/**
 * Loads an icon font's typeface from its font resource.
 */
object FontLoader {
    /**
     * Typeface.DEFAULT when Iconics has no context yet or the font cannot be read.
     */
    @JvmStatic
    fun load(font: ITypeface): Typeface = runCatching {
        ResourcesCompat.getFont(IconicsHolder.applicationContext, font.fontRes)
    }.getOrNull() ?: Typeface.DEFAULT
}
