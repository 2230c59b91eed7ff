/*
 * Three listeners for an image source chooser that report to the same callback: CAMERA or GALLERY
 * from a row click, which also dismisses the dialog, and null on cancel.
 */
package pickerdialog

import android.content.DialogInterface
import android.view.View
import com.github.dhaval2404.imagepicker.constant.ImageProvider

/** Closing the image source chooser without a choice hands null to [callback]. */
class DialogCancelListener(
    private val callback: (ImageProvider?) -> Unit,
    private val kind: Int
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        callback(null)
    }
}

/** The chooser has no dismiss listener of its own: dismissing it runs nothing. */
class DialogDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {}
}

/** A source row of the chooser: option 0 is the camera, any other the gallery. */
class PickOptionClickListener(
    private val callback: (ImageProvider?) -> Unit,
    private val dialog: DialogInterface,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any option other than 0, such as 1 or 2, gives GALLERY.
        callback(if (option == 0) ImageProvider.CAMERA else ImageProvider.GALLERY)
        // Dismiss comes after the callback, so the callback runs while the dialog is still
        // showing.
        dialog.dismiss()
    }
}
