/*
 * Base of the read-aloud services: it turns a page into paragraphs with their chapter positions,
 * leaves the speaking to the subclass's play and upSpeechRate, and moves on page by page. Commands
 * arrive as start intents in onStartCommand. The companion's flags are static, so
 * ReadAloudController and other screens can read isRunning and pause without binding. The subclass
 * calls onParagraphStart as each paragraph begins and nextPage when a page is done, while setTimer
 * runs a minute countdown that stops the service at zero.
 */
package com.mivavan.app.service

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.base.BaseService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tts.ListenState

/**
 * Reads [ListenState.chapter] aloud page by page: the text of a page, from the start position on,
 * is split into paragraphs, read in order, then the next page follows. Playback state goes out on
 * the event bus: "aloud_state" (0 stopped, 1 playing, 3 paused), "ttsStart" (the chapter position
 * of the paragraph that starts) and "readAloudDs" (the minutes left on the sleep timer).
 */
abstract class BaseReadAloudService : BaseService() {

    companion object {
        @JvmField
        var isRunning = false

        @JvmField
        var pause = true

        /** Minutes left on the sleep timer; -1 for none. */
        @JvmField
        var timer = -1

        val paused: Boolean get() = pause

        @JvmStatic
        fun isPlay(): Boolean = isRunning && !pause
    }

    /** The paragraphs of the page being read. */
    val contentList = ArrayList<String>()

    /** The chapter position where each paragraph of [contentList] starts. */
    val paragraphStarts = ArrayList<Int>()

    /** Index in [contentList] of the paragraph being read. */
    var nowSpeak = 0

    var pageIndex = 0

    private var timerJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        pause = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an unknown action does nothing.
        when (intent?.action) {
            "play" -> newReadAloud(
                intent.getIntExtra("pageIndex", 0),
                intent.getIntExtra("startPos", 0),
                intent.getBooleanExtra("play", true)
            )
            "pause" -> pauseReadAloud()
            "resume" -> resumeReadAloud()
            "upTtsSpeechRate" -> upSpeechRate()
            "setTimer" -> setTimer(intent.getIntExtra("minute", -1))
            "stop" -> stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /** Takes the paragraphs of page [index] from [startPos] on; plays them when [play]. */
    fun newReadAloud(index: Int, startPos: Int, play: Boolean) {
        val chapter = ListenState.chapter
        val page = chapter?.getPage(index)
        if (page == null) {
            stopSelf()
            return
        }
        pageIndex = index
        contentList.clear()
        paragraphStarts.clear()
        // Example: getReadLength(index) 100, startPos 0 and text "ab\n\ncd". "ab" starts at 100
        // and pos moves to 103; the blank line is skipped but still moves pos to 104; "cd" starts
        // at 104. The +1 stands for the newline that split removed.
        var pos = chapter.getReadLength(index) + startPos
        // coerceIn keeps substring from throwing when startPos lies outside the page text.
        page.text.substring(startPos.coerceIn(0, page.text.length)).split("\n").forEach {
            if (it.isNotBlank()) {
                contentList.add(it)
                paragraphStarts.add(pos)
            }
            pos += it.length + 1
        }
        nowSpeak = 0
        ListenState.prepare = true
        // A page holding only blank lines goes straight on to the next page, whatever play says.
        if (contentList.isEmpty()) {
            nextPage()
        } else if (play) {
            play()
        }
    }

    /** Reads [contentList] from [nowSpeak] on. */
    abstract fun play()

    abstract fun upSpeechRate()

    open fun pauseReadAloud() {
        pause = true
        LiveEventBus.get<Int>("aloud_state").post(3)
    }

    open fun resumeReadAloud() {
        pause = false
        play()
    }

    /** A paragraph starts: its position becomes the listening location. */
    fun onParagraphStart(index: Int) {
        // An index with no recorded paragraph is ignored.
        val start = paragraphStarts.getOrNull(index) ?: return
        nowSpeak = index
        ListenState.location = start
        LiveEventBus.get<Int>("ttsStart").post(start)
    }

    /** The page is read: the next page of the chapter follows, the chapter's end stops. */
    fun nextPage() {
        val chapter = ListenState.chapter
        // Example: with lastIndex 4, page 3 goes on to page 4 from its start, and page 4 stops the
        // service.
        if (chapter != null && pageIndex < chapter.lastIndex) {
            newReadAloud(pageIndex + 1, 0, true)
        } else {
            stopSelf()
        }
    }

    /** Stops reading after [minute] minutes; -1 takes the timer off. */
    fun setTimer(minute: Int) {
        timer = minute
        // The old countdown is cancelled first, so two timers never count down together.
        timerJob?.cancel()
        LiveEventBus.get<Int>("readAloudDs").post(minute)
        if (minute < 0) return
        // Example: 2 posts 2 at once, 1 after a minute and 0 after two minutes, then stops the
        // service; 0 skips the loop and stops at once.
        timerJob = lifecycleScope.launch {
            while (timer > 0) {
                delay(60_000L)
                timer--
                LiveEventBus.get<Int>("readAloudDs").post(timer)
            }
            stopSelf()
        }
    }

    override fun onDestroy() {
        // The flags are reset before the 0 state is posted, so its listeners already see the
        // service as not running.
        isRunning = false
        pause = true
        ListenState.save()
        LiveEventBus.get<Int>("aloud_state").post(0)
        super.onDestroy()
    }
}
