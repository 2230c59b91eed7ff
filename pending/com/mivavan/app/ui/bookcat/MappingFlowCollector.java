/*
 * Wraps a source flow so that each collection sends its values through an intermediate collector
 * before they reach the downstream collector. An id of 0 uses NotBlankFlowCollector and any other
 * id uses DistinctFlowCollector. Every collect call creates a new wrapper, so two collectors never
 * share wrapper state.
 */
package com.mivavan.app.ui.bookcat;

import core.Unit;
import app.context.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.v1_2;

public final class MappingFlowCollector implements Flow {
    public final int id;
    public final v1_2 source;

    public MappingFlowCollector(v1_2 source, int id) {
        this.id = id;
        this.source = source;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.id;
        v1_2 flow = this.source;
        switch (i) {
            case 0:
                Object collect = flow.collect(new NotBlankFlowCollector(flowCollector), continuation);
                // A suspension marker is returned unchanged so the caller suspends; otherwise
                // collection has ended and Unit is returned.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                Object collect2 = flow.collect(new DistinctFlowCollector(flowCollector), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
