/*
 * Wraps a plain Kotlin lambda in a NoArgAction and passes it, with fixed settings, to TipPopup,
 * which holds the activity only through a weak reference.
 */
package notification

import android.app.Activity
import app.ui.overlay.TipPopup
import app.ui.overlay.ToastConfig
import app.ui.overlay.ToastPosition
import functions.NoArgAction
import java.lang.ref.WeakReference

/**
 * A tip card at the top of the screen for five seconds, closable, that runs [onClick] when
 * tapped (the disk screens use it for "download started").
 */
object TopNotification {
    fun show(activity: Activity, title: String, message: String, onClick: () -> Unit) {
        // NoArgAction needs invoke to return Any?, so the wrapper hands back onClick's Unit
        // result.
        val listener = object : NoArgAction {
            override fun invoke(): Any? = onClick()
        }
        val config = ToastConfig(title, message, 5000L, ToastPosition.TOP, -1, -1, 13f, 12f, 50f, 50f, listener, true, true)
        TipPopup(WeakReference(activity), config).show()
    }
}
