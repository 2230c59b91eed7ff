package theme

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.mivavan.app.R

/**
 * The app's theme colours, as the user stored them in the default preferences.
 */
object ThemeColors {
    private fun stored(context: Context, key: String, defaultColorRes: Int): Int =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getInt(key, ContextCompat.getColor(context, defaultColorRes))

    @JvmStatic
    fun backgroundColor(context: Context): Int = stored(context, "bgColor", R.color.white)

    @JvmStatic
    fun getBackgroundColor(context: Context): Int = backgroundColor(context)

    @JvmStatic
    fun bottomBackgroundColor(context: Context): Int =
        stored(context, "bgColorSecondary", R.color.background_menu)

    /** Accent (tint) colour of controls, edge effects and highlights. */
    @JvmStatic
    fun accentColor(context: Context): Int = stored(context, "tintColor", R.color.md_blue_grey_500)

    @JvmStatic
    fun getAccentColor(context: Context): Int = accentColor(context)

    @JvmStatic
    fun getEdgeEffectColor(context: Context): Int = accentColor(context)

    /** Colour of bars and menus. */
    @JvmStatic
    fun primaryColor(context: Context): Int =
        stored(context, "bgColorInMenu", R.color.md_light_background)

    @JvmStatic
    fun primary(context: Context): Int = primaryColor(context)

    /** Text colour on the primary colour: dark text on a light one, light text on a dark one. */
    @JvmStatic
    fun onPrimary(context: Context, light: Boolean): Int = ContextCompat.getColor(
        context, if (light) R.color.md_light_primary_text else R.color.md_dark_primary_text
    )
}

val Fragment.primaryColor: Int
    get() = ThemeColors.primaryColor(requireContext())
