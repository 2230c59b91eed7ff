/*
 * Holds the launcher, scope key and callbacks that the form screen sets before the row is shown.
 * The row itself only stores them and draws its value text; picking and applying the font happen
 * in the screen's code.
 */
package app.ui.click

import android.content.Intent
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import app.ui.item.BaseItemView

/**
 * A form row that picks a font file: its value is the file name ("" for the system font). A tap
 * starts [launcher] for the font screen with [key] as the font scope; the result comes back
 * through the screen's launcher callback, which sets the value and calls [onFontSelected].
 */
class FontPickerBuilder(tag: Int) : BaseItemView(tag) {
    var launcher: ActivityResultLauncher<Intent>? = null

    /** The font scope ("title", "content", "info") the font screen hands back with its result. */
    var key: String? = null

    var onFontSelected: ((Any?) -> Any?)? = null

    /** Runs on a tap, before the font screen is started. */
    var onClick: (() -> Unit)? = null

    /**
     * Keeps the colour in the inherited textColor and also applies it now to the value widget,
     * when that is a TextView, and to the title, if there is one.
     */
    fun applyTextColor(color: Int) {
        textColor = color
        (widget as? TextView)?.setTextColor(color)
        titleView?.setTextColor(color)
    }

    fun refreshView() = updateView()

    /**
     * An empty value shows the system-font label; any other value shows the stored file name as it
     * is.
     */
    override fun updateView() {
        (widget as? TextView)?.text = stringValue.ifEmpty { "系统字体" }
    }
}
