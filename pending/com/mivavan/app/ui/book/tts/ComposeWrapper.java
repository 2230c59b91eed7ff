/*
 * Renders one of two composables when called as a two-argument action. The first argument is cast
 * to Composer and the second is ignored. Kind 0 calls ListenControlViewKt.defaultCover, and any
 * other kind calls DialogUtils.render.
 */
package com.mivavan.app.ui.book.tts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import action.TwoArgAction;

import dialog.DialogUtils;

import result.Done;

public final class ComposeWrapper implements TwoArgAction {
    public final int kind;
    public final int flags;

    public ComposeWrapper(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                // The stored flags get their lowest bit set before updateChangedFlags, so stored
                // flags of 6 go in as 7. The default branch does the same.
                ListenControlViewKt.defaultCover(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            default:
                DialogUtils.render(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
        }

        return Done.INSTANCE;
    }
}
