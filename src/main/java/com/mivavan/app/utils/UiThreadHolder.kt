/*
 * Gives the main thread and one Handler on the main looper; the handler is built on first use and
 * shared by every caller.
 */
package com.mivavan.app.utils

import android.os.Handler
import android.os.Looper

/**
 * The main (UI) thread and a handler posting to it.
 */
object UiThreadHolder {
    val mainThread: Thread get() = Looper.getMainLooper().thread

    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun get(): Handler = mainHandler
}
