/*
 * Shows the voice choice for a text-to-speech engine when run. An empty voice list gives a short
 * toast. Otherwise a ListenVoiceSelectDialog is given the engine, the voices and a
 * ListenActionCallback, then shown through the activity's support fragment manager.
 */
package com.mivavan.app.ui.book.tts

import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.mivavan.app.utils.showToast

/**
 * The voices of the engine [info] once it has started (kind 13 of the merged lambda class
 * androidx.camera.core.processing.e, moved here): a selection dialog, or a toast when there are none.
 */
class VoiceSelectRunnable(
    private val c: ListenActivity,
    private val d: TextToSpeech.EngineInfo,
    private val b: List<Voice>,
) : Runnable {

    override fun run() {
				val activity = c
				val info = d
				val voices = b
				// With no voices, a toast is shown instead of an empty selection dialog.
				if (voices.isEmpty()) {
					activity.showToast("\u8be5\u5f15\u64ce\u6ca1\u6709\u53ef\u7528\u7684\u8bed\u97f3", Toast.LENGTH_SHORT)
				} else {
					val callback = ListenActionCallback(2, activity)
					val dialog = ListenVoiceSelectDialog()
					dialog.engine = info
					dialog.voices = voices
					dialog.callback = callback
					val supportFragmentManager: FragmentManager = activity.supportFragmentManager
					// The "voiceSelect" tag identifies this dialog in the fragment manager.
					dialog.show(supportFragmentManager, "voiceSelect")
				}
    }
}
