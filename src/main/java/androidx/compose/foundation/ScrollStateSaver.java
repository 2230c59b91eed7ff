/*
 * Saves a ScrollState through the companion's Saver, casting the first argument to SaverScope and
 * the second to ScrollState.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class ScrollStateSaver implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ScrollState.Companion.getSaver().save((SaverScope) obj, (ScrollState) obj2);
    }

}
