/*
 * Every helper does nothing when the fragment has no dialog or the dialog has no window, so
 * calling one too early fails silently. setLayout simply forwards to setLayoutRatio.
 */
package dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/** Window layout of dialog fragments, applied in onStart once the window exists. */
object CloseUtils {
    /** Full width, as high as the content. */
    @JvmStatic
    fun applyLayout(fragment: DialogFragment) {
        fragment.dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /** Transparent window without padding, full width and as high as the content. */
    @JvmStatic
    fun setupWindow(fragment: DialogFragment) {
        val window = fragment.dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Zeroing the decor view's padding lets the full-width content reach the window edges.
        window.decorView.setPadding(0, 0, 0, 0)
        applyLayout(fragment)
    }

    /** Full width, [ratio] of the screen height. */
    @JvmStatic
    fun setLayoutRatio(fragment: DialogFragment, ratio: Float) {
        // The height is truncated to whole pixels: a 2400 px tall screen with ratio 0.6 gives 1440
        // px.
        val height = (fragment.resources.displayMetrics.heightPixels * ratio).toInt()
        fragment.dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
    }

    @JvmStatic
    fun setLayout(fragment: DialogFragment, ratio: Float) = setLayoutRatio(fragment, ratio)

    /** How much the content behind the dialog is dimmed, 0 to 1. */
    @JvmStatic
    fun setBackgroundDim(fragment: DialogFragment, dimAmount: Float) {
        val window = fragment.dialog?.window ?: return
        // The dim amount only has an effect while FLAG_DIM_BEHIND is set, so the flag is added
        // first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(dimAmount)
    }
}
