/*
 * Bundles four callbacks that each need an object, an int and a second object captured up front,
 * plus one argument supplied later: a placement scope, a prefetch result scope, a text field
 * buffer or a composition. invoke casts the fields to the types the selected target expects, so a
 * selector and field types that disagree fail with ClassCastException only when invoked.
 */
package androidx.compose.foundation;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState$prefetchScope$1;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.layout.Placeable;

import ib.Function1;

import java.util.List;

public final class MultiActionFunction implements Function1 {

    // Selects which call this instance makes.
    public final int selector;
    public final Object first;
    public final Object second;
    public final int count;

    /**
     * Fixes selector at 2, so this form always leads to performPartialDelete with the String and
     * List given here and count as the int.
     */
    public MultiActionFunction(int count, String first, List second) {
        this.selector = 2;
        this.first = first;
        this.second = second;
        this.count = count;
    }

    public MultiActionFunction(Object first, int count, Object second, int selector) {
        this.selector = selector;
        this.first = first;
        this.count = count;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                return ScrollNode.measure_3p2s80s$place$placeable((ScrollNode) first, count, (Placeable) second, (Placeable.PlacementScope) obj);
            case 1:
                return LazyListState$prefetchScope$1.schedulePrefetch$lambda$5$lambda$4((Function1) first, count, (LazyListMeasureResult) second, (LazyLayoutPrefetchState.PrefetchResultScope) obj);
            case 2:
                // Here count goes third, after the String and the List, whereas the other cases
                // place it between the two captured objects.
                return ImeEditCommand_androidKt.performPartialDelete((String) first, (List) second, count, (TextFieldBuffer) obj);
            default:
                return RecomposeScopeImpl.composeScopeReference_lyek71$default((RecomposeScopeImpl) first, count, (MutableObjectIntMap) second, (Composition) obj);
        }
    }

}
