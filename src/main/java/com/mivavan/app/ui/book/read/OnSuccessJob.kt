/*
 * Runs an optional success callback as a suspend job; a null callback does nothing.
 */
package com.mivavan.app.ui.book.read

internal class OnSuccessJob(private val success: (() -> Unit)?) {
    suspend fun invokeSuspend() {
        success?.invoke()
    }
}
