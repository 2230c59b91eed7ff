/*
 * Reports one scroll boundary flag of a stored ScrollState, read fresh on each call and boxed as a
 * Boolean: classId 0 asks whether it can scroll backward, and any other value asks whether it can
 * scroll forward.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class ScrollFlagProvider implements Function0 {

    // Selects which call this instance makes.
    public final int classId;
    public final ScrollState state;

    public ScrollFlagProvider(ScrollState state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (classId) {
            case 0:
                result = state.getCanScrollBackward();
                break;
            default:
                result = state.getCanScrollForward();
                break;
        }
        return result;
    }

}
