/*
 * Resumes emit on the owning ImportLocalFlowCollector. invokeSuspend saves the incoming result and
 * sets the sign bit of label, keeping its lower bits, so label 1 becomes 0x80000001. It then calls
 * emit again with null and this object.
 */
package com.mivavan.app.ui.book.import_.local;

import continuations.ContinuationImpl;
import app.context.Continuation;

/* Synthetic class */
public final class ImportLocalEmitContinuation extends ContinuationImpl {

    Object L$0;

    int label;

    Object result;

    final ImportLocalFlowCollector owner;

    public ImportLocalEmitContinuation(ImportLocalFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
