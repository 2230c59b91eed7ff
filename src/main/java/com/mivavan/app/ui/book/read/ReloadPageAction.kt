/*
 * A thin wrapper that delegates to the read view's reloadPage on each run call.
 */
package com.mivavan.app.ui.book.read

/**
 * 重新加载当前页
 */
class ReloadPageAction(private val activity: ReadBookActivity) {
    fun run() {
        activity.binding.readView.reloadPage()
    }
}
