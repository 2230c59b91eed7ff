package com.mivavan.app.ui.book.read

import com.mivavan.timeguardlib._Jni

// 依次调用 _Jni 的两个 Native 方法
class NativeLibInitCoroutine {
    /**
     * Calls o() before m(0). ChapterTitleSelectCoroutine runs this inside withContext.
     */
    suspend operator fun invoke() {
        _Jni.o()
        _Jni.m(0)
    }
}
