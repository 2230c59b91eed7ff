package com.meldevo.mrreader.libmobi

/**
 * Binding to a native library; the library must be loaded before convertToEpub is called.
 */
object LibMobi {
    /**
     * Static so native code binds to a plain static method.
     */
    @JvmStatic
    external fun convertToEpub(input: String, output: String): Int
}
