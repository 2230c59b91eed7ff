/*
 * Starts SummitDemoActivity and reads its Compose screen through semantics rather than views.
 * nodes walks the view tree until it reaches a Compose root, then flattens that root's semantics
 * tree, and texts reads each node's Text property. The test checks that section texts appear and
 * invokes the OnClick action of the node whose only text is "Dialog". It then reads the latest
 * shown dialog's window the same way.
 */
package com.mivavan.ui.demo

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SummitDemoActivityTest {

    @Test
    fun showsTheDemoAndOpensTheDialog() {
        val activity = Robolectric.buildActivity(SummitDemoActivity::class.java).setup().get()
        idle()
        val screen = nodes(activity.window.decorView)
        val texts = screen.flatMap { texts(it) }
        assertTrue(texts.toString(), "SummitUI Typography" in texts && "Buttons" in texts && "Privacy" in texts)

        screen.first { texts(it) == listOf("Dialog") }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val dialog = nodes(ShadowDialog.getLatestDialog().window!!.decorView).flatMap { texts(it) }
        assertTrue(dialog.toString(), "Confirm Action" in dialog && "Dialog body" in dialog)
    }

    /**
     * Advances the main looper's clock by 100 ms rather than only running tasks already due, so
     * work scheduled slightly later also runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * A node without a Text property gives an empty list.
     */
    private fun texts(node: SemanticsNode) =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
