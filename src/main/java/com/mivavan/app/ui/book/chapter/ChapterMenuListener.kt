/*
 * Handles clicks on the chapter editor's popup menus and applies them to a ChapterEditActivity.
 * The menuType fixed at construction selects the menu: MENU_BATCH_PROCESS maps item positions to
 * whole-text transforms of the editor content, and every other value maps positions to
 * search-panel and match-option toggles. Each transform reads the editor text, writes the result
 * back with setText and then passes it to saveBatchResult, so the shown and saved text match.
 * Whatever the position, the activity's popup is dismissed once the click is handled.
 */
package com.mivavan.app.ui.book.chapter

import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import com.github.liuyueyi.quick.transfer.ChineseUtils
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.utils.showToast


/**
 * 菜单项点击监听器，按 menuType 分派到章节编辑页（批量处理 / 查找替换）或网页浏览页
 */
class ChapterMenuListener(
    val hostActivity: BaseActivity<*>,
    val menuType: Int
) : AdapterView.OnItemClickListener {

    /**
     * Only position is used; parent, view and id are ignored. Positions with no branch do nothing
     * except dismiss the popup.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (menuType) {
            MENU_BATCH_PROCESS -> {
                // The host must be a ChapterEditActivity, since both branches cast it directly to
                // reach its binding, flags and helpers.
                val activity = hostActivity as com.mivavan.app.ui.book.chapter.ChapterEditActivity
                when (position) {
                    0 -> {
                        // The old value is captured because the flag is flipped on the next line,
                        // and the save condition must test the mode being left.
                        val prevFullTextMode = activity.fullTextMode
                        activity.fullTextMode = !activity.fullTextMode
                        // 进入全文编辑前先保存当前章节内容
                        if (!prevFullTextMode && activity.chapter != null) {
                            val cur = activity.binding.editor.text.toString()
                            // What gets saved is the editor content as it stood in chapter mode,
                            // read before setupEditor runs for the new mode.
                            ChapterRepository.updateChapterContent(cur, activity.chapter!!)
                        }
                        // setupEditor runs after the flag flip, so it sees the new mode, and the
                        // toast then reports that new mode.
                        activity.setupEditor()
                        activity.showToast("已切换到${if (activity.fullTextMode) "全文编辑" else "章节编辑"}模式", Toast.LENGTH_SHORT)
                    }
                    1 -> {
                        // Each batch case has its own try/catch, so a failing transform only shows
                        // its message in a toast and the popup is still dismissed below.
                        try {
                            val text = activity.binding.editor.text.toString()
                            if (text.isEmpty()) {
                                activity.showToast("内容为空", Toast.LENGTH_SHORT)
                            } else {
                                // Every batch item follows the same rule: empty text only shows a
                                // toast, otherwise the result goes into the editor first and is
                                // then saved (saveBatchResult).
                                val processedText = ChapterEditActivity.splitLongParagraphs(text)
                                activity.binding.editor.setText(processedText)
                                activity.showToast("拆分超长段落完成", Toast.LENGTH_SHORT)
                                activity.saveBatchResult(processedText)
                            }
                        } catch (e: Exception) {
                            activity.showToast("拆分超长段落失败: ${e.message}", Toast.LENGTH_SHORT)
                        }
                    }
                    2 -> {
                        try {
                            val text = activity.binding.editor.text.toString()
                            if (text.isEmpty()) {
                                activity.showToast("内容为空", Toast.LENGTH_SHORT)
                            } else {
                                val processedText = ChapterEditActivity.mergeParagraphs(text)
                                activity.binding.editor.setText(processedText)
                                activity.showToast("修复错误断行完成", Toast.LENGTH_SHORT)
                                activity.saveBatchResult(processedText)
                            }
                        } catch (e: Exception) {
                            activity.showToast("修复错误断行失败: ${e.message}", Toast.LENGTH_SHORT)
                        }
                    }
                    3 -> {
                        try {
                            val text = activity.binding.editor.text.toString()
                            if (text.isEmpty()) {
                                activity.showToast("内容为空", Toast.LENGTH_SHORT)
                            } else {
                                val lines = text.lines()
                                val nonEmptyLines = lines.filter { it.trim().isNotEmpty() }
                                val processedText = nonEmptyLines.joinToString("\n")
                                activity.binding.editor.setText(processedText)
                                activity.showToast("去除所有空行完成", Toast.LENGTH_SHORT)
                                activity.saveBatchResult(processedText)
                            }
                        } catch (e: Exception) {
                            activity.showToast("去除所有空行失败: ${e.message}", Toast.LENGTH_SHORT)
                        }
                    }
                    4 -> {
                        try {
                            val text = activity.binding.editor.text.toString()
                            if (text.isEmpty()) {
                                activity.showToast("内容为空", Toast.LENGTH_SHORT)
                            } else {
                                val lines = text.lines()
                                // Every line is trimmed on both ends but blank lines stay, so the
                                // line count is unchanged: " a \n\n b" becomes "a\n\nb".
                                val processedText = lines.joinToString("\n", transform = { it -> it.trim() })
                                activity.binding.editor.setText(processedText)
                                activity.showToast("去除首尾空格完成", Toast.LENGTH_SHORT)
                                activity.saveBatchResult(processedText)
                            }
                        } catch (e: Exception) {
                            activity.showToast("去除首尾空格失败: ${e.message}", Toast.LENGTH_SHORT)
                        }
                    }
                    5 -> {
                        try {
                            val text = activity.binding.editor.text.toString()
                            if (text.isEmpty()) {
                                activity.showToast("内容为空", Toast.LENGTH_SHORT)
                            } else {
                                // The conversion covers the whole editor text in one call, not a
                                // selection.
                                val processedText = ChineseUtils.t2s(text)
                                activity.binding.editor.setText(processedText)
                                activity.showToast("繁体转简体完成", Toast.LENGTH_SHORT)
                                activity.saveBatchResult(processedText)
                            }
                        } catch (e: Exception) {
                            activity.showToast("繁体转简体失败: ${e.message}", Toast.LENGTH_SHORT)
                        }
                    }
                    6 -> {
                        try {
                            val text = activity.binding.editor.text.toString()
                            if (text.isEmpty()) {
                                activity.showToast("内容为空", Toast.LENGTH_SHORT)
                            } else {
                                val processedText = ChineseUtils.s2t(text)
                                activity.binding.editor.setText(processedText)
                                activity.showToast("简体转繁体完成", Toast.LENGTH_SHORT)
                                activity.saveBatchResult(processedText)
                            }
                        } catch (e: Exception) {
                            activity.showToast("简体转繁体失败: ${e.message}", Toast.LENGTH_SHORT)
                        }
                    }
                    7 -> {
                        try {
                            val text = activity.binding.editor.text.toString()
                            if (text.isEmpty()) {
                                activity.showToast("内容为空", Toast.LENGTH_SHORT)
                            } else {
                                val lines = text.lines()
                                val processedText = lines.joinToString("\n", transform = { it -> "　　" + it.trim() })
                                activity.binding.editor.setText(processedText)
                                activity.showToast("段首加两个空格完成", Toast.LENGTH_SHORT)
                                activity.saveBatchResult(processedText)
                            }
                        } catch (e: Exception) {
                            activity.showToast("段首加两个空格失败: ${e.message}", Toast.LENGTH_SHORT)
                        }
                    }
                    8 -> {
                        try {
                            val text = activity.binding.editor.text.toString()
                            if (text.isEmpty()) {
                                activity.showToast("内容为空", Toast.LENGTH_SHORT)
                            } else {
                                val lines = text.lines()
                                // Blank lines are dropped first, so any run of them collapses to
                                // exactly one: "a\n\n\nb" becomes "a\n\nb", and applying it again
                                // gives the same text. The lines themselves are not trimmed.
                                val nonEmptyLines = lines.filter { it.trim().isNotEmpty() }
                                val processedText = nonEmptyLines.joinToString("\n\n")
                                activity.binding.editor.setText(processedText)
                                activity.showToast("段落间加入空行完成", Toast.LENGTH_SHORT)
                                activity.saveBatchResult(processedText)
                            }
                        } catch (e: Exception) {
                            activity.showToast("段落间加入空行失败: ${e.message}", Toast.LENGTH_SHORT)
                        }
                    }
                }
                // Reached after every batch position, including failures and unknown positions,
                // because each case catches its own exceptions; popup may be null, hence the safe
                // call.
                activity.popup?.dismiss()
            }
            else -> {
                val activity = hostActivity as com.mivavan.app.ui.book.chapter.ChapterEditActivity
                when (position) {
                    0 -> {
                        // The view's current visibility, not searchPanelVisible, decides the
                        // toggle; the flag is then set to match, keeping the two in step.
                        if (activity.binding.searchPanel.visibility == View.VISIBLE) {
                            activity.binding.searchPanel.visibility = View.GONE
                            activity.searchPanelVisible = false
                        } else {
                            activity.binding.searchPanel.visibility = View.VISIBLE
                            activity.searchPanelVisible = true
                        }
                    }
                    1 -> {
                        activity.caseSensitive = !activity.caseSensitive
                        activity.showToast("区分大小写: ${if (activity.caseSensitive) "已启用" else "已禁用"}", Toast.LENGTH_SHORT)
                        // Recounting right after the toggle keeps the shown match count in line
                        // with the new case setting.
                        activity.updateMatchCount()
                    }
                    2 -> {
                        activity.useRegex = !activity.useRegex
                        activity.showToast("正则表达式: ${if (activity.useRegex) "已启用" else "已禁用"}", Toast.LENGTH_SHORT)
                        // Same pattern for the regex option: flip, report, then recount with the
                        // new setting.
                        activity.updateMatchCount()
                    }
                }
                // Dismissed for every position of this menu as well.
                activity.popup?.dismiss()
            }
        }
    }

    /**
     * Only MENU_BATCH_PROCESS is compared in onItemClick; MENU_REPLACE, like any other value,
     * selects the search-and-replace branch.
     */
    companion object {
        const val MENU_BATCH_PROCESS = 0
        const val MENU_REPLACE = 1
    }
}
