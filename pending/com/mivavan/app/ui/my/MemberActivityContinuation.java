/*
 * Holds the saved arguments, result and step label of MemberActivity.pollPaymentStatus while that
 * call is suspended.
 */
package com.mivavan.app.ui.my;

import app.context.Continuation;
import continuations.ContinuationImpl;

public final class MemberActivityContinuation extends ContinuationImpl {
    Object arg0; Object arg1; Object arg2;
    Object result;
    int label;
    final MemberActivity activity;

    public MemberActivityContinuation(MemberActivity activity, Continuation continuation) { super(continuation); this.activity = activity; }

    /**
     * Stores the resumed value, sets label's top bit as a flag the re-entered method can read, and
     * calls pollPaymentStatus again with null arguments and this object.
     */
    @Override
    public final Object invokeSuspend(Object result) { this.result = result; this.label = label | 0x80000000; return MemberActivity.pollPaymentStatus(activity, null, null, this); }
}
