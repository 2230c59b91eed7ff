package helpers

import android.content.Context
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.utils.colorInt

/** [icon] of the icon font drawn in [color], as the rows of the popup menus show it. */
fun icon(context: Context, icon: IIcon, color: Int): IconicsDrawable =
    IconicsDrawable(context, icon).apply { colorInt = color }
