package overlay

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/** A text item of a button row: [title] in [textColor]; tapping runs [onClick]. */
class OverlayMenuItem(private val context: Context) {
    var title: String = ""
    /** Shows an icon above the title; these items have none, so it stays off. */
    var enabled: Boolean = false
    var textColor: Int = 0
    var onClick: (() -> Unit)? = null

    /** The item's view, laid out to share the row's width with its siblings. */
    fun a(parent: ViewGroup): View = TextView(context).apply {
        text = title
        gravity = Gravity.CENTER
        setTextColor(textColor)
        setPadding(0, 24, 0, 24)
        layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        setOnClickListener { onClick?.invoke() }
    }
}
