package com.mivavan.app.utils

import androidx.compose.foundation.contextmenu.c
import androidx.lifecycle.Observer

/**
 * Observer that passes each value on unchanged to a callback of type c.
 */
class ObserveEventContextMenuObserver<T>(
    val callback: c
) : Observer<T> {

    override fun onChanged(value: T) {
        callback.invoke(value)
    }
}
