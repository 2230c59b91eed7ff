/*
 * Title and icon can be changed only through their setters, while colours, enabled state and
 * onClick are public fields; build reads them all at that moment to make a vertical icon-over-text
 * view. Settings changed afterwards do not reach the shown view, but the click listener still
 * reads some of them later.
 */
package shelf

import android.content.Context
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
 * Builds one button of the shelf's bottom bar: an icon over its title, sharing the bar's width
 * with the other buttons. A click hands the title to [onClick].
 */
class BottomButtonBuilder(private val context: Context) {
    private var title = ""
    private var icon: IIcon? = null
    var textColor = 0
    var iconColor = 0
    var isEnabled = true
    var onClick: ((String) -> Unit)? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun setIcon(icon: IIcon) {
        this.icon = icon
    }

    fun build(parent: ViewGroup): View {
        val button = LinearLayout(context)
        button.orientation = LinearLayout.VERTICAL
        button.gravity = Gravity.CENTER
        // MATCH_PARENT height fills the bar, and zero width with weight 1 shares the bar's width
        // evenly with sibling buttons.
        button.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
        icon?.let {
            val iconView = ImageView(context)
            iconView.setImageDrawable(IconicsDrawable(context, it).apply {
                colorInt = iconColor
                sizeDp = 20
            })
            button.addView(iconView)
        }
        val titleView = TextView(context)
        titleView.text = title
        titleView.textSize = 11f
        titleView.setTextColor(textColor)
        button.addView(titleView)
        // A disabled view performs no clicks, so the listener below fires only if isEnabled was
        // true at build time.
        button.isEnabled = isEnabled
        // Both title and onClick are read when the tap happens, so a later setTitle changes the
        // value passed to onClick but not the shown text.
        button.setOnClickListener { onClick?.invoke(title) }
        return button
    }
}
