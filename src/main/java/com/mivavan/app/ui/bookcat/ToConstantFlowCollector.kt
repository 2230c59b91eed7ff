package com.mivavan.app.ui.bookcat

import kotlinx.coroutines.flow.FlowCollector

/** Replaces every incoming value with an empty list. */
class ToConstantFlowCollector(val downstream: FlowCollector<List<Any>>) : FlowCollector<Int> {
    /**
     * The Int value is dropped, but each one still emits one empty list.
     */
    override suspend fun emit(item: Int) {
        downstream.emit(emptyList())
    }
}
