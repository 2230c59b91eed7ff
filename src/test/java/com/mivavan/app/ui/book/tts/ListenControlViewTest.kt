/*
 * Checks the floating listen control that is drawn over another screen after ListenActivity is
 * left while playback runs. The control is a Compose view added last to the screen's content.
 * click finds a node in that view's semantics tree by its text or content description, invokes its
 * click action, and lets the looper run. The static service flags, the current book and
 * ListenUiState are shared with other tests, so they are set before the test and reset after it.
 */
package com.mivavan.app.ui.book.tts

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mivavan.app.data.entities.Book
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.service.BaseReadAloudService
import com.mivavan.app.ui.widget.DuplicateFileSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ListenControlViewTest {
    /**
     * Moves the main looper's clock on by 200 ms; with the choreographer paused, this is what lets
     * frames and posted work run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Clicks the control-view node whose text or description is [label]. */
    private fun click(activity: Activity, label: String) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The control is taken as the last child of the content view, so it must have been added
        // after the screen's own content.
        val root = (content.getChildAt(content.childCount - 1) as ComposeView).getChildAt(0) as ViewRootForTest
        // Depth-first search for the first clickable node whose Text entries include one equal to
        // label, or whose content description list contains label.
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.contains(SemanticsActions.OnClick) &&
                (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
                    n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true)
            ) n else n.children.firstNotNullOfOrNull { find(it) }
        find(root.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun leavingTheListenScreenWhilePlayingShowsTheFloatingControl() {
        // The control's cover animation asks for frames forever: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        BaseReadAloudService.isRunning = false
        ChapterRepository.curBook = Book(bookName = "float-control-book")
        val listen = Robolectric.buildActivity(ListenActivity::class.java).setup()
        // Set after ListenActivity is built and before back is pressed, so leaving the screen
        // counts as leaving while playing.
        BaseReadAloudService.isRunning = true
        BaseReadAloudService.pause = false
        listen.get().onBackPressed()

        val screen = Robolectric.buildActivity(DuplicateFileSearchActivity::class.java).setup()
        idle()
        val app = shadowOf(screen.get().application)
        // Drains the services started so far, so the next one read is the one the click starts.
        while (app.nextStartedService != null) Unit
        click(screen.get(), "\uea73")
        assertEquals("pause", app.nextStartedService.action)
        // A click on the book's name opens ListenActivity again.
        click(screen.get(), "float-control-book")
        assertEquals(ListenActivity::class.java.name, app.nextStartedActivity.component!!.className)
        click(screen.get(), "\ue646")
        assertEquals("stop", app.nextStartedService.action)
        // Stopping also turns the control panel flag off.
        assertFalse(ListenUiState.showControlPanel.value)

        screen.destroy()
        listen.destroy()
        BaseReadAloudService.isRunning = false
        ChapterRepository.curBook = null
        ListenUiState.pendingVoice.value = null
    }
}
