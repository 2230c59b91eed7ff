/*
 * Queues each paragraph of contentList on the engine with its index as the utterance id. The
 * engine's progress callbacks map that id back to onParagraphStart and, for the last paragraph, to
 * nextPage. A play request made before onInit reports the engine ready is remembered and carried
 * out there.
 */
package com.mivavan.app.service

import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.help.config.AppConfig
import com.mivavan.app.utils.showToast

/** Reads aloud with the system's text-to-speech engine, one utterance per paragraph. */
class TTSReadAloudService : BaseReadAloudService(), TextToSpeech.OnInitListener {

    private var tts: TextToSpeech? = null
    private var ttsReady = false
    private var playWhenReady = false
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The listener's callbacks are posted to the main looper, so contentList and the shared state
     * are only touched on the main thread.
     */
    private val progressListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String) {
            handler.post { onParagraphStart(utteranceId.toInt()) }
        }

        override fun onDone(utteranceId: String) {
            // Only the end of the last paragraph moves on, and not while paused.
            handler.post { if (!pause && utteranceId.toInt() == contentList.lastIndex) nextPage() }
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String) {
            handler.post { onDone(utteranceId) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        tts = TextToSpeech(this, this)
    }

    override fun onInit(status: Int) {
        val engine = tts
        if (status != TextToSpeech.SUCCESS || engine == null) {
            showToast("朗读引擎初始化失败")
            stopSelf()
            return
        }
        ttsReady = true
        engine.setOnUtteranceProgressListener(progressListener)
        val voiceName = com.bumptech.glide.c.I(this).getString("ttsVoiceName", null)
        // When no voice has the stored name, the engine keeps its own voice.
        engine.voices?.firstOrNull { it.name == voiceName }?.let { engine.voice = it }
        upSpeechRate()
        if (playWhenReady) play()
    }

    override fun play() {
        val engine = tts
        if (!ttsReady || engine == null) {
            playWhenReady = true
            return
        }
        pause = false
        LiveEventBus.get<Int>("aloud_state").post(1)
        // Flushing the queue first means a resume starts over at the paragraph being read, because
        // onParagraphStart keeps nowSpeak current. Example: 5 paragraphs with nowSpeak 2 queue the
        // ids 2, 3 and 4.
        engine.stop()
        for (i in nowSpeak until contentList.size) {
            engine.speak(contentList[i], TextToSpeech.QUEUE_ADD, null, i.toString())
        }
    }

    /** Progress 5 is the normal rate: rate = (progress + 5) / 10. */
    override fun upSpeechRate() {
        // Example: 15 gives 2.0 and 0 gives 0.5.
        tts?.setSpeechRate((AppConfig.ttsSpeechRate + 5) / 10f)
    }

    override fun pauseReadAloud() {
        super.pauseReadAloud()
        tts?.stop()
    }

    override fun onDestroy() {
        tts?.shutdown()
        tts = null
        super.onDestroy()
    }
}
