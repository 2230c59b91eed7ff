package com.mivavan.app.utils

import androidx.lifecycle.Observer

class ObserveStickyThrowObserver<T> : Observer<T> {

    // Always throws: this observer carries no callback.
    override fun onChanged(value: T) {
        throw NullPointerException()
    }
}
