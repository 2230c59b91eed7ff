/*
 * Resumes FileOpenWithActivity.processFile. invokeSuspend saves the incoming result and sets the
 * sign bit of label while keeping its lower bits, so label 1 becomes 0x80000001. It then calls
 * processFile again with null and this continuation.
 */
package com.mivavan.app.ui.book.openwith;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Synthetic class */
public final class FileOpenWithContinuation extends ContinuationImpl {

    Object L$0;

    int label;

    Object result;

    final FileOpenWithActivity activity;

    public FileOpenWithContinuation(FileOpenWithActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FileOpenWithActivity.processFile(this.activity, null, this);
    }
}
