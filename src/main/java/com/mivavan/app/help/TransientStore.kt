/*
 * Synchronized one-shot map: put ignores null values and overwrites duplicate keys, and take
 * returns a value once, then removes it.
 */
package com.mivavan.app.help

/**
 * 临时储存，取出即移除。
 */
object TransientStore {
    private val store = mutableMapOf<String, Any>()

    @Synchronized
    fun take(s: String?): Any? {
        if (s == null) return null
        return store[s]?.also { store.remove(s) }
    }

    @Synchronized
    fun put(key: String, v: Any?) {
        if (v != null) store[key] = v
    }
}
