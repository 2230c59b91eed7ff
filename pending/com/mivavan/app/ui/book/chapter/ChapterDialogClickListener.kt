/*
 * Dispatches a dialog button click on its type code: 2 opens the owner's image picker, 4 passes
 * the dialog and button index to the owner as a function, and every other code calls the owner as
 * a MainDialogCallback.
 */
package com.mivavan.app.ui.book.chapter

import android.content.DialogInterface
import com.mivavan.app.ui.main.MainDialogCallback
import picker.ImagePickerHost

class ChapterDialogClickListener(val owner: Any, val type: Int) : DialogInterface.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            2 -> {
                (owner as ImagePickerHost).launchImagePicker(null)
            }
            3 -> {
                (owner as MainDialogCallback).invoke(dialog!!)
            }
            4 -> {
                (owner as (DialogInterface, Int) -> Any?).invoke(dialog!!, which)
            }
            else -> {
                (owner as MainDialogCallback).invoke(dialog!!)
            }

        }
    }
}
