/*
 * A shortcut over the iconics sizeDp property; no other attribute changes.
 */
package iconsize

import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.sizeDp

/** Sizes the icon to [dp] density-independent pixels. */
fun IconicsDrawable.setIconSize(dp: Int) {
    sizeDp = dp
}
