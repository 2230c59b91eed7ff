/*
 * Feeds playback states to PlaybackStateObserver and checks the ListenUiState panel flags it sets.
 * State 1 turns the speed panel on and leaves the control panel shown; state 0 turns both off. The
 * control panel flag is set true first, so that turning it off can be seen.
 */
package com.mivavan.app.ui.book.tts

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PlaybackStateObserverTest {
    @Test
    fun playingShowsTheSpeedPanelAndStoppingHidesBothPanels() {
        val observer = PlaybackStateObserver()
        ListenUiState.showControlPanel.value = true
        observer.onChanged(1)
        assertTrue(ListenUiState.showSpeedDialog.value)
        assertTrue(ListenUiState.showControlPanel.value)
        observer.onChanged(0)
        assertFalse(ListenUiState.showSpeedDialog.value)
        assertFalse(ListenUiState.showControlPanel.value)
    }
}
