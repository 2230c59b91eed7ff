/*
 * Writes each value a flow emits into a Compose state until the flow completes.
 */
package com.mivavan.app.ui.metadata

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

suspend fun <T : Any> collectFlowState(flow: Flow<T>, state: MutableState<T?>) {
    flow.collect { value -> state.value = value }
}
