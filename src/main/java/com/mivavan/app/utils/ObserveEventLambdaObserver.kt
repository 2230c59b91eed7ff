/*
 * Observer that forwards every value, unchanged, to its callback and does nothing else.
 */
package com.mivavan.app.utils

import androidx.lifecycle.Observer

class ObserveEventLambdaObserver<T>(
    val callback: (T) -> Unit
) : Observer<T> {

    override fun onChanged(value: T) {
        callback.invoke(value)
    }
}
