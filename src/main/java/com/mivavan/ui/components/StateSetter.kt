/*
 * Wraps one MutableState in a single untyped callback, so one class can serve as a focus listener,
 * setter, delta accumulator or offset reader. The mode picks the role and is fixed at
 * construction. Only mode 2 returns something other than Unit.
 */
package com.mivavan.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

// Callback shared by several state updates; the mode decides what the argument is and how the state changes.
class StateSetter : (Any?) -> Any? {
    private val switchingField: Int
    private val state: MutableState<Any?>

    /**
     * The cast is unchecked, so nothing here checks that a mode's written type matches the state's
     * real type.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(state: MutableState<*>, mode: Int) {
        this.switchingField = mode
        this.state = state as MutableState<Any?>
    }

    override fun invoke(p: Any?): Any? {
        when (this.switchingField) {
            0 -> {
                this.state.value = (p as FocusState).isFocused
                return Unit
            }
            1 -> {
                val delta = p as Float
                // A delta that would make the value negative is dropped. At 3, a delta of -5 is
                // ignored, while a delta of -3 gives 0.
                if ((this.state.value as Number).toFloat() + delta >= 0.0f) {
                    this.state.value = (this.state.value as Number).toFloat() + delta
                }
                return Unit
            }
            2 -> {
                // Ignores p and leaves the state unchanged. It rounds the stored number into a
                // vertical offset, so 12.6 becomes IntOffset(0, 13).
                return IntOffset(0, (this.state.value as Number).toFloat().roundToInt())
            }
            3 -> {
                this.state.value = p as String
                return Unit
            }
            4 -> {
                this.state.value = p as Boolean
                return Unit
            }
            else -> {
                this.state.value = p as Float
                return Unit
            }
        }
    }
}
