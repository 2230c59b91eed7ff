/*
 * An IntCallback whose invoke does one of several fixed jobs, chosen by kind, and reads its
 * argument as a different type for each job. A wrong argument type makes the cast throw a
 * ClassCastException.
 */
package functions

import android.content.Context

import androidx.activity.OnBackPressedCallback
import android.content.Intent

import com.mivavan.app.ui.book.read.page.entities.TextLine

import callback.IntCallback


import kotlin.sequences.Sequence

class SwitchFunction(
    val kind: Int,
) : IntCallback {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // the activities that offer ACTION_PROCESS_TEXT for plain text
                return (p as Context).packageManager.queryIntentActivities(Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)
            }
            1 -> {
                // A null argument gives an empty string instead of "null".
                return (p?.toString() ?: "")
            }
            2 -> {
                return (p as TextLine).text
            }
            3 -> {
                // Only the cast matters here: a null or non-Int argument throws; otherwise the
                // result is always true.
                p as Int
                return true
            }
            4 -> {
                p as Int
                return true
            }
            5 -> {
                // A null argument gives "0".
                return (p?.hashCode() ?: 0).toString()
            }
            6 -> {
                p as OnBackPressedCallback
                return Unit
            }
            7 -> {
                val sequence = p as Sequence<*>
                // Returns a fresh iterator over the sequence, so nothing is consumed until the
                // caller iterates.
                return sequence.iterator()
            }
            8 -> {
                return p
            }
            else -> {
                // Every kind outside 0 to 8 reports whether the argument is null.
                return (p === null)
            }
        }
    }
}
