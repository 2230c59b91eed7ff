/*
 * Invokes the given action when it is not null, and otherwise does nothing.
 */
package com.mivavan.app.ui.bookcat

private fun runFinally(action: (() -> Unit)?) {
    action?.invoke()
}
