/*
 * Runs one of several listen-screen actions chosen by an integer code: 0 syncs the timer seek bar
 * and label, 1 calls refreshChapter(true), 2 opens the engine popup, and 3 or any other code only
 * shows a failure toast. The engine popup lists a default entry followed by the labels of
 * activity.highlightedParagraphs. It uses a shared reference so the click handler can reach the
 * popup once it is shown, and it anchors the popup to the fourth header button built by
 * ChapterRefreshRunnable.
 */
package com.mivavan.app.ui.book.tts

import appcontext.AppContextProvider
import com.google.gson.JsonSyntaxException
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.mivavan.app.R
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.lib.dialogs.SelectItem
import com.mivavan.app.service.BaseReadAloudService
import com.mivavan.app.ui.book.chapter.ChapterIconArrayAdapter
import com.mivavan.app.utils.GsonProvider
import com.mivavan.app.utils.showToast
import kotlin.jvm.internal.Ref
import app.ui.listeners.ItemClickHandler

/**
 * Runnable 实现类
 */
class EngineMenuRunnable(val action: Int, val activity: ListenActivity) : Runnable {

    override fun run() {
        val activity = this.activity
        when (action) {
            0 -> {
                val timerMinutes = BaseReadAloudService.timer
                // A negative timer shows as progress 300 with label -1, and a positive one shows
                // as itself. Zero falls through to the value c.P returns for key "ttsTimer" with
                // 200 passed as the default.
                when {
                    timerMinutes < 0 -> {
                        activity.binding.firstSeekBar.progress = 300
                        activity.setTimerText(-1)
                    }
                    timerMinutes > 0 -> {
                        activity.binding.firstSeekBar.progress = timerMinutes
                        activity.setTimerText(timerMinutes)
                    }
                    else -> {
                        val defaultTimer = com.bumptech.glide.c.P(AppContextProvider.getAppContext(), "ttsTimer", 200)
                        // Example: a value of 45 sets both progress and label to 45, while 0 is
                        // raised to 1 so the bar never sits at zero.
                        when {
                            defaultTimer < 0 -> {
                                activity.binding.firstSeekBar.progress = 300
                                activity.setTimerText(-1)
                            }
                            defaultTimer < 1 -> {
                                activity.binding.firstSeekBar.progress = 1
                                activity.setTimerText(1)
                            }
                            else -> {
                                activity.binding.firstSeekBar.progress = defaultTimer
                                activity.setTimerText(defaultTimer)
                            }
                        }
                    }
                }
            }
            1 -> {
                activity.refreshChapter(true)
            }
            2 -> { showEngineMenu(activity) }
            3 -> { activity.showToast("获取 TTS 引擎列表失败") }
            else -> { activity.showToast("获取语音列表失败") }
        }
    }

    private fun showEngineMenu(activity: ListenActivity) {
        // An empty list leaves nothing to offer, so only a toast appears.
        if (activity.highlightedParagraphs.isEmpty()) {
            activity.showToast("未找到可用的 TTS 引擎")
        } else {
            val gson = GsonProvider.get()
            // 读取保存的 TTS 引擎
            val ctx = AppContextProvider.getAppContext().let { com.bumptech.glide.c.I(it).getString("appTtsEngine", null) }
            // A null stored string is turned into a JsonSyntaxException inside runCatching, so a
            // missing value and unparsable JSON both end up as null here.
            val tableThatCallThis: SelectItem<String>? =
                runCatching {
                    gson.fromJson<Any?>(
                        ctx ?: throw JsonSyntaxException("解析字符串为空"),
                        ListenSettingsDialog().type
                    ) as SelectItem<String>
                }.getOrNull()
            val currentEngineName =
                tableThatCallThis?.let { it.value }

            // 菜单项：系统默认 + 各引擎名称
            val menuItems = listOf("系统默认") + activity.highlightedParagraphs.map { it.label }
            // The reference is handed to ItemClickHandler before the popup exists, and it is
            // filled in below with the popup that show returns.
            val popupRef = Ref.ObjectRef<QMUIPopup>()
            val listPopup = QMUIPopups.listPopup(
                activity,
                QMUIDisplayHelper.dp2px(activity, 200),
                QMUIDisplayHelper.dp2px(activity, 300),
                ChapterIconArrayAdapter(
                    activity, R.layout.menu_item_layout, R.id.menu_item_text, menuItems
                ),
                ItemClickHandler(5, popupRef, activity)
            )
            val anchorCandidate = activity.headerBar.getChildAt(3)
            // getChildAt returns null when the bar has fewer than four children; in that case the
            // whole header bar becomes the anchor.
            val anchorForPopup = anchorCandidate ?: activity.headerBar
            val realAnchor = anchorForPopup
            popupRef.element = listPopup
                .animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .dimAmount(0.3f)
                .offsetYIfTop(QMUIDisplayHelper.dp2px(activity, 10))
                .arrow(true)
                .bgColor(ReadBookConfig.bgColorInMenu)
                .show(realAnchor)
        }
    }
}
