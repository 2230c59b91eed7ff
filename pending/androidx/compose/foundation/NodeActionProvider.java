/*
 * Defers one of three node lambdas behind a no-argument function, holding the node as a plain
 * Modifier.Node and narrowing it only when invoked.
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import ib.Function0;

public final class NodeActionProvider implements Function0 {

    // Selects which call this instance makes.
    public final int classId;
    public final Modifier.Node node;

    public NodeActionProvider(int classId, Modifier.Node node) {
        this.classId = classId;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        // classId 0 needs a CombinedClickableNode, 1 a MarqueeModifierNode and anything else a
        // ScrollingContainerNode; a node of the wrong kind throws ClassCastException here rather
        // than at construction.
        switch (classId) {
            case 0:
                return CombinedClickableNode.onPointerEvent$lambda$18((CombinedClickableNode) node);
            case 1:
                return MarqueeModifierNode$runAnimation$2.runAnimation$lambda$7((MarqueeModifierNode) node);
            default:
                return ScrollingContainerNode.onAttach$lambda$0((ScrollingContainerNode) node);
        }
    }

}
