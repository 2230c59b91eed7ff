/*
 * Keeps a suspending two-argument function as a SuspendLambda. Passing any other TwoArgFunction
 * fails with ClassCastException at construction.
 */
package com.mivavan.app.help.coroutine;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.TwoArgFunction;

public final class ContinuationHolder {
    public final SuspendLambda continuation;

    public ContinuationHolder(TwoArgFunction continuation) {
        super();
        this.continuation = (SuspendLambda) continuation;
    }
}
