/*
 * Holds the suspended state of BookshelfSortCollector.emit. On resume, invokeSuspend records the
 * result, marks label and calls emit again with a null value and itself as continuation.
 */
package com.mivavan.app.ui.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for BookshelfSortCollector.emit; it stores the result and label across suspensions.
 */
public final class EmitContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    final BookshelfSortCollector this$0;
    int label;

    public EmitContinuation(BookshelfSortCollector shadowDrawer, Continuation continuation) {
        super(continuation);
        this.this$0 = shadowDrawer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits of label: 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
