package com.meldevo.mrreader.libmobi

/**
 * Binding to a native library, loaded when the object is first used, before convertToEpub is
 * called.
 */
object LibMobi {
    init { System.loadLibrary("mobi") }

    /**
     * Static so native code binds to a plain static method.
     */
    @JvmStatic
    external fun convertToEpub(input: String, output: String): Int
}
