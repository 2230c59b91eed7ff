/*
 * An add action usable as a function object; the order matters: append the copy, point styleIndex
 * at it, save, then rebuild the form.
 */
package styleaction

import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.config.ReadStyleEditDialog

/**
 * The style list's add button: appends a copy of the current style (not built in, so it can be
 * deleted), selects it and rebuilds the form.
 */
class AddNewStyleAction(val dialog: ReadStyleEditDialog, val kind: Int) : () -> Unit {
    override fun invoke() {
        val list = ReadBookConfig.curConfigList
        // The name uses the new size: with 3 styles, the copy is named 主题4.
        list.add(ReadBookConfig.curConfig.copy(name = "主题${list.size + 1}", isBuiltIn = false))
        ReadBookConfig.styleIndex = list.size - 1
        ReadStyleEditDialog.saveAndNotifyPreview()
        dialog.setupForm()
    }
}
