/*
 * Captures up to seven objects and a changed bitmask and dispatches on a kind value when invoked
 * with a Composer and changed flags. Kind 0 forwards the captures, the stored mask and the
 * caller's flags to ComposableLambdaImpl.c and returns whatever it gives back. Any other kind
 * casts the captures to a BookMetadataViewModel, an action, three callbacks, an ib.o and an ib.n
 * and calls BookMetadataScreen. Fields are written only in the constructor.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mivavan.app.ui.metadata.BookMetadataScreenKt;
import com.mivavan.app.ui.metadata.BookMetadataViewModel;

import ib.a_2;
import ib.k;
import ib.o;

import xa.a0_2;

// Restart lambda shared by two call sites; a selects which body runs.
public final class h implements ib.n {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final int b;

    /**
     * The parameter order is changed then kind, while the fields go the other way: kind is stored
     * in a and changed in b.
     */
    public h(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, int changed, int kind) {
        a = kind;
        c = p1;
        d = p2;
        e = p3;
        f = p4;
        g = p5;
        h = p6;
        i = p7;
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
                    return ComposableLambdaImpl.c(lambda, d, e, f, g, h, i, b, composer, changedFlags);
                }
            default:
                {
                    BookMetadataViewModel viewModel = (BookMetadataViewModel) c;
                    a_2 action = (a_2) d;
                    k firstCallback = (k) e;
                    k secondCallback = (k) f;
                    k thirdCallback = (k) g;
                    o scopedContent = (o) h;
                    ib.n content = (ib.n) i;
                    Composer composer = (Composer) composerArg;
                    // The OR with 1 sets bit 0 of the stored mask, so b = 4 reaches
                    // updateChangedFlags as 5; changedArg is unused here.
                    BookMetadataScreenKt.BookMetadataScreen(viewModel, action, firstCallback, secondCallback,
                            thirdCallback, scopedContent, content, composer,
                            RecomposeScopeImplKt.updateChangedFlags(b | 1));
                    // The a0_2.a singleton is returned rather than anything from
                    // BookMetadataScreen.
                    return a0_2.a;
                }
        }
    }
}
