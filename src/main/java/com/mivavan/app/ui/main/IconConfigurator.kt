/*
 * Sets the colour and size of an icon it is applied to as a function. Kind 4 gets the theme's info
 * colour at 16dp; every other kind, not only 6, gets the text colour at 18dp.
 */
package com.mivavan.app.ui.main

import theme.ThemeColors
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp

/**
 * Styles an icon of the shelf header: [kind] 4 is the search icon in the info colour, 6 the sort
 * icon in the text colour.
 */
class IconConfigurator(private val activity: MainActivity, private val kind: Int) : (IconicsDrawable) -> Unit {

    override fun invoke(icon: IconicsDrawable) {
        if (kind == 4) {
            icon.colorInt = ThemeColors.infoColor(activity)
            icon.sizeDp = 16
        } else {
            icon.colorInt = ThemeColors.textColor(activity)
            icon.sizeDp = 18
        }
    }
}
