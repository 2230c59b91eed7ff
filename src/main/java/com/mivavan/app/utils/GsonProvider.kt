/*
 * Hands out one Gson, built on first use and then reused.
 */
package com.mivavan.app.utils

import com.google.gson.Gson

/** The app's shared Gson instance. */
object GsonProvider {
    private val gson by lazy { Gson() }

    fun get(): Gson = gson
}
