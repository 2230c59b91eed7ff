/*
 * Stores the suspended state of ReadStatsFragment.getTotalStatsJson: two saved values, the last
 * result and the step label.
 */
package com.mivavan.app.ui.stats;

import app.context.Continuation;
import continuations.ContinuationImpl;

public final class ReadStatsContinuation extends ContinuationImpl {
    Object arg0; Object arg1;
    Object result;
    int label;
    final ReadStatsFragment fragment; public ReadStatsContinuation(ReadStatsFragment fragment, Continuation continuation) { super(continuation); this.fragment = fragment; }

    /**
     * On resume, saves the value, marks label with its top bit and re-enters getTotalStatsJson
     * with this object.
     */
    @Override
    public final Object invokeSuspend(Object result) { this.result = result; this.label = label | 0x80000000; return ReadStatsFragment.getTotalStatsJson(fragment, this); }
}
