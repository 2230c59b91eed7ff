/*
 * The width is truncated to whole pixels, so 0.9 of a 1080 px wide screen gives 972 px; nothing
 * happens while there is no dialog window.
 */
package dialogs

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Sizes the dialog's window to [fraction] of the screen width, its height wrapping the content. */
fun DialogFragment.setDialogWidth(fraction: Float) {
    dialog?.window?.setLayout(
        (resources.displayMetrics.widthPixels * fraction).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}
