package com.mivavan.app.ui.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

/**
 * A flow that wraps each collection of the upstream flow in a CategoryFilterCollector built with
 * windowSize and the downstream collector.
 */
public final class MappedFlow implements Flow {
    public final Flow $this_mapLatest;
    public final int $windowSize;

    public MappedFlow(Flow flow, int windowSize) {
        this.$this_mapLatest = flow;
        this.$windowSize = windowSize;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.$this_mapLatest.collect(new CategoryFilterCollector(collector, this.$windowSize), continuation);
        // A suspended upstream collect returns the suspension marker unchanged; any other result
        // is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
