/*
 * Tints the icons of a menu's top-level items in one pass. The two candidate colours are resolved
 * from the context before the loop, then every item that has an icon gets one of them through
 * TintUtils. Items inside submenus are not visited.
 */
package app.util

import android.content.Context
import android.view.Menu
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.core.content.ContextCompat
import com.mivavan.app.R
import com.mivavan.app.utils.ColorPalette
import theme.ThemeColors
import tint.TintUtils

/**
 * The menu-icon tint of SummitTheme's companion, moved here on its own: the rest of that holder
 * is left out of the build (it reads obfuscated kotlin-reflect internals).
 */
object MenuTint {
    @JvmStatic
    fun tintMenuIcons(menu: Menu, context: Context?) {
        if (menu is MenuBuilder) {
            // Without this, a MenuBuilder hides the icons of its overflow items, so tinting them
            // would show nothing.
            menu.setOptionalIconsVisible(true)
        }
        // A null context throws NullPointerException here, before any item is touched.
        var textColor: Int = ContextCompat.getColor(context!!, R.color.primaryText)
        textColor = ContextCompat.getColor(context, R.color.primaryText)

        val primaryTextColor: Int = textColor
        // The background's lightness, not the text colour, picks between the two greys.
        val selectedIconsColor: Int =
            if (ColorPalette.isLightColor(ThemeColors.backgroundColor(context))) ContextCompat.getColor(
                context,
                R.color.md_grey_900
            ) else ContextCompat.getColor(context, R.color.md_grey_50)
        for (i in 0 until menu.size()) {
            // Every item must be a MenuItemImpl; any other item type makes this cast throw
            // ClassCastException.
            val menuItem = menu.getItem(i) as MenuItemImpl
            val icon = menuItem.getIcon()
            if (icon != null) {
                // Items that require the overflow use the primary text color. Others use grey
                // 900 on a light background and grey 50 otherwise.
                val color =
                    if (menuItem.requiresOverflow()) primaryTextColor
                    else selectedIconsColor
                TintUtils.applyTint(icon, color)
            }
        }
    }
}
