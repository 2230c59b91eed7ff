/*
 * Drives TTSReadAloudService under Robolectric with a two-page chapter placed in ListenState, and
 * checks what the shadow TextToSpeech speaks. The service is started with the play action at page
 * 0. The engine's init callback is then fired by hand with SUCCESS, and the main looper is idled
 * so the queued speech runs. The test checks the spoken paragraphs, the recorded location, and
 * that destroying the service clears isRunning.
 */
package com.mivavan.app.service

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import appcontext.AppContextProvider
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.ui.book.read.page.entities.TextChapter
import com.mivavan.app.ui.book.read.page.entities.TextPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import tts.ListenState

@RunWith(RobolectricTestRunner::class)
class TTSReadAloudServiceTest {

    @Test
    fun readsThePageParagraphsInOrderThenTheNextPage() {
        // The blank line and the trailing newline produce no spoken entry; only the two paragraph
        // texts are read.
        val first = TextPage(index = 0, text = "第一段\n\n第二段\n", chapterPosition = 0)
        // The second page starts where the first page's text ends, so its chapterPosition is that
        // text's length.
        val second = TextPage(index = 1, text = "第三段", chapterPosition = first.text.length)
        ListenState.chapter = TextChapter(BookChapter(title = "第一章"), 0, "第一章", listOf(first, second), 1)
        val context = AppContextProvider.getContext()
        val intent = Intent(context, TTSReadAloudService::class.java).setAction("play").putExtra("pageIndex", 0)
        val controller = Robolectric.buildService(TTSReadAloudService::class.java, intent).create().startCommand(0, 1)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("第一段", "第二段", "第三段"), tts.spokenTextList)
        // the last paragraph started is the location, and the chapter's end stops the service
        assertEquals(first.text.length, ListenState.location)
        controller.destroy()
        assertFalse(BaseReadAloudService.isRunning)
    }
}
