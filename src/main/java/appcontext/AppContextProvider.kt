package appcontext

import android.annotation.SuppressLint
import android.content.Context

/** The application context, for code that runs outside a component. */
@SuppressLint("PrivateApi")
object AppContextProvider {
    private val currentApplication by lazy { Class.forName("android.app.ActivityThread").getMethod("currentApplication") }

    private val application: Context get() = currentApplication.invoke(null) as Context

    @get:JvmName("appContextValue")
    val appContext: Context get() = application

    @get:JvmName("contextValue")
    val context: Context get() = application

    @JvmStatic fun getAppContext(): Context = application

    @JvmStatic fun getContext(): Context = application

    @JvmStatic fun get(): Context = application

    @JvmStatic fun appContext(): Context = application
}
