/*
 * Receives values from the read-aloud side and applies them to ListenActivity. An integer code
 * chooses what the argument means: 0 is a playback state, 1 a timer in minutes, 2 a chosen Voice,
 * and any other code a character offset in the chapter being read. The offset branch keeps
 * activity.chapter in step with ListenState.chapter and maps the offset to a paragraph. It then
 * decides whether to scroll based on chapter changes and recent touches.
 */
package com.mivavan.app.ui.book.tts

import android.speech.tts.Voice
import appcontext.AppContextProvider
import com.mivavan.app.lib.dialogs.SelectItem
import tts.ListenState
import com.mivavan.app.utils.GsonProvider
import com.mivavan.app.utils.showToast

/**
 * 回调实现类
 */
class ListenActionCallback(val action: Int, val activity: ListenActivity) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        val activity = this.activity
        when (action) {
            0 -> {
                val state = obj as Int
                // Only state 1 gets the first icon glyph; every other state, including 3, gets the
                // second.
                activity.binding.fourthTextView.text = when (state) {
                    1 -> "\uea70"
                    else -> "\ue74f"
                }
                // 提示状态
                when (state) {
                    0 -> activity.showToast("停止")
                    1 -> activity.showToast("播放")
                    3 -> activity.showToast("暂停")
                }
            }
            1 -> {
                val timerMinutes = obj as Int
                // Example: -5 gives progress 300 and label -1, 0 gives progress 1 but label 0, and
                // 20 gives 20 for both.
                val displayTimer = when {
                    timerMinutes < 0 -> 300
                    timerMinutes < 1 -> 1    // 为 0 时设为1（避免进度条为0）
                    else -> timerMinutes
                }
                activity.binding.firstSeekBar.progress = displayTimer
                activity.setTimerText(if (timerMinutes < 0) -1 else timerMinutes)
            }
            2 -> {
                val engine = obj as Voice
                // 保存当前引擎
                activity.bookId?.let { bookId ->
                    activity.highlightedParagraphs.firstOrNull { it.name == bookId }
                        ?.let { selectedEngine ->
                            // 保存为 SelectItem
                            val bookConfig =
                                SelectItem(selectedEngine.label, bookId)
                            val configJson = GsonProvider.get().toJson(bookConfig)
                            com.bumptech.glide.c.g0(AppContextProvider.getAppContext(), "appTtsEngine", configJson)
                        }
                }
                // 保存选中的语音
                com.bumptech.glide.c.g0(AppContextProvider.getAppContext(), "ttsVoiceName", engine.name)
                activity.scrollToReadPosition()

            }
            else -> {
                val offsetValue = obj as Int
                // 判断章节对象是否真的改变了
                val chapterObjectChanged = ListenState.chapter?.takeIf {
                    it !== activity.chapter
                }
                val chapterChanged = chapterObjectChanged != null
                // 如果章节对象改变了，先更新章节信息
                if (chapterChanged) {
                    activity.chapter = chapterObjectChanged
                    activity.refreshChapter(false)
                }
                // 根据 offset 计算段落号
                activity.chapter?.getParagraphNum(offsetValue)?.let { paragraphNum ->
                    // paragraphNum > 0 表示找到了有效的段落位置
                    if (paragraphNum > 0 && paragraphNum != activity.currentParagraph) {
                        activity.currentParagraph = paragraphNum
                        // 更新段落列表的选中状态
                        activity.paragraphAdapter?.setSelectedParagraph(paragraphNum)
                        // 检查是否应该滚动（章节改变，或用户未在触摸且延迟时间已到）
                        val shouldScroll = chapterChanged ||
                                (!activity.isTouching &&
                                        System.currentTimeMillis() - activity.lastTouchTime >= activity.SCROLL_DELAY_MS)
                        if (shouldScroll) {
                            // 章节改变或初始化时不使用动画（快速跳转），其他情况使用动画滚动
                            val skipAnimation =
                                (chapterChanged || activity.scrollOnStart).takeIf { it } == true
                            activity.scrollToParagraph(paragraphNum, !skipAnimation)
                            // scrollOnStart is cleared after the first scroll so that later moves
                            // animate.
                            if (activity.scrollOnStart) {
                                activity.scrollOnStart = false
                            }
                        }
                    }
                }
            }
        }
    }
}
