/*
 * launch picks the activity from the property, then the manifest's launch intent, then
 * MAIN_ACTIVITY. It stops with a message when that class cannot be loaded. After setup it runs
 * settle and then show, which prints the texts of every window and renders them all into one
 * bitmap. If a click makes the activity record a start, that activity is built from the recorded
 * intent and shown instead. main runs the class through JUnitCore so that it can start from a
 * command line.
 */
package launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.system.exitProcess

/**
 * The README's start command: launches the manifest's launcher activity (or the activity named by
 * -Dactivity=...) under Robolectric, prints the texts the screen shows and saves a PNG of it
 * (-Dpng=..., default target/screen.png), with the texts of the dialogs it shows and their windows
 * drawn over it. Optional
 * -Dclick=TEXT clicks the first shown view showing TEXT, in the topmost dialog first, and prints the
 * screen again. The app's backend is the stand-in (stubs/backend), started first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchScreen {
    @Test
    fun launch() {
        BackendStandIn.start()
        println("Backend stand-in at ${System.getProperty(BackendStandIn.PROPERTY)}")
        val context = RuntimeEnvironment.getApplication()
        // A blank property counts as unset, so the lookup falls through to the manifest and then
        // to MAIN_ACTIVITY.
        val name = System.getProperty("activity")?.takeIf { it.isNotBlank() }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
            ?: MAIN_ACTIVITY
        println("Starting $name")
        @Suppress("UNCHECKED_CAST")
        val type = try {
            Class.forName(name) as Class<out Activity>
        } catch (e: ClassNotFoundException) {
            println("$name is not in the build yet: its source waits under pending/ (README, Staging), so it can't start.")
            return
        }
        // setup drives the activity through creation to resumed and visible, so its views are
        // attached before any texts are read.
        val controller = Robolectric.buildActivity(type, Intent(context, type)).setup()
        settle()
        var activity = controller.get()
        show(activity)
        System.getProperty("click")?.takeIf { it.isNotBlank() }?.let { text ->
            val target = windows(activity).reversed().firstNotNullOfOrNull { root ->
                find(root) { it is TextView && it.isShown && it.text.toString() == text }
            }
            println(if (target == null) "No view shows \"$text\"" else "Clicking \"$text\"")
            target?.performClick()
            settle()
            // The next start recorded on this activity is followed. When there is none, the same
            // activity is shown again.
            val next = Shadows.shadowOf(activity).nextStartedActivity
            if (next?.component != null) {
                println("It starts ${next.component!!.className}")
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup().get()
                settle()
            }
            show(activity)
        }
    }

    /** Runs the main looper for two seconds, so that what the app loads on other threads shows. */
    private fun settle() {
        repeat(20) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity's window, then those of the dialogs it shows (on its window token), the topmost last. */
    private fun windows(activity: Activity): List<View> = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs()
        .filter { it.isShowing && it.window?.attributes?.token == activity.window.attributes.token }.mapNotNull { it.window?.decorView }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.name}:")
        texts(root).forEach { println("  $it") }
        windows(activity).drop(1).forEach { dialog ->
            println("Dialog:")
            texts(dialog).forEach { println("  $it") }
        }
        // Before the window has been laid out its size is 0, so the bitmap falls back to 1080 by
        // 1920.
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // The dialogs' windows over the activity, each at its place on the screen, the topmost last.
        // Robolectric puts every window at 0,0: the place is where the window's gravity puts it.
        windows(activity).drop(1).forEach { dialog ->
            val lp = dialog.layoutParams as WindowManager.LayoutParams
            val at = Rect()
            // Gravity.apply places a box of the dialog's size inside the screen rectangle, using
            // the window's gravity and its x and y offsets, and writes the result into at. The
            // canvas is restored after each dialog so the translations do not add up.
            Gravity.apply(lp.gravity, dialog.width, dialog.height, Rect(0, 0, width, height), lp.x, lp.y, at, root.layoutDirection)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            dialog.draw(canvas)
            canvas.restore()
        }
        // A relative path resolves against the working directory, and missing parent folders are
        // created before writing.
        val file = File(System.getProperty("png") ?: "target/screen.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }

    /**
     * A view that is not visible contributes nothing, and neither do its children. The Compose
     * root is tested before ViewGroup so its unmerged semantics are read, listing each text node
     * separately. Blank TextViews are skipped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun composeTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { composeTexts(it) }

    /**
     * Depth-first, checking a parent before its children. Returns the first match, or null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    companion object {
        private const val MAIN_ACTIVITY = "com.mivavan.app.ui.main.MainActivity"

        @JvmStatic
        fun main(args: Array<String>) {
            // runClasses honours the class's RobolectricTestRunner, so launch runs inside
            // Robolectric as it would in a test task. Failure traces are printed, and the exit
            // code is 1 on any failure.
            val result = JUnitCore.runClasses(LaunchScreen::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
