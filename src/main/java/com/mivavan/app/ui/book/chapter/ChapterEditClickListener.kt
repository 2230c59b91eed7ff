/*
 * Routes each click on the chapter editor's controls to an action on ChapterEditActivity, choosing
 * the action by the index fixed at construction, so each button needs its own instance. The body
 * runs inside with(activity), so binding, the toggle flags, popup and the helper calls all resolve
 * on that activity. Indexes 1, 2, 10 and 11 read the search and replace inputs at click time.
 * Index 5 opens a popup whose icons mirror the current toggles, 7 and 8 go through the editor's
 * undo manager, and 9 saves. Any index above 11, or a negative one, falls through to exitEditMode.
 */
package com.mivavan.app.ui.book.chapter

import android.view.View
import theme.ThemeColors
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.main.MenuItemAdapter
import com.mivavan.app.utils.showToast
import app.iconfont.SifIcon
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup

class ChapterEditClickListener(
    private val activity: ChapterEditActivity,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View): Unit = with(activity) {
        when (index) {
            0 -> finish()
            1 -> {
                val search = binding.searchInput.text.toString()
                val replace = binding.replaceInput.text.toString()
                // An empty search text makes this a no-op, so an empty pattern never reaches
                // replaceText; the replace text may be empty.
                if (search.isNotEmpty()) replaceText(search, replace, false)
            }
            2 -> {
                val search = binding.searchInput.text.toString()
                val replace = binding.replaceInput.text.toString()
                // Same as index 1 except that the last argument is true.
                if (search.isNotEmpty()) replaceText(search, replace, true)
            }
            // Indexes 3, 4 and 6 only dismiss the keyboard and do nothing else here.
            3 -> hideKeyboard()
            4 -> hideKeyboard()
            5 -> {
                val filterTitles = arrayOf(
                    "搜索与替换",
                    "区分大小写",
                    "正则表达式"
                )

                // 根据状态决定图标
                val searchIcon = if (replaceMode) SifIcon.sif_search else SifIcon.sif_search2
                // Toggle state is read when the popup opens, so the check icons show the state at
                // that moment and are not rebuilt while the popup stays open.
                val caseIcon = if (caseSensitive) SifIcon.sif_round_check else SifIcon.sif_round
                val regexIcon = if (useRegex) SifIcon.sif_round_check else SifIcon.sif_round

                val filterIcons = arrayOf(
                    IconicsDrawable(this@with, searchIcon).apply { colorInt = ThemeColors.textColor(this@with) },
                    IconicsDrawable(this@with, caseIcon).apply { colorInt = ThemeColors.textColor(this@with) },
                    IconicsDrawable(this@with, regexIcon).apply { colorInt = ThemeColors.textColor(this@with) }
                )
                val adapter = MenuItemAdapter(
                    this@with,
                    filterTitles,
                    filterIcons,
                    0
                )

                // The popup is 120dp wide and 200dp tall and is stored in the activity's popup
                // field, replacing any earlier reference; item clicks go to ChapterMenuListener
                // with index 1.
                popup = QMUIPopups.listPopup(
                    this@with,
                    QMUIDisplayHelper.dp2px(this@with, 120),
                    QMUIDisplayHelper.dp2px(this@with, 200),
                    adapter,
                    ChapterMenuListener(this@with, 1)
                )
                    .animStyle(QMUINormalPopup.ANIM_GROW_FROM_CENTER)
                    .preferredDirection(QMUINormalPopup.DIRECTION_BOTTOM)
                    .shadow(false)
                    .edgeProtection(QMUIDisplayHelper.dpToPx(10))
                    .dimAmount(0.3f)
                    .offsetYIfBottom(0)
                    .arrow(false)
                    .bgColor(ReadBookConfig.bgColorInMenu)
                    .show(view)
            }
            6 -> hideKeyboard()
            7 -> {  // 撤销按钮
                val editText = binding.editor
                val undoManager = editText.text.undoManager

                // Checking canUndo first turns an empty history into a toast instead of a call,
                // and an exception from undo itself is also shown as a toast rather than escaping
                // the click handler.
                if (undoManager.canUndo()) {
                    try {
                        editText.text.undo()
                        showToast("已撤销")
                    } catch (e: Exception) {
                        showToast("撤销失败: ${e.message}")
                    }
                } else {
                    showToast("无法撤销")
                }
            }

            8 -> {  // 重做按钮
                val editText = binding.editor
                val undoManager = editText.text.undoManager

                // Mirrors the undo branch, guarded by canRedo.
                if (undoManager.canRedo()) {
                    try {
                        editText.text.redo()
                        showToast("已重做")
                    } catch (e: Exception) {
                        showToast("重做失败: ${e.message}")
                    }
                } else {
                    showToast("无法重做")
                }
            }
            9 -> {
                // A null chapter outside full-text mode throws at chapter!!, and the catch below
                // turns that, like any other save error, into a failure toast.
                try {
                    val newContent = binding.editor.text.toString()

                    // In full-text mode the whole book is saved through saveFullText. Otherwise
                    // the content goes straight to the repository and the current chapter is
                    // reloaded.
                    if (fullTextMode) {
                        // 全文模式：保存全文
                        saveFullText(newContent)
                    } else {
                        // 否则直接保存当前章节内容
                        ChapterRepository.updateChapterContent(newContent, chapter!!)
                        // 重新加载当前章节内容
                        ChapterRepository.loadContent(ChapterRepository.curChapterIndex, resetPageOffset = false)
                        // Only this branch shows a success toast; no success toast is shown here
                        // in full-text mode.
                        showToast("内容已保存")
                    }
                } catch (e: Exception) {
                    showToast("保存失败: ${e.message}")
                }
            }

            // Unlike replace, there is no empty check: the raw input, possibly empty, is passed
            // on, and false goes to the same parameter that index 11 names forward.
            10 -> searchText(binding.searchInput.text.toString(), false)
            11 -> searchText(binding.searchInput.text.toString(), forward = true)
            else -> exitEditMode()
        }
    }
}
