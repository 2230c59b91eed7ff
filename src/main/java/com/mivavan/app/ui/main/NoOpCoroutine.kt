package com.mivavan.app.ui.main

/**
 * 什么都不做的协程（空实现）。
 */
suspend fun noOpCoroutine() {
}
