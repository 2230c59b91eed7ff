/*
 * Keeps three saved values, the last result and the step label for OneStatFragment.buildStatsJson
 * while it is suspended.
 */
package com.mivavan.app.ui.stats;

import app.context.Continuation;
import continuations.ContinuationImpl;

public final class OneStatFragmentContinuation extends ContinuationImpl {
    Object arg0; Object arg1; Object arg2;
    Object result;
    int label;
    final OneStatFragment fragment; public OneStatFragmentContinuation(OneStatFragment fragment, Continuation continuation) { super(continuation); this.fragment = fragment; }

    /**
     * Records the resumed value, sets label's top bit and calls buildStatsJson again with null
     * arguments and this continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) { this.result = result; this.label = label | 0x80000000; return OneStatFragment.buildStatsJson(fragment, null, null, this); }
}
