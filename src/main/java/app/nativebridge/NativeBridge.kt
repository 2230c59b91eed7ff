package app.nativebridge

import com.mivavan.nativelib._Jni

/** Kotlin 侧 JNI 入口，加载 nativelib.so 并暴露 Native 方法。 */
object NativeBridge {
    const val DEFAULT_MODE = 0

    /**
     * Runs the first time NativeBridge is accessed, before any call into _Jni.
     */
    init { System.loadLibrary("nativelib") }

    /** Reading it touches the object, so the library is loaded before the next _Jni call. */
    val loadState: Boolean get() = true

    /** The native salt handed to [decrypt] as its extra key. */
    @JvmStatic
    fun getSalt(): String = _Jni.j()

    @JvmStatic
    fun decrypt(blob: String, androidId: String, extraKey: String): String? =
        _Jni.i(blob, androidId, extraKey)
}
