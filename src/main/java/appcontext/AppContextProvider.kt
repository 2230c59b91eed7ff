/*
 * Finds the application by calling the hidden static ActivityThread.currentApplication through
 * reflection, so callers need no Context of their own; every public accessor returns this same
 * value.
 */
package appcontext

import android.annotation.SuppressLint
import android.content.Context

/** The application context, for code that runs outside a component. */
@SuppressLint("PrivateApi")
object AppContextProvider {
    private val currentApplication by lazy { Class.forName("android.app.ActivityThread").getMethod("currentApplication") }

    /**
     * Volatile, so a value stored on one thread is seen by the fallback on any other; if it is
     * still null when reflection fails, the !! throws.
     */
    @Volatile private var lastApplication: Context? = null

    /** The running application; while none is attached (a test's teardown), the last one seen. */
    private val application: Context
        get() = (runCatching { currentApplication.invoke(null) as Context? }.getOrNull() ?: lastApplication)!!
            .also { lastApplication = it }

    @get:JvmName("appContextValue")
    val appContext: Context get() = application

    @get:JvmName("contextValue")
    val context: Context get() = application

    @JvmStatic fun getAppContext(): Context = application

    @JvmStatic fun getContext(): Context = application

    @JvmStatic fun get(): Context = application

    @JvmStatic fun appContext(): Context = application
}
