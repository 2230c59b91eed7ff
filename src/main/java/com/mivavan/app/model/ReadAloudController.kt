package com.mivavan.app.model

import android.content.Context
import android.content.Intent
import com.mivavan.app.service.BaseReadAloudService

/**
 * Steers the read-aloud service: each call is a command intent to [serviceClass], sent only while
 * the service runs (starting it is the listen screen's job).
 */
object ReadAloudController {

    /** The running read-aloud service's class, set by the service when it starts. */
    @JvmStatic
    var serviceClass: Class<out BaseReadAloudService>? = null

    private fun command(context: Context, action: String, extras: Intent.() -> Unit = {}) {
        val cls = serviceClass ?: return
        if (!BaseReadAloudService.isRunning) return
        context.startService(Intent(context, cls).setAction(action).apply(extras))
    }

    @JvmStatic
    fun stop(context: Context) = command(context, "stop")

    @JvmStatic
    fun pause(context: Context) = command(context, "pause")

    @JvmStatic
    fun resume(context: Context) = command(context, "resume")

    /** The speech rate setting changed. */
    @JvmStatic
    fun upSpeed(context: Context) = command(context, "upTtsSpeechRate")

    /** The reading position moved: reading aloud goes on from page [pageIndex] of the chapter. */
    @JvmStatic
    fun updateReadAloud(context: Context, pageIndex: Int, startPos: Int, chapterChanged: Boolean) =
        command(context, "play") {
            putExtra("pageIndex", pageIndex)
            putExtra("startPos", startPos)
            putExtra("chapterChanged", chapterChanged)
        }
}
