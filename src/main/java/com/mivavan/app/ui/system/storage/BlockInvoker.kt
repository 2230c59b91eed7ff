/*
 * Adapts a no-argument suspend block to the scope-receiving form that launch accepts, ignoring the
 * scope.
 */
package com.mivavan.app.ui.system.storage

import kotlinx.coroutines.CoroutineScope

internal class BlockInvoker(private val block: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
