/*
 * Rebuilds the listen screen for the current chapter. It recreates the paragraph adapter and works
 * out which paragraph matches the reading position, then selects and scrolls to it. It restarts
 * read-aloud when needed and rebuilds the header bar buttons. With resetProgress true, the
 * position comes from ListenState.location and playback is not restarted; otherwise it comes from
 * chapterPos plus offset, and play is called with those values.
 */
package com.mivavan.app.ui.book.tts

import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ReadAloudController
import app.iconfont.SifIcon
import tts.ListenState
import shelf.BottomButtonBuilder

/**
 * 章节刷新 Runnable
 * 支持必要参数传递：activity, resetProgress, chapterPos, offset
 */
class ChapterRefreshRunnable(
    val activity: ListenActivity,
    val resetProgress: Boolean,
    val chapterPos: Int,
    val offset: Int
) : Runnable {
    override fun run() {
        activity.buildParagraphTexts()
        val paragraphAdapter = ParagraphAdapter(activity)
        activity.paragraphAdapter = paragraphAdapter
        activity.rvParagraphs.adapter = paragraphAdapter

        val chapter = activity.chapter ?: ListenState.chapter
        var paragraphNum: Int
        if (chapter != null) {
            // Example: resetProgress false, getReadLength(chapterPos) 1200 and offset 35 give an
            // offset of 1235 into the chapter.
            val currentOffset = when {
                resetProgress -> ListenState.location
                else -> chapter.getReadLength(chapterPos) + offset
            }
            paragraphNum = when {
                currentOffset >= 0 -> chapter.getParagraphNum(currentOffset)
                else -> 1
            }
        } else {
            paragraphNum = 1
        }
        // Only a positive paragraph number moves the selection; a missing chapter or a negative
        // offset falls back to paragraph 1.
        if (paragraphNum > 0) {
            activity.currentParagraph = paragraphNum
            activity.scrollToParagraph(paragraphNum, false)
            activity.paragraphAdapter?.setSelectedParagraph(paragraphNum)
            // Clearing scrollOnStart records that the first jump is done, so later progress
            // updates in ListenActionCallback may scroll with animation.
            activity.scrollOnStart = false
        }
        if (!resetProgress) {
            ReadAloudController.play(
                activity,
                chapterPos,
                offset,
                true
            )
        }
        // Old buttons are removed first so repeated refreshes do not stack duplicates. The order
        // of the list below matters, because EngineMenuRunnable anchors its popup to child 3, the
        // 设置 button.
        activity.headerBar.removeAllViews()
        val textColor = ReadBookConfig.textColorInMenu
        listOf(
            Triple(
                "章节",
                SifIcon.sif_list,
                ListenActions(0, activity)
            ),
            Triple(
                "收起",
                SifIcon.sif_unfold,
                ListenActions(1, activity)
            ),
            Triple(
                "退出",
                SifIcon.sif_close_light,
                ListenActions(2, activity)
            ),
            Triple(
                "设置",
                SifIcon.sif_settings,
                ListenActions(3, activity)
            )
        ).forEach { (name, drawableResId, action) ->
            val builder = BottomButtonBuilder(activity)
            builder.setTitle(name)
            builder.setIcon(drawableResId)
            builder.textColor = textColor
            builder.iconColor = textColor
            builder.onClick = { action.invoke() }
            val view = builder.build(activity.headerBar)
            activity.headerBar.addView(view)
        }
    }
}
