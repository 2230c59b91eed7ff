/*
 * A new dialog is built on every show. The listener is attached only when the host fragment
 * implements ColorPickerDialogListener, and the fragment tag is tag when it is set, otherwise
 * name.
 */
package dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

/**
 * A colour picker shown under [tag]. The picked colour goes to the host when it listens for
 * colours, else (the picker's own rule) to its activity.
 */
class ColorPicker(var tag: String?) {
    fun show(fragmentManager: FragmentManager, name: String, host: Fragment, dialogId: Int) {
        val dialog = ColorPickerDialog.newBuilder().setDialogId(dialogId).create()
        (host as? ColorPickerDialogListener)?.let { dialog.setColorPickerDialogListener(it) }
        dialog.show(fragmentManager, tag ?: name)
    }
}
