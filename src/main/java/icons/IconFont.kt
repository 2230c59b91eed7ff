/*
 * fontName equals the mapping prefix, while iconCount and icons are recomputed from characters on
 * each read, so a map of 40 glyphs reports 40 icons and its 40 keys. The other descriptive fields
 * are fixed constants.
 */
package icons

import com.mikepenz.iconics.typeface.ITypeface

/**
 * An icon font of the app: an Iconics typeface whose descriptive data follows from its
 * prefix and its character map, so a font names only these.
 */
interface IconFont : ITypeface {
    override val fontName: String get() = mappingPrefix
    override val version: String get() = "1.0.0"
    override val iconCount: Int get() = characters.size
    override val icons: List<String> get() = characters.keys.toList()
    override val author: String get() = ""
    override val url: String get() = ""
    override val description: String get() = ""
    override val license: String get() = ""
    override val licenseUrl: String get() = ""
}
