/*
 * Holds a mode and two untyped arguments as a no-argument action. Invoking it casts the arguments
 * and forwards them to the cursor-job, pointer-input or output-transformation function for modes 0
 * to 2. Any other mode calls the codepoint-transformation function.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import functions.NoArgAction
import kotlin.jvm.internal.f0

class DeferredActionLambda(
    @JvmField val mode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : NoArgAction {
    override operator fun invoke(): Any? =
        when (this.mode) {
            0 ->
                `TextFieldCoreModifierNode$startCursorJob$1`.a(this.first as TextFieldCoreModifierNode, this.second as f0)
            1 ->
                `TextFieldDecoratorModifierNode$pointerInputNode$1$1`.a(this.first as TextFieldSelectionState, this.second as TextFieldDecoratorModifierNode)
            // Every mode above 2 falls through to the codepoint case, so first must then be a
            // TransformedTextFieldState.
            2 ->
                TransformedTextFieldState.a(this.first as TransformedTextFieldState, this.second as OutputTransformation)
            else ->
                TransformedTextFieldState.c(this.first as TransformedTextFieldState, this.second as CodepointTransformation)
        }
}
