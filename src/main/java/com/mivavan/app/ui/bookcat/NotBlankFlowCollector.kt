package com.mivavan.app.ui.bookcat

import kotlinx.coroutines.flow.FlowCollector

/**
 * A simple FlowCollector that emits true if the value is not blank.
 */
class NotBlankFlowCollector(
    val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    /**
     * A null value counts as blank, so null emits false; a non-String value fails the cast.
     */
    override suspend fun emit(value: Any?) {
        upstream.emit(!with(value as String?) { this == null || isBlank() })
    }
}
