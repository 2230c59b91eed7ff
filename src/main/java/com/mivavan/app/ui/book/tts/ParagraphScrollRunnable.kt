/*
 * Code 0 restarts read-aloud at a chapter and offset if the activity is still alive. Any other
 * code smooth-scrolls a paragraph up to one third of the visible height.
 */
package com.mivavan.app.ui.book.tts

import com.mivavan.app.model.ReadAloudController

/**
 * 段落滚动 Runnable
 */
class ParagraphScrollRunnable(
    /** 所属 Activity 引用 */
    val activity: ListenActivity,
    /** 段落位置；action 为 0 时为章节位置 */
    val position: Int,
    /** 底部偏移量；action 为 0 时为章节内偏移 */
    val bottomOffset: Int,
    /** 操作类型：0-同步进度，其他-平滑滚动到段落 */
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> if (!activity.isFinishing && !activity.isDestroyed) {
                ReadAloudController.play(activity, position, bottomOffset, true)
            }
            else -> {
                val viewHolder =
                    activity.rvParagraphs.findViewHolderForAdapterPosition(position)
                // Nothing happens when the item has no view holder, for example when it is not
                // laid out.
                if (viewHolder != null) {
                    val itemTop = viewHolder.itemView.top
                    val recyclerViewHeight = activity.rvParagraphs.height
                    val paddingBottom = bottomOffset
                    val availableHeight = recyclerViewHeight - paddingBottom
                    // Example: height 1200 and bottomOffset 300 leave 900, so the target is 300.
                    // An item top of 700 scrolls by 400, while a top at or above 300 causes no
                    // scroll.
                    val offsetFromTop = availableHeight / 3
                    if (itemTop > offsetFromTop) {
                        val scrollDistance = itemTop - offsetFromTop
                        activity.rvParagraphs.smoothScrollBy(0, scrollDistance)
                    }
                }
            }
        }
    }
}
