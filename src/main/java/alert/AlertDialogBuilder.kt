/*
 * Wraps one AlertDialog.Builder made from the given context, and create and show both build from
 * whatever the caller has set on it.
 */
package alert

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Holds an AlertDialog.Builder that callers fill in through [builder] before showing it. */
class AlertDialogBuilder(context: Context) {
    val builder: AlertDialog.Builder = AlertDialog.Builder(context)

    fun create(): AlertDialog = builder.create()

    fun show(): AlertDialog = builder.show()
}
