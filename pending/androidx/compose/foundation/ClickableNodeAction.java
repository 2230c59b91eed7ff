/*
 * Defers one of two AbstractClickableNode lambdas behind a no-argument function, passing the
 * stored node when invoked.
 */
package androidx.compose.foundation;

import ib.Function0;

public final class ClickableNodeAction implements Function0 {

    // Selects which call this instance makes.
    public final int classId;
    public final AbstractClickableNode node;

    public ClickableNodeAction(AbstractClickableNode node, int classId) {
        this.classId = classId;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        // Value 0 runs the onKeyEvent lambda, and any other value, such as 1 or -1, runs the
        // createNode one.
        switch (classId) {
            case 0:
                return AbstractClickableNode.onKeyEvent$lambda$5(node);
            default:
                return AbstractClickableNode.createNode$lambda$2(node);
        }
    }
}
