/*
 * Subscribes a lifecycle owner to LiveEventBus channels. The reified type picks each channel's
 * value class, and observation follows the owner's lifecycle.
 */
package com.mivavan.app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/** Observes the bus events named [tags] while this owner is active. */
inline fun <reified T> LifecycleOwner.observeEvent(vararg tags: String, noinline observer: (T) -> Unit) {
    // One Observer serves all the tags, so every channel feeds the same callback.
    val o = Observer<T> { observer(it) }
    tags.forEach { LiveEventBus.get(it, T::class.java).observe(this, o) }
}

/** As [observeEvent], and also delivers the last event posted before observing. */
inline fun <reified T> LifecycleOwner.observeEventSticky(vararg tags: String, noinline observer: (T) -> Unit) {
    val o = Observer<T> { observer(it) }
    tags.forEach { LiveEventBus.get(it, T::class.java).observeSticky(this, o) }
}
