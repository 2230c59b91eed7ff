package theme

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.c as Prefs
import com.google.common.util.concurrent.t_2
import com.mivavan.app.R

/**
 * The app's theme colours, as the user stored them in the default preferences (read through t_2
 * where it has them).
 */
object ThemeColors {
    @JvmStatic
    fun backgroundColor(context: Context): Int = t_2.b(context)

    @JvmStatic
    fun getBackgroundColor(context: Context): Int = backgroundColor(context)

    @JvmStatic
    fun bottomBackgroundColor(context: Context): Int = t_2.c(context)

    /** Accent (tint) colour of controls, edge effects and highlights. */
    @JvmStatic
    fun accentColor(context: Context): Int = t_2.c0(context)

    @JvmStatic
    fun getAccentColor(context: Context): Int = accentColor(context)

    @JvmStatic
    fun getEdgeEffectColor(context: Context): Int = accentColor(context)

    /** Colour of bars and menus. */
    @JvmStatic
    fun primaryColor(context: Context): Int =
        Prefs.P(context, "bgColorInMenu", ContextCompat.getColor(context, R.color.md_light_background))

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
