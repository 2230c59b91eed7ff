/*
 * Wraps a no-argument callback as a one-argument function that ignores its argument, with kind
 * picking the return value.
 */
package com.mivavan.app.ui.book.read

/**
 * 按类型调用无参回调
 */
class BookReadCallback(callback: () -> Any?, kind: Int) : (Any?) -> Any? {
    // 回调函数
    private val callback: () -> Any?

    // 用于区分回调的类型
    private val kind: Int

    init {
        this.callback = callback
        this.kind = kind
    }

    override fun invoke(t: Any?): Any? {
        // Kinds 0 to 3 run the callback and return Unit; any other kind, such as 7, returns the
        // callback's own result.
        when (kind) {
            STRING_ID -> {
                callback()
            }
            PAIR_ID -> {
                callback()
            }
            START_ID -> {
                callback()
            }
            FINISH_ID -> {
                callback()
            }
            // 其他类型返回回调的结果
            else -> return callback()
        }
        return Unit
    }

    companion object {

        const val STRING_ID = 0

        const val PAIR_ID = 1

        const val START_ID = 2

        const val FINISH_ID = 3
    }
}
