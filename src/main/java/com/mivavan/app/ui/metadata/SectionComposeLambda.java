/*
 * Holds the arguments of a section call so Compose can restart it. Kind 0 re-runs
 * DescriptionSection, and any other kind re-runs ReviewsSection, each with the stored book and
 * action.
 */
package com.mivavan.app.ui.metadata;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mivavan.app.data.entities.Book;

import functions.NoArgAction;
import functions.TwoArgAction;
import kotlin.Unit;

public final class SectionComposeLambda implements TwoArgAction {
    public final int kind;
    public final Book book;
    public final NoArgAction action;
    public final int flags;

    public SectionComposeLambda(Book book, NoArgAction noArgAction, int flags, int kind) {
        this.kind = kind;
        this.book = book;
        this.action = noArgAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer descriptionComposer = (Composer) p1;
                ((Integer) p2).intValue();
                // The changed integer passed in is ignored. The stored flags, with the lowest bit
                // set, are used instead, so the restarted section recomposes rather than skips.
                BookMetadataScreenKt.DescriptionSection(this.book, (kotlin.jvm.functions.Function0) this.action, descriptionComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                BookMetadataScreenKt.ReviewsSection(this.book, (kotlin.jvm.functions.Function0) this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
