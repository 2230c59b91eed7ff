/*
 * Resumes ImportBookActivity.scanFolder. invokeSuspend stores the incoming result and ORs
 * Integer.MIN_VALUE into label, which sets only bit 31 and keeps the lower bits. It then calls
 * scanFolder again with a null first argument and this object.
 */
package com.mivavan.app.ui.book.import_;

import continuations.ContinuationImpl;
import app.context.Continuation;

/* Synthetic class */
public final class ImportBookCContinuation extends ContinuationImpl {

    Object L$0;

    Object L$1;

    int label;

    Object result;

    final ImportBookActivity activity;

    public ImportBookCContinuation(ImportBookActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        ImportBookActivity activity = this.activity;
        return activity.scanFolder(null, this);
    }
}
