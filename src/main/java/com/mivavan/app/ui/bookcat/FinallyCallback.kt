/*
 * Runs the optional action when invoked and ignores the scope; null does nothing.
 */
package com.mivavan.app.ui.bookcat

import kotlinx.coroutines.CoroutineScope

class FinallyCallback(
  private val finally: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    finally?.invoke()
  }
}
