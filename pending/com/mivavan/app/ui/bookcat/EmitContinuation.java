/*
 * Holds the suspended state of DistinctFlowCollector.emit, which is the collector, a saved
 * argument, the resume result and a label, and re-enters emit on resume.
 */
package com.mivavan.app.ui.bookcat;

import continuation.ContinuationImpl;
import app.context.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    final DistinctFlowCollector collector;
    Object savedArg;
    Object result;
    int label;

    public EmitContinuation(DistinctFlowCollector distinctFlowCollector, Continuation continuation) {
        super(continuation);
        collector = distinctFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Under Kotlin's continuation convention, the sign bit on label flags a resumed call.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
