/*
 * Holds the arguments of a StatsSection call so Compose can re-run that section on recomposition.
 * invoke takes the Composer and a changed-flags integer, ignores the integer, and calls
 * StatsSection with the stored book, position, mode and color.
 */
package com.mivavan.app.ui.metadata;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mivavan.app.data.entities.Book;

import functions.TwoArgAction;
import kotlin.Unit;

public final class BookPropsLambda implements TwoArgAction {
    public final long color;
    public final Book book;
    public final int position;
    public final int mode;
    public final int changedFlags;

    public BookPropsLambda(Book book, int position, int mode, long color, int changedFlags) {
        this.book = book;
        this.position = position;
        this.mode = mode;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // ORing 1 into the stored flags sets the force bit, so the restarted call recomposes
        // instead of skipping. updateChangedFlags then adjusts those flags for the restart.
        BookMetadataScreenKt.StatsSection(
                this.book,
                this.position,
                this.mode,
                this.color,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
