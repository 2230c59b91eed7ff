/*
 * Runs the optional finally action when invoked and does nothing when none was given.
 */
package com.mivavan.app.ui.bookcat

internal class InvokeFinallyCoroutine(private val finallyAction: (() -> Unit)?) {
    operator fun invoke() {
        finallyAction?.invoke()
    }
}
