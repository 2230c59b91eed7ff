/*
 * Compose disposal result that, when disposed, removes the given playback observer from the
 * "aloud_state" event channel.
 */
package com.mivavan.app.ui.book.tts

import androidx.compose.runtime.DisposableEffectResult
import com.jeremyliao.liveeventbus.LiveEventBus

class ListenControlDisposable(private val observer: PlaybackStateObserver) : DisposableEffectResult {
    override fun dispose() {
        LiveEventBus.get<Any>("aloud_state").removeObserver(observer)
    }
}
