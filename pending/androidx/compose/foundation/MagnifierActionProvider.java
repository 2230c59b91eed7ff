/*
 * Exposes three MagnifierNode lambdas as no-argument functions that read from the stored node when
 * invoked. classId 0 gives the source-center lambda, 1 the first magnifier-center lambda, and any
 * other value, such as 2, the second one.
 */
package androidx.compose.foundation;

import ib.Function0;

public final class MagnifierActionProvider implements Function0 {

    // Selects which call this instance makes.
    public final int classId;
    public final MagnifierNode node;

    public MagnifierActionProvider(MagnifierNode node, int classId) {
        this.classId = classId;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return MagnifierNode.getSourceCenter$lambda$2(node);
            case 1:
                return MagnifierNode.getMagnifierCenter$lambda$4(node);
            default:
                return MagnifierNode.getMagnifierCenter$lambda$5(node);
        }
    }

}
