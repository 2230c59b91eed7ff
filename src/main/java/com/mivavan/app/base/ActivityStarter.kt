/*
 * Runs as a no-argument function that opens a screen chosen by kind. Kinds 0 and 1 open
 * FontManagerActivity, and every other kind saves ListenState and opens ListenActivity at the
 * listened position.
 */
package com.mivavan.app.base

import android.content.Intent
import com.mivavan.app.ui.book.font.FontManagerActivity
import com.mivavan.app.ui.book.tts.ListenActivity
import tts.ListenState

class ActivityStarter(val activity: BaseActivity<*>, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0, 1 -> {
                val intent = Intent(activity, FontManagerActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
            else -> {
                val utils = ListenState
                utils.save()
                val currentChapter = utils.chapter
                val pos = utils.location
                // With no chapter, pageIndex is 0 and startPos stays pos. Otherwise, for example,
                // pos 1200 and a page read length of 1000 give startPos 200. Any negative result
                // is clamped to 0.
                val pageIndex = currentChapter?.getPageIndexByCharIndex(pos) ?: 0
                var startPos = pos - (currentChapter?.getReadLength(pageIndex) ?: 0)
                if (startPos < 0) {
                    startPos = 0
                }
                val intent = Intent(activity, ListenActivity::class.java)
                intent.putExtra("pageIndex", pageIndex)
                intent.putExtra("startPos", startPos)
                activity.startActivity(intent)
                activity.overridePendingTransition(0, 0) // 关闭转场动画
            }
        }
        // Unit is returned because the function type requires an Any result.
        return Unit
    }
}
