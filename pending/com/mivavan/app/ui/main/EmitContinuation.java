package com.mivavan.app.ui.main;

import app.context.Continuation;
import bb.ContinuationImpl;

/**
 * Continuation for ShadowDrawer.emit; it stores the result and label across suspensions.
 */
public final class EmitContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    final ShadowDrawer this$0;
    int label;

    public EmitContinuation(ShadowDrawer shadowDrawer, Continuation continuation) {
        super(continuation);
        this.this$0 = shadowDrawer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume so emit picks up the stored state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
