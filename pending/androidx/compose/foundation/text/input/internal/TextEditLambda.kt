/*
 * Turns a start/end pair and a mode into a one-argument callback that either edits an incoming
 * TextFieldBuffer or tests a CacheSlot.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.input.TextFieldBuffer
import app.editor.cache.CacheSlot
import functions.IntCallback

class TextEditLambda(
    @JvmField val start: Int,
    @JvmField val end: Int,
    @JvmField val mode: Int,
) : IntCallback {
    /**
     * Modes 0 to 2 hand the pair to f, e or c. Otherwise the range test includes both ends, so
     * start 2 and end 5 accept keys 2 through 5.
     */
    override operator fun invoke(value: Any?): Any? =
        when (this.mode) {
            0 ->
                f(this.start, this.end, value as TextFieldBuffer)
            1 ->
                e(this.start, this.end, value as TextFieldBuffer)
            2 ->
                c(this.start, this.end, value as TextFieldBuffer)
            else ->
                (value as CacheSlot).let { it.key in this.start..this.end }
        }
}
