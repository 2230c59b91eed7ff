/*
 * Saved state for MainActivity.searchInCategoryRecursive, with five Object slots from L$0 to L$4.
 * On resume it stores the result, sets the sign bit of label and re-enters the method with four
 * null arguments and itself as continuation.
 */
package com.mivavan.app.ui.main;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainActivityOpContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object result;
    final MainActivity this$0;
    int label;

    public MainActivityOpContinuation(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.this$0 = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        MainActivity mainActivity = this.this$0;
        List list = MainActivity.DEFAULT_CATEGORIES;
        return mainActivity.searchInCategoryRecursive(null, null, null, null, this);
    }
}
