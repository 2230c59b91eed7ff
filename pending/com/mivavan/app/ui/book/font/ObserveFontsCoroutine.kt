/*
 * Feeds fontsFlow into the adapter through a kind-0 collector; the conflated buffer keeps only the
 * newest list when collection lags.
 */
package com.mivavan.app.ui.book.font

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

/**
 * 协程 Lambda 类：观察字体列表变化
 */
class ObserveFontsCoroutine(
    private val activity: FontManagerActivity
) {
    suspend fun run() {
        activity.getViewModel().fontsFlow.buffer(Channel.CONFLATED)
            .collect(FontListCollector(activity, 0))
    }
}
