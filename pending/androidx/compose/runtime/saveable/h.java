package androidx.compose.runtime.saveable;

import ib.k;

import java.util.Map;

public final class h implements k {
    public final int a;

    public h(int kind) {
        a = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 requires a Map argument. Other kinds accept any value.
        if (a == 0) {
            return SaveableStateHolderImpl.a((Map) value);
        }
        return SaverKt.b(value);
    }
}
