/*
 * Resumes ImportBookActivity.importItem. invokeSuspend saves the incoming result and sets the sign
 * bit of label while keeping its lower bits. For example, label 2 becomes 0x80000002. It then
 * re-enters importItem with null and this object.
 */
package com.mivavan.app.ui.book.import_;

import continuations.ContinuationImpl;
import app.context.Continuation;

/* Synthetic class */
public final class ImportBookOContinuation extends ContinuationImpl {

    Object L$0;

    int label;

    Object result;

    final ImportBookActivity activity;

    public ImportBookOContinuation(ImportBookActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ImportBookActivity.importItem(this.activity, null, this);
    }
}
