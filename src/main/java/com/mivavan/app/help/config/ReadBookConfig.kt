/*
 * Holds the list of reading styles plus one shared style, and routes every reading setting to one
 * of them. curConfigList loads lazily and styleIndex picks its entry. adjustConfig and fontConfig
 * send size, spacing and font reads and writes either to that entry or to shareConfig, following
 * its flags. Colours and backgrounds always belong to the selected style. Each Config caches its
 * mean colour and preview, and the background setters clear both. Nothing reaches disk before
 * save, and bg changes only in upBg.
 */
package com.mivavan.app.help.config

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import androidx.core.graphics.ColorUtils
import appcontext.AppContextProvider
import app.ui.overlay.TiledBitmapDrawable
import com.bumptech.glide.c
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivavan.app.utils.FileUtils
import java.io.File
import kotlin.math.max
import kotlin.math.min

/**
 * The reading styles. Each style ([Config]) has its colours and background; its font sizes,
 * spacing and fonts are its own only when it says so (useCustomAdjust, useCustomFont), otherwise
 * the shared config's apply. Styles are stored in config/readConfig.json, the shared config in
 * config/shareReadConfig.json; the selected style's index in the preferences.
 */
object ReadBookConfig {
    const val CONFIG_FILE_NAME = "readConfig.json"
    const val SHARE_CONFIG_FILE_NAME = "shareReadConfig.json"
    const val BG_IMAGE_DIR = "config/readbgimages"
    private const val STYLE_INDEX = "readStyleSelect"

    @Keep
    data class Config(
        var name: String = "",
        var backgroundColorOrImage: String = "#FFFFFF",
        /** 0 stretched, 1 tiled; 2 and more: blurred with that radius. */
        var backgroundTileMode: Int = 0,
        var titleColor: String = "#000000",
        var contentColor: String = "#262626",
        var infoColor: String = "#8A8A8A",
        var highlightColor: String = "#2196F3",
        var isBuiltIn: Boolean = false,
        var useCustomAdjust: Boolean = false,
        var useCustomFont: Boolean = false,
        var titleFont: String = "",
        var contentFont: String = "",
        var infoFont: String = "",
        /** Full path of the chosen font file (the other three hold its file name). */
        var textFont: String = "",
        var titleFontSize: Int = 24,
        var contentFontSize: Int = 20,
        var lineSpace: Int = 12,
        var paragraphSpace: Int = 10,
        var wordSpace: Int = 0,
        var contentHorSpace: Int = 16,
        var titleBottomSpaceToContent: Int = 20,
        var contentTopSpaceToInfo: Int = 10,
        var contentBottomSpaceToInfo: Int = 10,
        var infoTopSpaceToScreen: Int = 6,
        var infoBottomSpaceToScreen: Int = 6,
    ) {
        @Transient
        private var bgMeanColor: Int? = null

        @Transient
        private var smallBg: Drawable? = null

        /**
         * Any value not starting with '#' is treated as an image path or file name.
         */
        val isColorBackground: Boolean get() = backgroundColorOrImage.startsWith("#")

        /** The background image file: a full path as given, else a name in the background folder. */
        fun bgImageFile(): File =
            if (backgroundColorOrImage.contains(File.separator)) File(backgroundColorOrImage)
            else File(FileUtils.getDirPath(BG_IMAGE_DIR) ?: "", backgroundColorOrImage)

        /**
         * Decodes at a power-of-two sample: bounds first, then sample doubles while the longer
         * side halved again stays at least maxSize. For 4000x3000 and maxSize 64 the sizes run
         * 2000, 1000, 500, 250, 125 and stop at 62, so sample is 32 and the bitmap is about
         * 125x94.
         */
        private fun bgBitmap(maxSize: Int): Bitmap? {
            val file = bgImageFile()
            // A missing path or a directory gives null; callers then fall back to white.
            if (!file.isFile) return null
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            var sample = 1
            while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) sample *= 2
            return BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
        }

        /** The background's colour: the colour itself, or the image's mean colour. */
        fun bgColor(): Int = bgMeanColor ?: run {
            val color = if (isColorBackground) {
                runCatching { Color.parseColor(backgroundColorOrImage) }.getOrDefault(Color.WHITE)
            } else {
                // Scaling the small decode to one filtered pixel averages it into one colour; a
                // malformed colour string or an unreadable image gives white.
                bgBitmap(64)?.let { Bitmap.createScaledBitmap(it, 1, 1, true).getPixel(0, 0) } ?: Color.WHITE
            }
            // Cached, white fallback included, until clearCache or resetTempColors.
            color.also { bgMeanColor = it }
        }

        /** The background for a page of that size. */
        fun curBgDrawable(width: Int, height: Int): Drawable {
            if (isColorBackground) return ColorDrawable(bgColor())
            // max with 1 keeps a zero page size from becoming a zero target, which would never end
            // the sample loop.
            val bitmap = bgBitmap(max(max(width, height), 1)) ?: return ColorDrawable(bgColor())
            val resources = AppContextProvider.getContext().resources
            // 0 stretches, 1 tiles, any other value blurs with itself as radius.
            return when (backgroundTileMode) {
                0 -> BitmapDrawable(resources, bitmap)
                1 -> TiledBitmapDrawable(bitmap)
                else -> BitmapDrawable(resources, blur(bitmap, backgroundTileMode))
            }
        }

        /** A small preview of the background, kept until the cache is cleared. */
        fun curSmallBgDrawable(): Drawable = smallBg ?: curBgDrawable(120, 180).also { smallBg = it }

        /** Forgets the background derived from the stored value (after the image or tile mode changed). */
        fun clearCache() {
            // The preview depends on the value and the tile mode, the mean colour on the value;
            // both are recomputed on next use.
            smallBg = null
            bgMeanColor = null
        }

        /** Forgets the menu colours derived from the background. */
        fun resetTempColors() {
            // The small preview stays; only the mean colour is recomputed.
            bgMeanColor = null
        }
    }

    private val context: Context get() = AppContextProvider.getContext()

    /** Three built-in styles: white, eye-care green and night. */
    fun defaultConfigs(): List<Config> = listOf(
        Config(name = "白色", isBuiltIn = true),
        Config(
            name = "护眼", isBuiltIn = true, backgroundColorOrImage = "#C7EDCC",
            contentColor = "#2B3A2E", titleColor = "#1E2A21", infoColor = "#5F7563", highlightColor = "#4CAF50",
        ),
        Config(
            name = "夜间", isBuiltIn = true, backgroundColorOrImage = "#1A1A1A",
            contentColor = "#9E9E9E", titleColor = "#BDBDBD", infoColor = "#616161", highlightColor = "#FF9800",
        ),
    )

    /**
     * Falls back to the app's files directory when FileUtils.getDirPath gives null.
     */
    private fun configFile(name: String) = File(FileUtils.getDirPath("config") ?: context.filesDir.absolutePath, name)

    /**
     * A missing file or malformed JSON gives null, and each caller falls back to defaults.
     */
    private fun <T> read(name: String, type: java.lang.reflect.Type): T? =
        runCatching { Gson().fromJson<T>(configFile(name).readText(), type) }.getOrNull()

    val curConfigList: ArrayList<Config> by lazy {
        val stored: List<Config>? = read(CONFIG_FILE_NAME, object : TypeToken<List<Config>>() {}.type)
        // An empty stored list counts as missing, so the loaded list is never empty; the ArrayList
        // copy lets styles be edited in place.
        ArrayList(if (stored.isNullOrEmpty()) defaultConfigs() else stored)
    }

    /**
     * Read once on first use of the object; with no file it is a default Config named share.
     */
    var shareConfig: Config = read(SHARE_CONFIG_FILE_NAME, Config::class.java) ?: Config(name = "share")

    /** The selected style, kept within the list. */
    var styleIndex: Int
        get() = min(max(c.P(context, STYLE_INDEX, 0), 0), curConfigList.size - 1)
        set(value) = c.e0(context, STYLE_INDEX, value)

    /**
     * styleIndex clamps the stored position: 5 with three styles reads as 2, -1 as 0.
     */
    val curConfig: Config get() = curConfigList[styleIndex]

    /** The page background, made by [upBg] for the page size. */
    var bg: Drawable? = null

    /**
     * No setter refreshes bg, so call this after the page size, the style or its background
     * changes.
     */
    fun upBg(width: Int, height: Int) {
        bg = curConfig.curBgDrawable(width, height)
    }

    /**
     * Both files are rewritten whole; an I/O failure propagates and can leave the second file
     * unwritten.
     */
    fun save() {
        configFile(CONFIG_FILE_NAME).writeText(Gson().toJson(curConfigList))
        configFile(SHARE_CONFIG_FILE_NAME).writeText(Gson().toJson(shareConfig))
    }

    val useCustomAdjust: Boolean get() = curConfig.useCustomAdjust
    val useCustomFont: Boolean get() = curConfig.useCustomFont

    /** Where sizes and spacing come from. */
    private val adjustConfig: Config get() = if (curConfig.useCustomAdjust) curConfig else shareConfig

    /** Where the fonts come from. */
    private val fontConfig: Config get() = if (curConfig.useCustomFont) curConfig else shareConfig

    /**
     * Setters write into whichever config adjustConfig picks then: with useCustomAdjust off, a new
     * size goes to shareConfig and applies to every style without its own adjustments.
     */
    var contentFontSize: Int
        get() = adjustConfig.contentFontSize
        set(value) { adjustConfig.contentFontSize = value }
    var titleFontSize: Int
        get() = adjustConfig.titleFontSize
        set(value) { adjustConfig.titleFontSize = value }
    val lineSpace: Int get() = adjustConfig.lineSpace
    val contentHorSpace: Int get() = adjustConfig.contentHorSpace
    val wordSpace: Int get() = adjustConfig.wordSpace
    val titleBottomSpaceToContent: Int get() = adjustConfig.titleBottomSpaceToContent
    val contentTopSpaceToInfo: Int get() = adjustConfig.contentTopSpaceToInfo
    val contentBottomSpaceToInfo: Int get() = adjustConfig.contentBottomSpaceToInfo
    val infoTopSpaceToScreen: Int get() = adjustConfig.infoTopSpaceToScreen
    val infoBottomSpaceToScreen: Int get() = adjustConfig.infoBottomSpaceToScreen

    val titleFont: String get() = fontConfig.titleFont
    val contentFont: String get() = fontConfig.contentFont
    val infoFont: String get() = fontConfig.infoFont
    val textFont: String get() = fontConfig.textFont

    var backgroundColorOrImage: String
        get() = curConfig.backgroundColorOrImage
        set(value) {
            // bgColor and the preview follow the new value; bg itself waits for upBg.
            curConfig.backgroundColorOrImage = value
            curConfig.clearCache()
        }
    var backgroundTileMode: Int
        get() = curConfig.backgroundTileMode
        set(value) {
            curConfig.backgroundTileMode = value
            curConfig.clearCache()
        }

    /**
     * Keeps alpha: 0xFF262626 becomes #FF262626, which Color.parseColor reads back.
     */
    private fun hex(color: Int) = String.format("#%08X", color)

    /**
     * These getters parse on every call and, unlike bgColor, throw IllegalArgumentException on a
     * malformed string.
     */
    var titleColor: Int
        get() = Color.parseColor(curConfig.titleColor)
        set(value) { curConfig.titleColor = hex(value) }
    var contentColor: Int
        get() = Color.parseColor(curConfig.contentColor)
        set(value) { curConfig.contentColor = hex(value) }
    var infoColor: Int
        get() = Color.parseColor(curConfig.infoColor)
        set(value) { curConfig.infoColor = hex(value) }
    var highlightColor: Int
        get() = Color.parseColor(curConfig.highlightColor)
        set(value) { curConfig.highlightColor = hex(value) }

    /** Menus in the reader take the page's colours: its background and its text. */
    val bgColorInMenu: Int get() = curConfig.bgColor()
    val textColorInMenu: Int get() = contentColor
    val textColor: Int get() = contentColor
    /**
     * Blends the background 6% (12% below) toward the text: channels 255 and 38 give 0.94*255 +
     * 0.06*38 ≈ 242.
     */
    val bgColorSecondary: Int get() = ColorUtils.blendARGB(bgColorInMenu, contentColor, 0.06f)
    val separatorColor: Int get() = ColorUtils.blendARGB(bgColorInMenu, contentColor, 0.12f)

    /** Font weight, 0 for the font's own. */
    var textBold: Int
        get() = c.P(context, "textBold", 0)
        set(value) = c.e0(context, "textBold", value)
    var textJustify: Boolean
        get() = c.O(context, "textFullJustify", true)
        set(value) = c.d0(context, "textFullJustify", value)
    var readProgressDisplayMode: Int
        get() = c.P(context, "readProgressDisplayMode", 0)
        set(value) = c.e0(context, "readProgressDisplayMode", value)
    var pageAnim: Int
        get() = c.P(context, "pageAnim", 0)
        set(value) = c.e0(context, "pageAnim", value)
    var autoPageAnim: Int
        get() = c.P(context, "autoPageAnim", 0)
        set(value) = c.e0(context, "autoPageAnim", value)
    /** Seconds per page when reading automatically. */
    var autoReadSpeed: Int
        get() = c.P(context, "autoReadSpeed", 10)
        set(value) = c.e0(context, "autoReadSpeed", value)

    /** A box blur of the given radius (two passes, over a copy downscaled by 4). */
    private fun blur(source: Bitmap, radius: Int): Bitmap {
        // Works on a quarter-size copy with the radius divided by 4 to match: 1080x1920 at radius
        // 10 becomes 270x480 with r 2, a 5-pixel window.
        val small = Bitmap.createScaledBitmap(source, max(source.width / 4, 1), max(source.height / 4, 1), true)
        val r = max(radius / 4, 1)
        val w = small.width
        val h = small.height
        var pixels = IntArray(w * h).also { small.getPixels(it, 0, w, 0, 0, w, h) }
        // A row pass then a column pass make a box blur; pixels takes each pass's output, so the
        // second blurs the first.
        for (horizontal in listOf(true, false)) {
            val out = IntArray(w * h)
            for (y in 0 until h) for (x in 0 until w) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                for (d in -r..r) {
                    val xx = if (horizontal) x + d else x
                    val yy = if (horizontal) y else y + d
                    // Samples past the edge are skipped rather than counted as black, so n counts
                    // only what was summed and is at least 1, as d = 0 is always inside.
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue
                    val p = pixels[yy * w + xx]
                    a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF; n++
                }
                out[y * w + x] = Color.argb(a / n, red / n, g / n, b / n)
            }
            pixels = out
        }
        // The result stays at quarter size; the BitmapDrawable receiving it stretches it over the
        // page.
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }
}
