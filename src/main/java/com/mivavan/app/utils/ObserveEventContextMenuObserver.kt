package com.mivavan.app.utils

import androidx.lifecycle.Observer

/**
 * Observer that passes each value on unchanged to a callback.
 */
class ObserveEventContextMenuObserver<T>(
    val callback: (T) -> Unit
) : Observer<T> {

    override fun onChanged(value: T) {
        callback.invoke(value)
    }
}
