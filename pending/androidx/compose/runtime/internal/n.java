/*
 * Captures up to six objects and a changed bitmask and picks a body from a kind value when invoked
 * with a Composer and changed flags. Kind 0 hands the captures, the stored mask and the caller's
 * flags to ComposableLambdaImpl.g and returns its result. Any other kind casts the captures to a
 * Book, one callback and four actions and calls InfoFieldsSection. Fields never change after
 * construction.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mivavan.app.data.entities.Book;
import com.mivavan.app.ui.metadata.BookMetadataScreenKt;

import ib.a_2;
import ib.k;

import xa.a0_2;

// Restart lambda shared by two call sites; a selects which body runs.
public final class n implements ib.n {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final int b;

    /**
     * Changed is passed before kind, yet it lands in b while kind lands in a.
     */
    public n(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, int changed, int kind) {
        a = kind;
        c = p1;
        d = p2;
        e = p3;
        f = p4;
        g = p5;
        h = p6;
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
                    return ComposableLambdaImpl.g(lambda, d, e, f, g, h, b, composer, changedFlags);
                }
            default:
                {
                    Book book = (Book) c;
                    k callback = (k) d;
                    a_2 firstAction = (a_2) e;
                    a_2 secondAction = (a_2) f;
                    a_2 thirdAction = (a_2) g;
                    a_2 fourthAction = (a_2) h;
                    Composer composer = (Composer) composerArg;
                    // The stored mask has bit 0 forced on, so b = 2 becomes 3; the flags passed to
                    // invoke are ignored in this branch.
                    BookMetadataScreenKt.InfoFieldsSection(book, callback, firstAction, secondAction, thirdAction,
                            fourthAction, composer, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                    return a0_2.a;
                }
        }
    }
}
