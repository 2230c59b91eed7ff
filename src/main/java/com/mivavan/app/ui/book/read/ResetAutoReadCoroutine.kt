/*
 * Sets the page index to 0 before calling resetAutoRead, so the reset sees index 0.
 */
package com.mivavan.app.ui.book.read

// 重置自动阅读协程：页索引归零后重置自动阅读
class ResetAutoReadCoroutine(
    private val activity: ReadBookActivity
) {
    suspend operator fun invoke() {
        activity.pageIndex = 0
        activity.resetAutoRead()
    }
}
