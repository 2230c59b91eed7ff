/*
 * Holds a paused ModelLoader.load call. spill0 and spill1 keep values across a suspension, label
 * records where to resume, and result receives the value delivered on resume.
 */
package com.mivavan.app.model;

import coroutines.BaseContinuation;

import suspension.Completion;

public final class ModelSuspendContinuation extends BaseContinuation {
    Object spill0;
    Object spill1;
    int label;
    Object result;
    final ModelLoader owner;

    public ModelSuspendContinuation(ModelLoader owner, Completion completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label before load is re-entered with null arguments, so the saved
        // state reaches load only through this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.load(null, null, this);
    }
}
