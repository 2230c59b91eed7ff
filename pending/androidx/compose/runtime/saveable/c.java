/*
 * Defers to a static accessor on the captured holder: kind 0 treats it as a SaveableHolder, and
 * any other kind as a SaveableStateRegistryWrapper.
 */
package androidx.compose.runtime.saveable;

public final class c implements ib.a_2 {
    public final int a;

    public c(Object holder, int kind) {
        a = kind;
        b = holder;
    }
    public final Object b;

    @Override
    public final Object invoke() {
        if (a == 0) {
            return SaveableHolder.a((SaveableHolder) b);
        }
        return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) b);
    }
}
