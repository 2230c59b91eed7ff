/*
 * Checks every permission against the app context. If all are granted, the callback runs;
 * otherwise a rationale toast appears and the app's settings page opens. Either way, the queue
 * then moves on to the next request.
 */
package permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import appcontext.AppContextProvider
import com.mivavan.app.utils.showToast

/**
 * A permission request: [callback] runs once all [permissions] are granted; otherwise the
 * [rationale] is shown and the app's settings page opens so the user can grant them.
 */
class Request {
    val permissions = ArrayList<String>()
    var rationale: String? = null
    var callback: (() -> Any?)? = null
    val requestTime = System.currentTimeMillis()

    fun start() {
        val context = AppContextProvider.getAppContext()
        // all is true for an empty list, so a request with no permissions runs its callback at
        // once.
        val granted = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (granted) {
            callback?.invoke()
        } else {
            rationale?.let { context.showToast(it) }
            // NEW_TASK is needed because the settings page is started from the application
            // context, not from an activity.
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        RequestQueue.next()
    }
}
