package app.nativebridge

import com.mivavan.nativelib._Jni

/** Kotlin 侧 JNI 入口，加载 nativelib.so 并暴露 Native 方法。 */
object NativeBridge {
    const val DEFAULT_MODE = 0

    /**
     * Runs the first time NativeBridge is accessed, before any call into _Jni.
     */
    init { System.loadLibrary("nativelib") }

    @JvmStatic
    fun decrypt(blob: String, androidId: String, extraKey: String): String =
        _Jni.i(blob, androidId, extraKey)
}
