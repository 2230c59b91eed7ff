/*
 * Shows a plain OK alert unless the activity is finishing or the preference flag named by
 * preferKey is already true; only with a key does the dialog get a second button that sets that
 * flag.
 */
package notice

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager

/** A short notice with an OK button. */
object Notice {
    /**
     * Shows [title] and [msg]. With a [preferKey] the dialog also offers "不再提示", which stores
     * the key in the default preferences, and a stored key keeps the notice from showing again.
     */
    fun show(activity: Activity, title: String, msg: String, preferKey: String?) {
        if (activity.isFinishing) return
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        if (preferKey != null && prefs.getBoolean(preferKey, false)) return
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setPositiveButton("确定", null)
        if (preferKey != null) {
            // apply writes the flag in the background, and the next call to show reads it before
            // building any dialog.
            builder.setNegativeButton("不再提示") { _, _ -> prefs.edit().putBoolean(preferKey, true).apply() }
        }
        builder.show()
    }
}
