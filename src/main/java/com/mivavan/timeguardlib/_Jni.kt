/*
 * Declares a second set of JNI-backed static entry points, bound under the timeguardlib package
 * and kept apart from the nativelib object of the same name. Each call throws UnsatisfiedLinkError
 * until the matching native library is loaded.
 */
package com.mivavan.timeguardlib

import android.content.Context

object _Jni {
    @JvmStatic external fun b(context: Context, wallClockMs: Long, firstInstallTimeMs: Long)
    @JvmStatic external fun e(): Int
    @JvmStatic external fun f(): Int
    @JvmStatic external fun h(kind: Int)
    @JvmStatic external fun i(): Int
    @JvmStatic external fun g(reason: Int)
    @JvmStatic external fun d(featureName: String): Long
    @JvmStatic external fun o(): Boolean
    @JvmStatic external fun m(kind: Int)
    @JvmStatic external fun a(fingerprint: ByteArray)
    @JvmStatic external fun j(): Int
    @JvmStatic external fun k(): Int
    @JvmStatic external fun n(): Int
    @JvmStatic external fun p(): Int
    @JvmStatic external fun c(): Long
    @JvmStatic external fun r(): Int
    @JvmStatic external fun l(reason: Int)
    @JvmStatic external fun q(kind: Int)
}
