/*
 * Declares native entry points whose bodies live in a JNI library. @JvmStatic exposes each as a
 * static Java method, so native code binds to it by package, object and method name. The library
 * must be loaded before the first call, or the JVM throws UnsatisfiedLinkError.
 */
package com.mivavan.nativelib

import java.io.FileDescriptor

object _Jni {
    @JvmStatic external fun f(reason: Int)
    @JvmStatic external fun d(): Int
    @JvmStatic external fun a(fingerprint: ByteArray)
    @JvmStatic external fun m(): Boolean
    @JvmStatic external fun n(challenge: Int): Boolean
    @JvmStatic external fun g(kind: Int)
    @JvmStatic external fun e(): Int
    @JvmStatic external fun j(): String
    @JvmStatic external fun p(cipherToken: String, challenge: Int): String
    @JvmStatic external fun q(path: String, challenge: Int): FileDescriptor
    @JvmStatic external fun h(): Int
    @JvmStatic external fun i(blob: String, androidId: String, extraKey: String): String
    @JvmStatic external fun k(): Long
    @JvmStatic external fun o(plainToken: String): String
    @JvmStatic external fun l(index: Int, total: Int, challenge: Int, heartbeatNonce: Long): Boolean
    @JvmStatic external fun b(wallClockMs: Long, firstInstallTimeMs: Long)
    @JvmStatic external fun c(featureName: String): Long
}
