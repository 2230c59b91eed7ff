package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class d_2 implements Function1 {
    public final Object b;

    public d_2(Object owner, int kind) {
        // Kind 0 expects a SaveableStateHolderImpl owner. Other kinds expect a Function1 and
        // a List argument.
        a = kind;
        b = owner;
    }

    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     */
    @Override
    public final Object invoke(Object value) {
        if (a == 0) {
            SaveableStateRegistry parent = ((SaveableStateHolderImpl) b).getParentSaveableStateRegistry();
            return parent != null ? parent.canBeSaved(value) : true;
        }
        // value must be a List here, or the cast throws ClassCastException.
        return MapSaverKt.mapSaver((scope, value2) -> null, (Function1) b).restore((List) value);
    }
    public final int a;

}
