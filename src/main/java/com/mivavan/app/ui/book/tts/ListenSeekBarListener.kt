/*
 * Handles the two seek bars of the listen screen, chosen by kind: kind 0 is a sleep timer in
 * minutes and any other kind is the speech rate. While the thumb moves, onProgressChanged only
 * updates the activity's label text. The value is committed in onStopTrackingTouch, which passes
 * it to c.e0 under its key and then to ReadAloudController.
 */
package com.mivavan.app.ui.book.tts

import android.widget.SeekBar
import appcontext.AppContextProvider
import com.mivavan.app.model.ReadAloudController
import com.mivavan.app.service.BaseReadAloudService

internal class ListenSeekBarListener(private val kind: Int, private val activity: ListenActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (kind) {
            0 -> {
                // A progress of 300 or more is sent as -1 instead of a minute count, both to the
                // label here and to the timer on release.
                if (progress >= 300) activity.setTimerText(-1)
                else {
                    // Values below 1 count as 1, so 0 shows one minute and 45 shows 45.
                    val minutes = if (progress < 1) 1 else progress
                    activity.setTimerText(minutes)
                }
            }
            else -> {
                activity.setSpeechRateText(progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (kind) {
            0 -> {
                val progress = seekBar.progress
                if (progress >= 300) {
                    com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "ttsTimer", -1)
                    ReadAloudController.setTimer(activity, -1)
                } else {
                    val minutes = if (progress < 1) 1 else progress
                    // Moves the thumb to the clamped value, so a release at 0 leaves the bar at 1,
                    // matching what is stored.
                    if (minutes != progress) seekBar.progress = minutes
                    com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "ttsTimer", minutes)
                    ReadAloudController.setTimer(activity, minutes)
                }
            }
            else -> {
                com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "ttsSpeechRate", seekBar.progress)
                ReadAloudController.updateSpeechRate(activity)
                // Only a session that is playing is paused and resumed after the rate update. A
                // paused session stays paused.
                if (!BaseReadAloudService.paused) {
                    ReadAloudController.pause(activity)
                    ReadAloudController.resume(activity)
                }
            }
        }
    }

}
