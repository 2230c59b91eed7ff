/*
 * Writes to a Compose MutableState that holds a Boolean when invoked as a no-argument callback,
 * with the effect picked by kind.
 */
package com.mivavan.app.ui.metadata;

import androidx.compose.runtime.MutableState;

import functions.NoArgAction;
import kotlin.Unit;

// Kinds 0 and 1 toggle the state, 2 and 3 set it, all others clear it.
public final class BooleanStateSetter implements NoArgAction {
    public final int kind;
    public final MutableState state;

    public BooleanStateSetter(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The current value is cast to Boolean, so a state holding null or a non-Boolean
                // throws here. A toggle reads and then writes, so two calls in a row restore the
                // starting value.
                MutableState firstToggle = this.state;
                firstToggle.setValue(!((Boolean) firstToggle.getValue()).booleanValue());
                break;
            case 1:
                MutableState secondToggle = this.state;
                secondToggle.setValue(!((Boolean) secondToggle.getValue()).booleanValue());
                break;
            case 2:
                // Because this sets rather than toggles, repeated calls leave the state true.
                this.state.setValue(Boolean.TRUE);
                break;
            case 3:
                this.state.setValue(Boolean.TRUE);
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                // Negative kinds also fall through to here.
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
