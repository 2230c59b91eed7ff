package com.mivavan.app.ui.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspending emit on CategoryFilterCollector; it keeps the result and resume label
 * between suspensions.
 */
public final class BookListCollectorContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    final CategoryFilterCollector this$0;
    int label;

    public BookListCollectorContinuation(CategoryFilterCollector membershipState, Continuation continuation) {
        super(continuation);
        this.this$0 = membershipState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so emit reuses this continuation
        // rather than creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
