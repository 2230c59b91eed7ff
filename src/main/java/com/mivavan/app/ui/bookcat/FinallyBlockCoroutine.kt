/*
 * On run, invokes the optional callback; null means no action.
 */
package com.mivavan.app.ui.bookcat

class FinallyBlockCoroutine(
    private val onFinally: (() -> Unit)?
) {
    suspend fun run() {
        onFinally?.invoke()
    }
}
