/*
 * Turns an Offset into a call on one of three pointer-input lambdas of a stored
 * CombinedClickableNode, letting one node back several Offset callbacks.
 */
package androidx.compose.foundation;

import androidx.compose.ui.geometry.Offset;

import ib.Function1;

public final class OffsetActionFunction implements Function1 {

    // Selects which call this instance makes.
    public final int selector;
    public final CombinedClickableNode node;

    public OffsetActionFunction(CombinedClickableNode node, int selector) {
        this.selector = selector;
        this.node = node;
    }

    @Override
    public final Object invoke(Object offset) {
        // Selectors 0 and 1 map to the lambda$3 and lambda$5 chains, and any other value to the
        // lambda$1 chain; a non-Offset argument makes the cast throw ClassCastException.
        switch (selector) {
            case 0:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.createPointerInputNodeIfNeeded$lambda$6$lambda$3$lambda$2(node, (Offset) offset);
            case 1:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.createPointerInputNodeIfNeeded$lambda$6$lambda$5$lambda$4(node, (Offset) offset);
            default:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.createPointerInputNodeIfNeeded$lambda$6$lambda$1$lambda$0(node, (Offset) offset);
        }
    }

}
