/*
 * Mirrors the save side: kind 0 restores a SaveableStateHolderImpl from a Map through the
 * companion saver, and other kinds use autoSaver.restore.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class h implements Function1 {
    public final int a;

    public h(int kind) {
        a = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (a == 0) {
            return ((Saver) SaveableStateHolderImpl.Companion.getSaver()).restore((Map) value);
        }
        return SaverKt.autoSaver().restore(value);
    }
}
