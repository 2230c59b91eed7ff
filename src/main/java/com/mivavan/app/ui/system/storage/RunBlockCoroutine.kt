/*
 * Wraps a suspend block and runs it in the caller's coroutine when invoked with a scope.
 */
package com.mivavan.app.ui.system.storage

import kotlinx.coroutines.CoroutineScope

internal class RunBlockCoroutine(
    private val block: suspend () -> Unit,
) {
    suspend operator fun invoke(_this: CoroutineScope) {
        block()
    }
}
