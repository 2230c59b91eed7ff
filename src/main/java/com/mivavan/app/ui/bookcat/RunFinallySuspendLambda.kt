/*
 * Runs the given callback if present; with a null callback, run does nothing.
 */
package com.mivavan.app.ui.bookcat

class RunFinallySuspendLambda(
    private val onFinally: (() -> Unit)?
) {
    suspend fun run() {
        onFinally?.invoke()
    }
}
