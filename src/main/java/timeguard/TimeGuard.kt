/*
 * checkRisk first reads loadState, so the first check loads the native library and passes it the
 * context, the current time and the first install time. Later checks skip that and only wrap the
 * native result in a Risk.
 */
package timeguard

import android.content.Context
import appcontext.AppContextProvider
import com.mivavan.timeguardlib._Jni

/**
 * The trusted-clock guard: loads the native timeguard library once and hands it the wall clock and
 * the install time, which are read here, outside the native package.
 */
object TimeGuard {
    /** What the guard reports for a feature; bit values 2 and up mean the clock can't be trusted. */
    class Risk(val riskBits: Long)

    /** Loads and starts the guard on first use; throws when the native library can't be loaded. */
    val loadState: Boolean by lazy {
        System.loadLibrary("timeguardlib")
        val context: Context = AppContextProvider.getContext()
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        _Jni.b(context, System.currentTimeMillis(), installed)
        true
    }

    fun checkRisk(featureName: String): Risk {
        // Reading the lazy value forces the one-time start; if loading threw, the next access runs
        // the initializer again.
        loadState
        return Risk(_Jni.d(featureName))
    }
}
