/*
 * A WebView that passes VISIBLE to the superclass on every window visibility change, so it keeps
 * behaving as visible while its window is hidden.
 */
package com.mivavan.app.ui.browser

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred

/**
 * 一个忽略窗口可见性变化、始终按可见处理的 WebView。
 */
@StabilityInferred(parameters = 1)
class VisibleWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    override fun onWindowVisibilityChanged(visibility: Int) {
        // 忽略窗口的可见性变化，强制 WebView 始终可见。
        super.onWindowVisibilityChanged(VISIBLE)
    }
}
