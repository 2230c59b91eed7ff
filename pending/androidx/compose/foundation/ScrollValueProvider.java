/*
 * Reads a float from a stored ScrollNode through one of two lambdas and returns it boxed as a
 * Float, since invoke must return an Object.
 */
package androidx.compose.foundation;

import ib.Function0;

public final class ScrollValueProvider implements Function0 {

    // Selects which call this instance makes.
    public final int classId;
    public final ScrollNode node;

    public ScrollValueProvider(ScrollNode node, int classId) {
        this.classId = classId;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        float value;
        // Only 0 selects the applyScrollDelta lambda; every other value reads through the update
        // lambda.
        switch (classId) {
            case 0:
                value = ScrollNode.applyScrollDelta_jKGLC0E$lambda$6(node);
                break;
            default:
                value = ScrollNode.update_45zgYqU$lambda$3(node);
                break;
        }
        return value;
    }

}
