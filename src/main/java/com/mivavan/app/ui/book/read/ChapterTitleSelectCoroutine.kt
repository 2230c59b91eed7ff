/*
 * Runs NativeLibInitCoroutine on the IO dispatcher and waits for it to finish, then asks the
 * layout's activity to jump to the clicked title.
 */
package com.mivavan.app.ui.book.read

import kotlinx.coroutines.withContext

// 章节标题跳转协程：先切换调度器执行 Native 调用，再跳转到所点章节
class ChapterTitleSelectCoroutine(
    private val layout: ReadMenuFrameLayout,
    private val clickedTitle: String
) {
    suspend operator fun invoke() {
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            NativeLibInitCoroutine().invoke()
        }
        layout.activity.jumpToChapterTitle(clickedTitle)
    }
}
