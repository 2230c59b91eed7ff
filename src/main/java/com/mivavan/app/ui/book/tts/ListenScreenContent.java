/*
 * Renders the rotating cover as a two-argument action. The first argument is cast to Composer and
 * the second is ignored. The book, playing state, progress, expanded state and dismiss action
 * fixed at construction are passed to ListenControlViewKt.RotatingCover. The stored flags first
 * get their lowest bit set and go through updateChangedFlags.
 */
package com.mivavan.app.ui.book.tts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mivavan.app.data.entities.Book;

import functions.NoArgAction;
import functions.TwoArgAction;
import kotlin.Unit;

public final class ListenScreenContent implements TwoArgAction {
    public final boolean playing;
    public final boolean expanded;
    public final Book book;
    public final float progress;
    public final NoArgAction onDismiss;
    public final int flags;

    public ListenScreenContent(Book book, boolean playing, float progress, boolean expanded, NoArgAction onDismiss, int flags) {
        this.book = book;
        this.playing = playing;
        this.progress = progress;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        // onDismiss must also be a kotlin Function0, or the cast throws ClassCastException.
        ListenControlViewKt.RotatingCover(
                this.book,
                this.playing,
                this.progress,
                this.expanded,
                (kotlin.jvm.functions.Function0) this.onDismiss,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
