/*
 * Wraps a lambda as an Observer, calling it once per delivered value.
 */
package com.mivavan.app.utils

import androidx.lifecycle.Observer

/** Hands each event of a LiveEventBus channel to [block]. */
class EventBusObserver<T>(private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
