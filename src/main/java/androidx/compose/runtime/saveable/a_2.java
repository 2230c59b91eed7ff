package androidx.compose.runtime.saveable;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2 {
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
        // Each branch runs the save half of the saver built by the public factory; its restore
        // half is never called here.
        if (a == 0) {
            return ListSaverKt.listSaver((Function2) b, list -> null).save((SaverScope) scope, value);
        } else if (a == 1) {
            return MapSaverKt.mapSaver((Function2) b, map -> null).save((SaverScope) scope, value);
        } else {
            // Only this branch treats the captured object as a Saver and the value as a
            // MutableState. The other branches cast it to a Function2 instead.
            return RememberSaveableKt.mutableStateSaver((Saver) b).save((SaverScope) scope, (MutableState) value);
        }
    }
}
