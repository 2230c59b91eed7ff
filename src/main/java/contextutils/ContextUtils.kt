/*
 * Copies the current configuration so that only the locale changes, and returns a new context
 * built from it; the receiver keeps its own configuration.
 */
package contextutils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The base context of the application: the app's own texts are Chinese throughout, so the
 * resources of the libraries (dialogs, pickers, system texts) are resolved for simplified
 * Chinese as well.
 */
fun Context.wrapBaseContext(): Context {
    val config = Configuration(resources.configuration)
    config.setLocale(Locale.SIMPLIFIED_CHINESE)
    return createConfigurationContext(config)
}
