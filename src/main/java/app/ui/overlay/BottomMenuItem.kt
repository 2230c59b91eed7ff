/*
 * Builds one bottom-menu entry. Callers set the title, icon, colors, size and click options, then
 * createView inflates either an icon-and-text layout or a text-only layout and wires the click.
 * The fields are read only inside createView, so later changes do not reach views already made. In
 * ReadBookActivity both colors default to the reading config's content color.
 */
package app.ui.overlay

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.utils.colorInt
import com.mivavan.app.R
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import math.MathUtil

class BottomMenuItem(private val context: Context) {
    private var title: String = ""
    private var icon: IIcon? = null
    var iconSizeDp: Int = 16
    /**
     * Elsewhere the default is com.bumptech.glide.c.P called with the context, "textColor" and
     * white; textColor below follows the same rule.
     */
    var iconColor: Int = if (context is ReadBookActivity) {
        ReadBookConfig.contentColor
    } else {
        com.bumptech.glide.c.P(context, "textColor", ContextCompat.getColor(context, R.color.white))
    }
    var textColor: Int = if (context is ReadBookActivity) {
        ReadBookConfig.contentColor
    } else {
        com.bumptech.glide.c.P(context, "textColor", ContextCompat.getColor(context, R.color.white))
    }
    var iconEnabled: Boolean = true

    var onItemClick: ((Any?) -> Any?)? = null
    var clickable = true

    fun setTitle(title: String) {
        this.title = title
    }

    fun setIcon(icon: IIcon) {
        this.icon = icon
    }

    fun createView(parent: ViewGroup): View {
        // The icon layout needs both iconEnabled and a set icon; with iconEnabled true but no
        // icon, the text layout is used.
        val xml = if (iconEnabled && icon != null) {
            R.layout.bottom_button_item_image
        } else {
            R.layout.bottom_button_item_text
        }

        // 加载布局
        val itemView = LayoutInflater.from(context).inflate(xml, parent, false)

        val textView: TextView = itemView.findViewById(R.id.menu_item_text)
        textView.text = title
        textView.setTextColor(textColor)

        if (iconEnabled && icon != null) {
            // 设置图标
            val imageView: ImageView = itemView.findViewById(R.id.menu_item_icon)
            icon?.let { tag ->
                val drawable = IconicsDrawable(context, tag)
                // 暂停重绘，批量设置颜色和大小
                drawable.invalidationEnabled = false
                drawable.invalidateSelf()
                drawable.colorInt = iconColor
                MathUtil.setSizeDp(drawable, iconSizeDp)
                // Re-enabling invalidation and then invalidating lets the drawable redraw once,
                // with the color and size that were set while redraws were off.
                drawable.invalidationEnabled = true
                drawable.invalidateSelf()
                drawable.invalidateSelf()
                imageView.setImageDrawable(drawable)
                imageView.visibility = View.VISIBLE
            }
        } else {
            // 文本样式
            val typeface = Typeface.Builder(context.assets, "font/OPPOSans4.0-VF.ttf")
                .setFontVariationSettings("'wght' 500")
                .build()
            // Only text-only items get 14sp and the weight-500 variable font from assets.
            textView.textSize = 14f
            textView.setTypeface(typeface)
        }

        if (clickable) {
            itemView.setOnClickListener { onItemClick?.invoke(title) }
        } else {
            itemView.setOnClickListener(null)
            // This is cleared after the listener is removed, because View.setOnClickListener marks
            // the view clickable again, even when passed null.
            itemView.isClickable = false
        }

        return itemView
    }
}
