package androidx.compose.runtime.saveable;

public final class i implements kotlin.jvm.functions.Function0 {
    public final int a;

    public i(int kind) {
        a = kind;
    }

    @Override
    public final Object invoke() {
        // The two factories ignore any state because no object is captured, only the kind.
        if (a == 0) {
            // rememberSaveableStateHolder's initial holder
            return new SaveableStateHolderImpl();
        }
        // LocalSaveableStateRegistry's default value: no registry is provided
        return null;
    }
}
