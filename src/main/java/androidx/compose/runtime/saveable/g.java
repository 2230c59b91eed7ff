/*
 * Saves a value through one of two savers: kind 0 casts it to SaveableStateHolderImpl for the
 * companion saver, and any other kind uses autoSaver.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function2;

public final class g implements Function2 {
    public final int a;

    public g(int kind) {
        a = kind;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        if (a == 0) {
            return SaveableStateHolderImpl.Companion.getSaver().save((SaverScope) scope, (SaveableStateHolderImpl) value);
        }
        return SaverKt.autoSaver().save((SaverScope) scope, value);
    }
}
