package androidx.compose.runtime.saveable;

public final class i implements ib.a_2 {
    public final int a;

    public i(int kind) {
        a = kind;
    }

    @Override
    public final Object invoke() {
        // The two factories ignore any state because no object is captured, only the kind.
        if (a == 0) {
            return SaveableStateHolderKt.a();
        }
        return SaveableStateRegistryKt.a();
    }
}
