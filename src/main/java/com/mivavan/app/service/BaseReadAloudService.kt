package com.mivavan.app.service

import androidx.lifecycle.LifecycleService

/**
 * The read-aloud service's shared state, read by the reader (menu, auto page) while it runs.
 * The speaking service itself extends this class.
 */
abstract class BaseReadAloudService : LifecycleService() {

    companion object {
        /** A read-aloud service is started (speaking or paused). */
        @JvmStatic
        var isRunning = false

        /** Reading aloud is paused. */
        @JvmStatic
        var pause = true
    }
}
