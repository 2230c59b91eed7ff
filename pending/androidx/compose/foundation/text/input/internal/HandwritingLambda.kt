/*
 * Acts as a one-argument callback chosen by mode. Modes 0 and 1 pass both stored values and the
 * incoming argument to two HandwritingGestureApi34 functions. Any other mode sends the stored
 * semantics node, the stored receiver and the incoming AnnotatedString to
 * CoreTextFieldSemanticsModifierNode.d.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import functions.IntCallback
import kotlin.jvm.internal.f0
import kotlin.text.k

class HandwritingLambda(
    @JvmField val mode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : IntCallback {
    override operator fun invoke(value: Any?): Any? =
        when (this.mode) {
            0 ->
                HandwritingGestureApi34.a(this.first as f0, this.second as f0, value as k)
            1 ->
                HandwritingGestureApi34.c(this.first as f0, this.second as f0, value as k)
            else ->
                this.first
                    .run { CoreTextFieldSemanticsModifierNode.d(this as CoreTextFieldSemanticsModifierNode, this@HandwritingLambda.second as SemanticsPropertyReceiver, value as AnnotatedString) }
        }
}
