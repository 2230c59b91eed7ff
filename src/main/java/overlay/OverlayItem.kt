/*
 * Callers first set the title, icon, colours, enabled state and click action, then call build,
 * which reads them at that moment and returns a vertical LinearLayout. The layout holds an
 * optional tinted icon above a centred caption. Settings changed after build do not reach the
 * built view, except onClick, which the listener reads when the tap happens.
 */
package overlay

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp

/**
 * One button of a bottom tool bar: an icon above its title. [build] makes the view, sharing the
 * bar's width with the other buttons.
 */
class OverlayItem(private val context: Context) {
    var title: String = ""
    var icon: IIcon? = null
    var textColor: Int = 0
    var iconTint: Int = 0
    var enabled: Boolean = true
    var onClick: (() -> Unit)? = null

    fun build(parent: ViewGroup): View {
        val item = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Six dip converted to pixels for the screen's density, e.g. 12 px at density 2.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
            setPadding(0, padding, 0, padding)
            // Zero width with weight 1 lets a LinearLayout parent split its width evenly among
            // items built this way.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            isEnabled = enabled
        }
        // Without an icon, only the caption is added.
        icon?.let {
            item.addView(ImageView(context).apply {
                setImageDrawable(IconicsDrawable(context, it).apply {
                    colorInt = iconTint
                    sizeDp = 20
                })
            })
        }
        item.addView(TextView(context).apply {
            text = title
            setTextColor(textColor)
            textSize = 12f
            gravity = Gravity.CENTER
        })
        // A disabled item gets no listener at all, so a tap does nothing even when onClick is set.
        if (enabled) item.setOnClickListener { onClick?.invoke() }
        return item
    }
}
