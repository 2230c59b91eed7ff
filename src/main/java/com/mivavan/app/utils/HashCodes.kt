package com.mivavan.app.utils

/** The hash step of the app's value classes (their generated hashCode). */
object HashCodes {
    /** [hash] with [value] added, times [multiplier]: one step of a 31-multiplier hash. */
    @JvmStatic
    fun combine(value: Int, hash: Int, multiplier: Int): Int = (hash + Integer.hashCode(value)) * multiplier
}
