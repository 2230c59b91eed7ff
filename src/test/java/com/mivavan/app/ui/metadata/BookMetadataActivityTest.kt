/*
 * Drives the book metadata screen end to end under Robolectric. The test stores a book and opens
 * BookMetadataActivity with the book's uuid in the intent. It waits until the Compose semantics
 * tree shows the title and author, taps the author row, and confirms a new value through the
 * LightEditDialog callback. It then checks both the database row and the screen. The private
 * helpers flatten the window's view tree into semantics nodes and their text strings, and waitFor
 * pumps the main looper until a condition holds, because loading and saving finish asynchronously.
 */
package com.mivavan.app.ui.metadata

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BookMetadataActivityTest {

    @Test
    fun showsTheBookAndSavesAnEditedAuthor() {
        // Starts from empty tables, so the row read back by uuid can only be the book inserted
        // here.
        appDb.clearAllTables()
        val book = Book(bookName = "三体", author = "刘慈欣")
        appDb.bookDao.insert(book)
        val intent = Intent(RuntimeEnvironment.getApplication(), BookMetadataActivity::class.java)
            .putExtra("extra_book_id", book.uuid)
        val activity = Robolectric.buildActivity(BookMetadataActivity::class.java, intent).setup().get()
        waitFor { texts(activity).contains("三体") }
        assertTrue(texts(activity).toString(), "三体" in texts(activity) && "刘慈欣" in texts(activity))

        // Picks the first node whose own text list includes "作者名" and which carries a click
        // action. Its action is invoked directly instead of sending a touch event.
        nodes(activity.window.decorView).first { "作者名" in texts(it) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // single() fails if the click attached no LightEditDialog or more than one, so exactly one
        // must be open.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LightEditDialog>().single()
        // Calls the confirm callback with the new author, skipping typing into the dialog's field.
        dialog.onConfirm!!.invoke("大刘")

        // The save finishes away from the test thread, so the row is polled before the assertion.
        waitFor { appDb.bookDao.getBookByUUID(book.uuid)!!.author == "大刘" }
        assertEquals("大刘", appDb.bookDao.getBookByUUID(book.uuid)!!.author)
        waitFor { "大刘" in texts(activity) }
        assertTrue("大刘" in texts(activity))
    }

    /**
     * Returns quietly after 5 seconds of wall time even when check never passes; the assertion
     * after each call is what reports a timeout.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * Runs the main looper's due tasks and moves its clock forward 100 ms, so delayed posts also
     * get to run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Matching is by whole string: "三体" in texts(activity) is true only for a node text exactly
     * equal to it.
     */
    private fun texts(activity: BookMetadataActivity) = nodes(activity.window.decorView).flatMap { texts(it) }

    private fun texts(node: SemanticsNode) =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    /**
     * Plain views add nothing. A Compose root switches from the view hierarchy to its semantics
     * tree, and view groups are searched child by child.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: each node comes before all of its descendants.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
