/*
 * Each getter passes a preference key and a fallback colour resource to Prefs.P and returns the
 * resulting colour int. The get-prefixed and alias methods only forward to another getter, so
 * several names always give the same colour. Only onPrimary ignores stored values and picks a
 * fixed resource by its light flag.
 */
package theme

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.c as Prefs
import com.mivavan.app.R

/**
 * The app's theme colours, as the user stored them in the default preferences (the values
 * ThemeConfig stores there).
 */
object ThemeColors {
    /** Text colour. */
    @JvmStatic
    fun textColor(context: Context): Int = Prefs.P(context, "textColor", ContextCompat.getColor(context, R.color.white))

    /** Secondary (info) text colour. */
    @JvmStatic
    fun infoColor(context: Context): Int = Prefs.P(context, "infoColor", ContextCompat.getColor(context, R.color.white))

    /** Separator colour. */
    @JvmStatic
    fun separatorColor(context: Context): Int = Prefs.P(context, "separatorColor", ContextCompat.getColor(context, R.color.white))

    /**
     * Main background colour, with white as the fallback.
     */
    @JvmStatic
    fun backgroundColor(context: Context): Int = Prefs.P(context, "bgColor", ContextCompat.getColor(context, R.color.white))

    /**
     * Same value as backgroundColor.
     */
    @JvmStatic
    fun getBackgroundColor(context: Context): Int = backgroundColor(context)

    /** Secondary background colour (cards, rows, bottom bars). */
    @JvmStatic
    fun secondaryBackgroundColor(context: Context): Int =
        Prefs.P(context, "bgColorSecondary", ContextCompat.getColor(context, R.color.md_light_primary_text))

    /**
     * Bottom bars take the secondary background colour, so changing that one setting changes both.
     */
    @JvmStatic
    fun bottomBackgroundColor(context: Context): Int = secondaryBackgroundColor(context)

    /** Accent (tint) colour of controls, edge effects and highlights. */
    @JvmStatic
    fun accentColor(context: Context): Int = Prefs.P(context, "tintColor", ContextCompat.getColor(context, R.color.md_blue_grey_500))

    /**
     * Same value as accentColor.
     */
    @JvmStatic
    fun getAccentColor(context: Context): Int = accentColor(context)

    /**
     * Edge effects take the accent colour, so they follow the tint setting.
     */
    @JvmStatic
    fun getEdgeEffectColor(context: Context): Int = accentColor(context)

    /** Colour of bars and menus. */
    @JvmStatic
    fun primaryColor(context: Context): Int =
        Prefs.P(context, "bgColorInMenu", ContextCompat.getColor(context, R.color.md_light_background))

    /**
     * Shorter name for primaryColor; both use the "bgColorInMenu" key.
     */
    @JvmStatic
    fun primary(context: Context): Int = primaryColor(context)

    /** Text colour on the primary colour: dark text on a light one, light text on a dark one. */
    @JvmStatic
    fun onPrimary(context: Context, light: Boolean): Int = ContextCompat.getColor(
        context, if (light) R.color.md_light_primary_text else R.color.md_dark_primary_text
    )
}

/**
 * Lets a fragment get the primary colour through its own context; requireContext throws when the
 * fragment is not attached.
 */
val Fragment.primaryColor: Int
    get() = ThemeColors.primaryColor(requireContext())
