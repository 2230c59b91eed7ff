/*
 * Starts ListenActivity with a page index and checks the service intents it sends. With the
 * service flag off, opening the screen starts a "play" service carrying the same pageIndex. With
 * the flags set to running and not paused, the play button sends "pause". The static flags and
 * ListenState outlive the test, so they are reset at the end.
 */
package com.mivavan.app.ui.book.tts

import android.content.Intent
import com.mivavan.app.service.BaseReadAloudService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tts.ListenState

@RunWith(RobolectricTestRunner::class)
class ListenActivityTest {
    @Test
    fun startsReadingTheChapterAndThePlayButtonPauses() {
        BaseReadAloudService.isRunning = false
        // This page index must come back as the pageIndex extra of the play intent.
        val intent = Intent().putExtra("pageIndex", 2)
        val activity = Robolectric.buildActivity(ListenActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val app = shadowOf(activity.application)
        val play = app.nextStartedService
        assertEquals("play", play.action)
        assertEquals(2, play.getIntExtra("pageIndex", -1))

        BaseReadAloudService.isRunning = true
        BaseReadAloudService.pause = false
        activity.binding.fourthTextView.performClick()
        assertEquals("pause", app.nextStartedService.action)
        BaseReadAloudService.isRunning = false
        ListenState.reset()
    }
}
