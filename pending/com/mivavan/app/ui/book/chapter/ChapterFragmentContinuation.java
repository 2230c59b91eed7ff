/*
 * Continuation for ChapterFragment.loadChapterList. It extends bb.c with the outer continuation
 * passed to its constructor, and when resumed it calls loadChapterList again with itself.
 */
package com.mivavan.app.ui.book.chapter;

import app.context.f_2;
import bb.c;
import pb.u_2;

public final class ChapterFragmentContinuation extends c {
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final ChapterFragment this$0;

    public ChapterFragmentContinuation(ChapterFragment chapterFragment, f_2 continuation) {
        super(continuation);
        this.this$0 = chapterFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label while keeping its lower bits. It
        // then calls loadChapterList with three nulls and this object, so the call gets this
        // object's result and label rather than fresh arguments.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ChapterFragment chapterFragment = this.this$0;
        u_2[] delegatedProperties = ChapterFragment.propertyDelegates;
        return chapterFragment.loadChapterList(null, null, null, this);
    }
}
