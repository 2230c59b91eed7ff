package androidx.compose.runtime.saveable;

import ib.n;

public final class g implements n {
    public final int a;

    /**
     * Only kind 0 casts the value to SaveableStateHolderImpl. Every other kind passes it on
     * unchanged.
     */
    public g(int kind) {
        a = kind;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        if (a == 0) {
            return SaveableStateHolderImpl.b((SaverScope) scope, (SaveableStateHolderImpl) value);
        }
        return SaverKt.a((SaverScope) scope, value);
    }
}
