/*
 * Supplies color values for the UI: fixed palettes, alpha and brightness changes, a stable color
 * per name, a color per file extension, hex formatting and a light-or-dark test. lightPalette is
 * built lazily from the 24 soft base colors by forcing full opacity, and colorForName hashes a
 * name into it. darkPalette is built lazily by darkening each accent color to 85% of its HSV
 * brightness through darken. Functions that take a ratio or percentage take it first and the color
 * last.
 */
package com.mivavan.app.utils

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

internal object ColorPalette {
    // 鲜艳基色 (60色，补全不透明度)
    private val vividColors = intArrayOf(
        0xF3B7D5, 0xEEE3DA, 0xF2A26D, 0xEF4F2A, 0xFAEC54, 0xDFE276,
        0xE6F5AC, 0xFBCEAF, 0xF4E164, 0xEB7879, 0xF90671, 0xF4DF80,
        0xEC4CA8, 0xE3C59A, 0xEB0D85, 0xFD542E, 0xF0E8AC, 0xEAD2D7,
        0xF2A475, 0xE2065F, 0xE6EE6C, 0xED7744, 0xE0F634, 0xD5007D,
        0xDF041B, 0xF00711, 0xEF57AC, 0xEEC0A0, 0xF2011F, 0xDCBE3F,
        0xE91788, 0xDF2157, 0xF8FAEC, 0xEB6499, 0xDCBE35, 0xF4DB5E,
        0xFEE83E, 0xD9F075, 0xF3A883, 0xD6ED8B, 0xEEBE6C, 0xD0ED2D,
        0x0F001D, 0x0F062D, 0xEC303A, 0xEE81D5, 0xC58F34, 0xDCF5A2,
        0xD6ED29, 0x0E280E, 0xF225A6, 0xD4CE09, 0xDE45AD, 0xD99906,
        0xD10B01, 0xCD0A56, 0xE4AB73, 0xD49DD1, 0xE79A07, 0xED18A2
    ).map { 0xFF000000.toInt() or it }.toIntArray()

    // 中间调基色 (65色，补全不透明度)
    private val mediumToneColors = intArrayOf(
        0xC1B38C, 0xCD83AA, 0xC9AB67, 0xBC1915, 0xC4BE81, 0xB6B46E,
        0xC0AA02, 0xBFD06D, 0xB7F78D, 0xE1A15D, 0xB6B0CE, 0xC1A877,
        0xDDD871, 0xDEB822, 0xC08E62, 0xAA5C9B, 0xCFAEBB, 0xAD3B5B,
        0xAAE83A, 0xD3A76D, 0xB2FF9A, 0xC7B749, 0xC3C18B, 0xBFD8B5,
        0xB27C10, 0xC5CDEF, 0xB1A199, 0xFDD620, 0xA8B782, 0xCE993E,
        0xCE97FD, 0xCB6DA4, 0xA1CA0D, 0xAD6A25, 0xA29FA6, 0xC0D12B,
        0xB5767A, 0x9E94F0, 0xEC882F, 0xD0CE45, 0xC3A9B9, 0xF76A56,
        0x939310, 0x828D83, 0x99F582, 0xD9577C, 0x956AB3, 0x9972F2,
        0xD95BA4, 0x958AF7, 0xAFA111, 0x924DC3, 0xD20673, 0xD20217,
        0xABE64B, 0xC83E52, 0xD7647A, 0x8E54D2, 0x96B937, 0x6F9DC1,
        0x93A1D6, 0x95551A, 0xC25D7B, 0x96D001, 0x9370CB
    ).map { it or 0xFF000000.toInt() }.toIntArray()

    // 核心基色 (24色，柔和明亮色，不含透明度)
    private val paletteColors = intArrayOf(
        0xD7CBB1, 0xFFE6CC, 0xFFF2CC,
        0xFFFFCC, 0xF2FFCC, 0xE6FFCC,
        0xD9FFCC, 0xCCFFCC, 0xCCFFD9,
        0xCCFFE6, 0xCCFFF2, 0xCCFFFF,
        0xCCF2FF, 0xCCE6FF, 0xCCD9FF,
        0xCCCCFF, 0xD9CCFF, 0xE6CCFF,
        0xF2CCFF, 0xFFCCFF, 0xFFCCF2,
        0xFFCCE6, 0xFFCCD9, 0xFFCCCC
    )

    // 强调色 (9色)
    val accentColors = intArrayOf(
        Color.parseColor("#FFA500"),
        Color.parseColor("#16870B"),
        Color.parseColor("#223CA8"),
        Color.parseColor("#6B20A8"),
        Color.parseColor("#FD9270"),
        Color.parseColor("#2A4C65"),
        Color.parseColor("#798223"),
        Color.parseColor("#9D5A16"),
        Color.parseColor("#D9913C"),
    )

    // 低饱和强调色 (10色)
    private val mutedAccentColors = intArrayOf(
        Color.parseColor("#50909A"),
        Color.parseColor("#843726"),
        Color.parseColor("#57586B"),
        Color.parseColor("#734D3F"),
        Color.parseColor("#445B4B"),
        Color.parseColor("#676266"),
        Color.parseColor("#9F9A89"),
        Color.parseColor("#8796AB"),
        Color.parseColor("#A39887"),
        Color.parseColor("#949295"),
    )

    // 柔和明亮基色 (不透明版)
    val lightPalette by lazy {
        // paletteColors hold only RGB, so OR-ing in 0xFF000000 sets alpha to 255; for example
        // 0xFFE6CC becomes 0xFFFFE6CC.
        paletteColors.map { 0xFF000000.toInt() or it }.toIntArray()
    }

    // 强调色的加深版
    val darkPalette by lazy {
        // Built on first access; each accent keeps its alpha and hue while its HSV brightness
        // drops to 85%.
        accentColors.map { darken(0.85f, it) }.toIntArray()
    }

    /**
     * Multiplies the existing alpha by ratio and rounds, leaving RGB unchanged; for example alpha
     * 200 with ratio 0.5 gives 100. Nothing clamps the product, so ratio must stay in 0..1 to keep
     * alpha in 0..255.
     */
    fun scaleAlpha(ratio: Float, color: Int): Int {
        val factor = ratio
        val alpha = Color.alpha(color)
        val newAlpha = (alpha * factor).roundToInt()

        return Color.argb(newAlpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * Unlike scaleAlpha, this replaces the alpha outright: percentage 0.5 gives (0.5 *
     * 255).toInt() = 127 in the top byte. Values below 0 or above 1 clamp to 0 or 255. Adding
     * works like OR here because the shifted alpha has no bits in the low 24.
     */
    fun withAlphaPercentage(percentage: Float, baseColor: Int): Int {
        // 将百分比转换为0-255范围的alpha值
        val alpha = min(255, max(0, (percentage * 255).toInt()))
        // 将alpha值放到颜色的高8位，其他RGB部分保持不变
        return (alpha shl 24) + (baseColor and 0x00FFFFFF)
    }

    /**
     * 获取最终展示的颜色
     */
    fun colorForName(name: String?): Int {
        // Null, empty and whitespace-only names all fall back to the same default string, so they
        // share one color.
        val normalized = name
            ?.trim()
            ?.ifEmpty { "Summit" }
            ?: "Summit"

        val normalizedName = normalized

        // hashCode can be Int.MIN_VALUE, whose Int abs stays negative; widening to Long first
        // keeps the remainder in 0 until 24. String.hashCode depends only on the characters, so a
        // name always gets the same color.
        val index = (abs(normalizedName.hashCode().toLong()) % lightPalette.size).toInt()
        return lightPalette[index]
    }

    /**
     * 颜色变深处理 (按比例缩放 HSV 明度，保留透明度)
     * @param ratio 保留的明度比例，0.0表示完全变成黑色，1.0表示保持原色
     * @return 处理后的颜色
     */
    fun darken(ratio: Float, color: Int): Int {
        // Ratio 1 returns the input as is, without any HSV conversion.
        if (ratio == 1f) {
            return color
        }

        val alpha = Color.alpha(color)
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Only V (brightness) is scaled; hue and saturation stay, so with ratio 0.85 a V of 1.0
        // becomes 0.85 and a ratio of 0 gives black.
        hsv[2] *= ratio

        // HSVToColor yields an opaque color, so its alpha byte is masked off and the original
        // alpha put back; the mask also keeps the addition from carrying into the top byte.
        return (alpha shl 24) + (0xFFFFFF and Color.HSVToColor(hsv))
    }


    /**
     * 根据文件名生成对应的文件类型颜色
     * @param fileName 文件名，例如 "document.pdf"
     * @return 个性化的颜色值
     */
    fun colorForFileType(fileName: String): Int {
        // Takes the text after the last dot and lowercases it: "Report.PDF" gives "pdf",
        // "a.tar.gz" gives "gz", and a name with no dot gives an empty string that falls to the
        // else branch.
        val extension = fileName.substringAfterLast('.', "").lowercase()

        // Several branches share a color: txt, doc, docx and the fallback use the same blue, and
        // apk shares green with images.
        return when (extension) {
            "pdf" -> Color.parseColor("#FF6633")  // 书籍-红色
            "epub" -> Color.parseColor("#666699")  // 电子书紫色
            "azw3" -> Color.parseColor("#009999")  // 电子书蓝绿色
            "mobi" -> Color.parseColor("#CC6633")  // 电子书棕红色
            // 压缩文件：橙黄色
            "zip", "7z" -> Color.parseColor("#F57D00")  // 橙黄色
            "rar" -> Color.parseColor("#D42B2B")  // 压缩文件 RAR：红色
            "apk" -> Color.parseColor("#4CAF50")   // Android应用：绿色
            // 日志文本：蓝色
            "txt" -> Color.parseColor("#0091FC")       // 日志/书籍：蓝色

            // Word文档：蓝色（系统蓝）
            "doc", "docx" -> Color.parseColor("#0091FC")  // 保持蓝色

            // 图片：绿色
            "png", "jpg", "jpeg", "gif", "bmp", "webp" -> Color.parseColor("#4CAF50") // 图片：绿色

            // 视频：紫色
            "mp4", "avi", "mkv", "mov", "wmv", "flv" -> Color.parseColor("#9C27B0") // 视频：紫色

            // 音频：橙色
            "mp3", "wav", "flac", "aac", "m4a" -> Color.parseColor("#FF9800") // 音频：橙色
            else -> Color.parseColor("#0091FC")
        }
    }

    /**
     * 将颜色转换为16进制字符串（不带透明度）
     * @param color Int类型的颜色值
     * @return 16进制颜色字符串，例如 "#FF5733"
     */
    fun toHexString(color: Int): String {
        // Masking drops the alpha byte, so the result is always six uppercase hex digits; for
        // example 0x80FF5733 gives "#FF5733".
        return String.format("#%06X", 0xFFFFFF and color)
    }

    /**
     * 判断颜色是否为浅色（亮度不低于 0.3）
     * @param color Int类型的颜色值
     * @return true表示浅色，false表示深色
     */
    fun isLightColor(color: Int): Boolean {
        // calculateLuminance returns relative luminance from 0 (black) to 1 (white).
        val luminance = ColorUtils.calculateLuminance(color)
        // Anything at 0.3 or above counts as light, so many mid-tones are treated as light.
        return luminance >= 0.3
    }
}
