/*
 * Turns read-aloud requests into intents with an action and extras, sent with startService to
 * TTSReadAloudService, which handles them in onStartCommand. Every command except play first
 * checks BaseReadAloudService.isRunning, so only play can bring the service up; the others are
 * dropped when no service runs.
 */
package com.mivavan.app.model

import android.content.Context
import android.content.Intent
import appcontext.AppContextProvider
import com.mivavan.app.service.BaseReadAloudService
import com.mivavan.app.service.TTSReadAloudService

/** Steers the read-aloud service through start commands. */
object ReadAloudController {
    val serviceClass: Class<*> = TTSReadAloudService::class.java

    private fun command(context: Context, action: String, extras: Intent.() -> Unit = {}) {
        // startService creates the service if it isn't running, then hands it the intent.
        context.startService(Intent(context, serviceClass).setAction(action).apply(extras))
    }

    /** Reads page [pageIndex] of the listened chapter from [startPos] on; only prepares it unless [play]. */
    @JvmStatic
    fun play(context: Context, pageIndex: Int = 0, startPos: Int = 0, play: Boolean = true) =
        command(context, "play") {
            putExtra("pageIndex", pageIndex)
            putExtra("startPos", startPos)
            putExtra("play", play)
        }

    /**
     * Defaults to the application context, so callers without a Context of their own can pause.
     */
    @JvmStatic
    fun pause(context: Context = AppContextProvider.getAppContext()) {
        if (BaseReadAloudService.isRunning) command(context, "pause")
    }

    @JvmStatic
    fun resume(context: Context) {
        if (BaseReadAloudService.isRunning) command(context, "resume")
    }

    @JvmStatic
    fun stop(context: Context) {
        if (BaseReadAloudService.isRunning) command(context, "stop")
    }

    fun updateSpeechRate(context: Context) {
        if (BaseReadAloudService.isRunning) command(context, "upTtsSpeechRate")
    }

    fun setTimer(context: Context, minute: Int) {
        if (BaseReadAloudService.isRunning) command(context, "setTimer") { putExtra("minute", minute) }
    }

    /** The page turned: a running service goes on reading from the new page. */
    fun updateReadAloud(context: Context, pageIndex: Int, startPos: Int, chapterChanged: Boolean) {
        // Passes !pause as the play flag, so a paused service only prepares the new page and stays
        // paused.
        if (BaseReadAloudService.isRunning) play(context, pageIndex, startPos, !BaseReadAloudService.pause)
    }
}
