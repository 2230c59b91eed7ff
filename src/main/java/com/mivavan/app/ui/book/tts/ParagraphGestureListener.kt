/*
 * Tap handler for one paragraph row, created by ParagraphAdapter. A double tap asks the activity
 * to jump to the 1-based paragraph. A confirmed single tap flips the activity's
 * controlPanelVisible flag and the control panel's visibility together.
 */
package com.mivavan.app.ui.book.tts

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import logging.AppLogger

/**
 * 段落手势：双击跳转到该段落，单击切换控制面板显示/隐藏
 *
 * [paragraphIndex1Based] 从1开始的段落序号（= position + 1）
 */
internal class ParagraphGestureListener(
    private val activity: ListenActivity,
    private val position: Int,
    private val paragraphIndex1Based: Int,
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true marks the double tap as handled, and the log records both indices.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        AppLogger.log("ListenActivity: onDoubleTap triggered at position=$position, paragraphIndex1Based=$paragraphIndex1Based")
        activity.jumpToParagraph(paragraphIndex1Based)
        return true
    }

    /**
     * This fires only once a double tap is ruled out, so a double tap never also toggles the
     * panel.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (activity.controlPanelVisible) {
            if (activity.controlPanelVisible) {
                activity.controlPanelVisible = false
                activity.controlPanel.visibility = View.GONE
            }
        } else {
            if (!activity.controlPanelVisible) {
                activity.controlPanelVisible = true
                activity.controlPanel.visibility = View.VISIBLE
            }
        }
        return true
    }
}
