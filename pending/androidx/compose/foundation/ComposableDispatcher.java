/*
 * Packs several unrelated composable and lifecycle calls, each needing three captured objects and
 * an int, into one function that receives a Composer and an Integer. The captured values sit in
 * untyped fields and are cast only inside invoke, so the classId must match the stored types; a
 * mismatch shows up as ClassCastException on the first invoke, not when the object is built. Cases
 * 0 to 6 return whatever the target lambda returns, while the last two call a composable directly
 * and return Unit.INSTANCE themselves.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import com.mivavan.app.ui.metadata.BookMetadataScreenKt;
import com.mivavan.ui.components.ComponentOptions;
import com.mivavan.ui.components.SummitSectionHeaderKt;

import ib.Function0;
import ib.Function1;
import ib.Function2;
import ib.Function3;

import xa.Unit;

public final class ComposableDispatcher implements Function2 {

    // Selects which call this instance makes.
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    /**
     * General constructor: flags, then classId, then the three captured objects in field order.
     */
    public ComposableDispatcher(int flags, int classId, Object first, Object second, Object third) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Constructor for the cases whose first value is a Modifier; it takes second and third before
     * the Modifier, so its argument order differs from the other constructor even though both fill
     * the same fields.
     */
    public ComposableDispatcher(Object second, Object third, Modifier first, int flags, int classId) {
        this.classId = classId;
        this.second = second;
        this.third = third;
        this.first = first;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (classId) {
            case 0:
                return CanvasKt.Canvas$lambda$1((Modifier) first, (String) second, (Function1) third, flags, (Composer) obj, (Integer) obj2);
            case 1:
                return DefaultTextContextMenuDropdownProvider_androidKt.TextContextMenuDropdown$lambda$7((TextContextMenuSession) first, (TextContextMenuDataProvider) second, (Function0) third, flags, (Composer) obj, (Integer) obj2);
            case 2:
                return BasicTextContextMenuProviderKt.BasicTextContextMenuProvider$lambda$1((ProvidableCompositionLocal) first, (Function3) second, (Function2) third, flags, (Composer) obj, (Integer) obj2);
            case 3:
                return AndroidSelectionHandles_androidKt.m749SelectionHandleC7TtVAg$lambda$7((OffsetProvider) first, (Alignment) second, (Function2) third, flags, (Composer) obj, (Integer) obj2);
            case 4:
                // The captured second and third values are forwarded uncast as plain Object.
                return ComposableLambdaImpl.invoke$lambda$2((ComposableLambdaImpl) first, second, third, flags, (Composer) obj, (Integer) obj2);
            case 5:
                return LifecycleEffectKt.LifecycleStartEffectImpl$lambda$0((LifecycleOwner) first, (LifecycleStartStopEffectScope) second, (Function1) third, flags, (Composer) obj, (Integer) obj2);
            case 6:
                return LifecycleEffectKt.LifecycleResumeEffectImpl$lambda$0((LifecycleOwner) first, (LifecycleResumePauseEffectScope) second, (Function1) third, flags, (Composer) obj, (Integer) obj2);
            case 7:
                // The Modifier held in first goes after the two strings here. Setting the lowest
                // bit before updateChangedFlags turns, for example, flags 6 into 7 and leaves
                // higher bits as they were.
                BookMetadataScreenKt.MetadataRow((String) second, (String) third, (Modifier) first, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                // Any classId outside 0 to 7 lands here, so an out-of-range value still runs
                // SummitSectionHeader and expects a ComponentOptions and a Function0 in second and
                // third.
                SummitSectionHeaderKt.SummitSectionHeader((ComponentOptions) second, (Function0) third, (Modifier) first, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
