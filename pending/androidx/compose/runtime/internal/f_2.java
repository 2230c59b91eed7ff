/*
 * Captures up to eight objects and a changed bitmask, then runs one of two bodies when invoked
 * with a Composer and changed flags. Kind 0 passes every capture, the stored mask and the caller's
 * flags to ComposableLambdaImpl.q and returns its result. Any other kind casts the captures to a
 * Book, three actions, three callbacks and a Modifier and calls BottomToolbar. All fields are set
 * once in the constructor and only read afterwards.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.mivavan.app.data.entities.Book;
import com.mivavan.app.ui.metadata.BookMetadataScreenKt;

import ib.a_2;
import ib.k;

import xa.a0_2;

// Restart lambda shared by two call sites; a selects which body runs.
public final class f_2 implements ib.n {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object n;
    public final int b;

    /**
     * The changed argument comes before kind, but changed is stored in b and kind in a.
     */
    public f_2(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, int changed, int kind) {
        a = kind;
        c = p1;
        d = p2;
        e = p3;
        f = p4;
        g = p5;
        h = p6;
        i = p7;
        n = p8;
        b = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0:
                {
                    ComposableLambdaImpl lambda = (ComposableLambdaImpl) c;
                    Composer composer = (Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return ComposableLambdaImpl.q(lambda, d, e, f, g, h, i, n, b, composer, changedFlags);
                }
            default:
                {
                    Book book = (Book) c;
                    a_2 firstAction = (a_2) d;
                    k firstCallback = (k) e;
                    k secondCallback = (k) f;
                    k thirdCallback = (k) g;
                    a_2 secondAction = (a_2) h;
                    a_2 thirdAction = (a_2) i;
                    Modifier modifier = (Modifier) n;
                    Composer composer = (Composer) composerArg;
                    // Bit 0 is set on the stored mask before updateChangedFlags, so b = 6 is
                    // passed as 7; changedArg is not read in this branch.
                    BookMetadataScreenKt.BottomToolbar(book, firstAction, firstCallback, secondCallback, thirdCallback,
                            secondAction, thirdAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                    // The toolbar call's result is not used; the shared a0_2.a object is returned
                    // in its place.
                    return a0_2.a;
                }
        }
    }
}
