/*
 * Observer that hands every value it receives, unchanged, to a ListenActionCallback by invoking
 * it.
 */
package com.mivavan.app.utils

import androidx.lifecycle.Observer

import com.mivavan.app.ui.book.tts.ListenActionCallback

class ObserveStickyLambdaObserver<T>(
    val callback: ListenActionCallback
) : Observer<T> {

    override fun onChanged(value: T) {
        callback.invoke(value)
    }
}
