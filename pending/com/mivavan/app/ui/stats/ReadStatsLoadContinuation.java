/*
 * Carries four saved values, the resumed result and the step label for
 * ReadStatsFragment.getDayStatsJson between suspensions.
 */
package com.mivavan.app.ui.stats;

import app.context.Continuation;
import continuations.ContinuationImpl;

public final class ReadStatsLoadContinuation extends ContinuationImpl {
    Object arg0; Object arg1; Object arg2; Object arg3;
    Object result;
    int label;
    final ReadStatsFragment fragment; public ReadStatsLoadContinuation(ReadStatsFragment fragment, Continuation continuation) { super(continuation); this.fragment = fragment; }

    /**
     * Saves the result, sets label's top bit as a flag the re-entered method can read, and calls
     * getDayStatsJson with a null argument and this continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) { this.result = result; this.label = label | 0x80000000; return ReadStatsFragment.getDayStatsJson(fragment, null, this); }
}
