/*
 * Caps a ScrollView's height: after any layout in which it is taller than maxHeight, its
 * LinearLayout params are pinned to maxHeight.
 */
package app.ui.overlay

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

/**
 * ScrollView 高度限制监听器
 */
class ScrollHeightLimiter(
    private val scrollView: ScrollView,
    private val maxHeight: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (scrollView.height > maxHeight) {
            // 直接使用 LinearLayout.LayoutParams 操作父布局
            (scrollView.layoutParams as LinearLayout.LayoutParams).apply {
                height = maxHeight
                // Zero weight stops the parent LinearLayout handing out extra space that would
                // stretch it past the cap again.
                weight = 0f
            }.let { scrollView.layoutParams = it }
        }
    }
}
