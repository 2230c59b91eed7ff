package androidx.compose.runtime.saveable;

import ib.k;

import java.util.List;

public final class d_2 implements k {
    public final Object b;

    public d_2(Object owner, int kind) {
        // Kind 0 expects a SaveableStateHolderImpl owner. Other kinds expect an ib.k function and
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
            return SaveableStateHolderImpl.d((SaveableStateHolderImpl) b, value);
        }
        // value must be a List here, or the cast throws ClassCastException.
        return MapSaverKt.b((k) b, (List) value);
    }
    public final int a;

}
