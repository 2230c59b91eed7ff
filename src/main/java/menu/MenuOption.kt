/*
 * Holds one menu entry's title, icon, action and optional toggle marker; toString returns the
 * title, so the entry displays as its title.
 */
package menu

import com.mikepenz.iconics.typeface.IIcon
import landau.sweb.SummitWebActivity

/** One entry of the browser's full menu; the list shows [title]. */
class MenuOption(
    @JvmField val title: String,
    @JvmField val icon: IIcon,
    @JvmField val action: Runnable,
    @JvmField val toggle: MenuToggle? = null,
) {
    override fun toString(): String = title
}

/** Marks a menu entry as an on/off switch whose state is read from [host]'s current tab. */
class MenuToggle(@JvmField val host: SummitWebActivity)
