/*
 * Saved state for the suspending MainActivity.checkAppVersion. On resume, invokeSuspend stores the
 * result, sets the sign bit of label and calls checkAppVersion again with itself as continuation.
 */
package com.mivavan.app.ui.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainActivityContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    final MainActivity this$0;
    int label;

    public MainActivityContinuation(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.this$0 = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkAppVersion(this);
    }
}
