package androidx.compose.runtime.saveable;

import androidx.compose.runtime.MutableState;

import ib.n;

public final class a_2 implements n {
    public final Object b;
    public final int a;


    public a_2(Object saver, int kind) {
        // kind 0 delegates to ListSaverKt, 1 to MapSaverKt, and anything else to
        // RememberSaveableKt.
        a = kind;
        b = saver;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        if (a == 0) {
            return ListSaverKt.a((n) b, (SaverScope) scope, value);
        } else if (a == 1) {
            return MapSaverKt.a((n) b, (SaverScope) scope, value);
        } else {
            // Only this branch treats the captured object as a Saver and the value as a
            // MutableState. The other branches cast it to ib.n instead.
            return RememberSaveableKt.a((Saver) b, (SaverScope) scope, (MutableState) value);
        }
    }
}
