/*
 * Exposes methods that the stats page's script calls: a blocking stats lookup, a delete of one
 * day's records after confirmation, and theme colours as hex strings. These calls arrive on the
 * web view's JavaScript thread. For that reason, getBookStats blocks on a latch while an IO
 * coroutine works, and deleteDailyRecord switches to the main thread before it shows a dialog.
 */
package com.mivavan.app.ui.stats

import android.graphics.Color
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c
import theme.ThemeColors
import com.mivavan.app.R
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * JavaScript interface for the book stats web page.
 */
class StatsJsBridge(private val fragment: OneStatFragment) {

    @JavascriptInterface
    fun getBookStats(bookUuid: String, period: String): String {
        // The result stays "{}" if the stats build does not finish in time.
        var result = "{}"
        val latch = CountDownLatch(1)
        // countDown runs after the write, so the waiting thread sees the new result once await
        // returns.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            result = OneStatFragment.buildStatsJson(fragment, bookUuid, period)
            latch.countDown()
        }
        // Waits at most five seconds and ignores await's return value, so a timeout returns the
        // default.
        try { latch.await(5, TimeUnit.SECONDS) } catch (e: Exception) { e.printStackTrace() }
        return result
    }

    @JavascriptInterface
    fun deleteDailyRecord(date: String) {
        // The dialog has to be built and shown on the main thread.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val bookUuid = fragment.bookUuid
            // With an empty uuid, no dialog appears.
            if (bookUuid.isNotEmpty()) {
                LightBottomSheetDialog.createBottomSheetDialog(
                    "删除记录",
                    "确定要删除 $date 的阅读记录吗？",
                    listOf(DialogButton("删除", Color.RED) {
                        // StatsLoadTask runs only when the user taps the delete button, and it
                        // receives the chosen date.
                        fragment.lifecycleScope.launch { StatsLoadTask(fragment, date)() }
                    }),
                    "取消"
                ).show(fragment.parentFragmentManager, "DeleteDailyRecordDialog")
            }
        }
    }

    @JavascriptInterface
    fun getThemeColors(): String {
        // Returns an empty object when the fragment has no context, for example after it is
        // detached.
        val ctx = fragment.context ?: return "{}"
        val json = JSONObject()
        
        val tint = ThemeColors.accentColor(ctx)
        val bgColor = ThemeColors.backgroundColor(ctx)
        
        // The 0xFFFFFF mask drops the alpha byte, so each colour formats as six hex digits, e.g.
        // 0xFF336699 becomes #336699.
        json.put("tintColor", String.format("#%06X", 0xFFFFFF and tint))
        json.put("bgColor", String.format("#%06X", 0xFFFFFF and bgColor))
        json.put("cardBgColor", String.format("#%06X", 0xFFFFFF and ThemeColors.secondaryBackgroundColor(ctx)))
        json.put("primaryColor", String.format("#%06X", 0xFFFFFF and c.P(ctx, "bgColorInMenu", ContextCompat.getColor(ctx, R.color.md_light_background))))
        json.put("textColor", String.format("#%06X", 0xFFFFFF and ThemeColors.textColor(ctx)))
        json.put("textColorSecondary", String.format("#%06X", 0xFFFFFF and ThemeColors.infoColor(ctx)))
        
        // Tint blended into the background colour
        json.put("tintColorLight", String.format("#%06X", 0xFFFFFF and blendColors(0.15f, tint, bgColor)))
        json.put("tintColorMedium", String.format("#%06X", 0xFFFFFF and blendColors(0.3f, tint, bgColor)))
        
        return json.toString()
    }

    companion object {
        // Mixes the RGB channels of both colours; the result carries no alpha
        fun blendColors(ratio: Float, color1: Int, color2: Int): Int {
            val inverseRatio = 1f - ratio
            // Each channel is a weighted average truncated toward zero; for example, ratio 0.15
            // with channels 200 and 100 gives 30 + 85 = 115.
            val r = (((color1 shr 16) and 0xff) * ratio + ((color2 shr 16) and 0xff) * inverseRatio).toInt()
            val g = (((color1 shr 8) and 0xff) * ratio + ((color2 shr 8) and 0xff) * inverseRatio).toInt()
            val b = ((color1 and 0xff) * ratio + (color2 and 0xff) * inverseRatio).toInt()
            return b or (r shl 16) or (g shl 8)
        }
    }
}
