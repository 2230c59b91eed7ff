/*
 * Calls ListenControlViewKt.ListenControlView with the stored content, as a two-argument action.
 * The first argument is cast to Composer and the second is ignored. Both kinds make the same call,
 * with the stored flags' lowest bit set and passed through updateChangedFlags. The result is
 * Unit.INSTANCE.
 */
package com.mivavan.app.ui.book.tts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.NoArgAction;
import functions.TwoArgAction;
import kotlin.Unit;

public final class ComposeWrapperWithContent implements TwoArgAction {
    public final int kind;
    public final NoArgAction content;
    public final int flags;

    public ComposeWrapperWithContent(int flags, int kind, NoArgAction content) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // content must also be a kotlin Function0, or this cast throws ClassCastException.
                ListenControlViewKt.ListenControlView((kotlin.jvm.functions.Function0) this.content, composer, updateChangedFlags);
                break;
            default:
                int otherChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ListenControlViewKt.ListenControlView((kotlin.jvm.functions.Function0) this.content, composer, otherChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
