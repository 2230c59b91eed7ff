/*
 * Exposes reading statistics and theme colours to a WebView page through JavaScript-callable
 * methods that return JSON strings. The five stats getters share one pattern: they launch the
 * matching ReadStatsFragment JSON builder on the IO dispatcher in the fragment's lifecycleScope.
 * They then block the calling bridge thread on a CountDownLatch for up to five seconds and return
 * whatever result holds, which stays "{}" if the builder has not finished. getThemeColors returns
 * the current colours as hex strings plus two tints from blendColors, and openBookStats hands off
 * to the UI thread.
 */
package com.mivavan.app.ui.stats

import android.graphics.Color
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import theme.ThemeColors
import com.mivavan.app.R
import com.mivavan.app.help.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class JsBridge(val statsFragment: ReadStatsFragment) {
    @JavascriptInterface
    fun getTotalStats(): String {
        var result = "{}"
        val latch = CountDownLatch(1)
        // The builder runs off the calling thread; if lifecycleScope is already cancelled the
        // block never runs, so the await below just waits out its timeout.
        statsFragment.lifecycleScope.launch(Dispatchers.IO) {
            result = statsFragment.getTotalStatsJson()
            latch.countDown()
        }
        try {
            // The boolean that await returns is ignored: after five seconds the method returns the
            // "{}" default unless the builder assigned result in time, so the page sees "{}" when
            // data is late.
            latch.await(5, TimeUnit.SECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    @JavascriptInterface
    fun getDailyStats(date: String): String {
        var result = "{}"
        val latch = CountDownLatch(1)
        statsFragment.lifecycleScope.launch(Dispatchers.IO) {
            result = statsFragment.getDayStatsJson(date)
            latch.countDown()
        }
        try {
            latch.await(5, TimeUnit.SECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    @JavascriptInterface
    fun getWeeklyStats(startDate: String): String {
        var result = "{}"
        val latch = CountDownLatch(1)
        statsFragment.lifecycleScope.launch(Dispatchers.IO) {
            result = statsFragment.getWeekStatsJson(startDate)
            latch.countDown()
        }
        try {
            latch.await(5, TimeUnit.SECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    @JavascriptInterface
    fun getMonthlyStats(year: Int, month: Int): String {
        var result = "{}"
        val latch = CountDownLatch(1)
        statsFragment.lifecycleScope.launch(Dispatchers.IO) {
            result = statsFragment.getMonthStatsJson(year, month)
            latch.countDown()
        }
        try {
            latch.await(5, TimeUnit.SECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    @JavascriptInterface
    fun getYearlyStats(year: Int): String {
        var result = "{}"
        val latch = CountDownLatch(1)
        statsFragment.lifecycleScope.launch(Dispatchers.IO) {
            result = statsFragment.getYearStatsJson(year)
            latch.countDown()
        }
        try {
            latch.await(5, TimeUnit.SECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    @JavascriptInterface
    fun getThemeColors(): String {
        // Returns "{}" when the fragment has no context, for example once it is detached while the
        // page is still calling.
        val context = statsFragment.context ?: return "{}"

        // 获取应用主题色（根据当前主题判断）
        val isNightMode = AppConfig.isNightMode
        val accentColor: Int
        val bgColor: Int
        val cardBgColor: Int
        val primaryColor: Int
        val textColor: Int
        val textColorSecondary: Int

        // 复用现有的主题色方法
        if (isNightMode) {
            // 夜间模式
            accentColor = ThemeColors.accentColor(context)
            bgColor = ThemeColors.backgroundColor(context)
            cardBgColor = ThemeColors.secondaryBackgroundColor(context)
            primaryColor = com.bumptech.glide.c.P(context, "bgColorInMenu", ContextCompat.getColor(context, R.color.md_light_background))
            textColor = ThemeColors.textColor(context)
            textColorSecondary = ThemeColors.infoColor(context)
        } else {
            // 日间模式
            accentColor = ThemeColors.accentColor(context)
            bgColor = ThemeColors.secondaryBackgroundColor(context)
            cardBgColor = ThemeColors.backgroundColor(context)
            primaryColor = com.bumptech.glide.c.P(context, "bgColorInMenu", ContextCompat.getColor(context, R.color.md_light_background))
            textColor = ThemeColors.textColor(context)
            textColorSecondary = ThemeColors.infoColor(context)
        }

        val json = JSONObject().apply {
            // Masking with 0xFFFFFF drops the alpha byte, so the format always yields six hex
            // digits: 0xFF2196F3 gives "#2196F3".
            put("tintColor", String.format("#%06X", accentColor and 0xFFFFFF))
            put("bgColor", String.format("#%06X", bgColor and 0xFFFFFF))
            put("cardBgColor", String.format("#%06X", cardBgColor and 0xFFFFFF))
            put("primaryColor", String.format("#%06X", primaryColor and 0xFFFFFF))
            put("textColor", String.format("#%06X", textColor and 0xFFFFFF))
            put("textColorSecondary", String.format("#%06X", textColorSecondary and 0xFFFFFF))
            // 计算一些衍生颜色
            put("tintColorLight", String.format("#%06X", blendColors(0.15f, accentColor, bgColor) and 0xFFFFFF))
            put("tintColorMedium", String.format("#%06X", blendColors(0.3f, accentColor, bgColor) and 0xFFFFFF))
        }

        return json.toString()
    }

    @JavascriptInterface
    fun openBookStats(bookUuid: String, bookName: String) {
        // Bridge calls arrive off the main thread, so the navigation goes through runOnUiThread;
        // nothing happens if the fragment has no activity.
        statsFragment.activity?.runOnUiThread(
            ReadStatsRunnable(
                statsFragment, bookUuid, bookName, 0
            )
        )
    }

    /**
     * 混合两个颜色（结果不含透明度）
     * @param ratio 混合比例 (0.0 - 1.0)，0.0 = 完全背景色，1.0 = 完全前景色
     */
    private fun blendColors(ratio: Float, foreground: Int, background: Int): Int {
        // Each channel is a linear mix truncated by toInt, so a 0.15 mix of 255 over 0 gives 38
        // (from 38.25); the alpha bits of the result stay zero.
        val inverseRatio = 1 - ratio
        val r = (Color.red(foreground) * ratio + Color.red(background) * inverseRatio).toInt()
        val g = (Color.green(foreground) * ratio + Color.green(background) * inverseRatio).toInt()
        val b = (Color.blue(foreground) * ratio + Color.blue(background) * inverseRatio).toInt()
        return (r shl 16) or (g shl 8) or b
    }
}
