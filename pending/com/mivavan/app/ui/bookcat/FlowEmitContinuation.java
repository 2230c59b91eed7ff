/*
 * Holds the suspended state of NotBlankFlowCollector.emit, which is the collector, a saved
 * argument, the resume result and a label, and re-enters emit on resume.
 */
package com.mivavan.app.ui.bookcat;

import continuation.ContinuationImpl;
import app.context.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
    final NotBlankFlowCollector collector;
    Object savedArg;
    Object result;
    int label;

    public FlowEmitContinuation(NotBlankFlowCollector notBlankFlowCollector, Continuation continuation) {
        super(continuation);
        collector = notBlankFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Under Kotlin's continuation convention, the sign bit on label flags a resumed call.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
