/*
 * Handles taps on a four-row selection menu over a chapter list and keeps the fragment's selection
 * collections in step with what is shown. Mode 0 works on regex preview matches, which are tracked
 * both as selectedMatches and as their startPosition values. Any other mode works on integer
 * chapter indexes checked against ChapterRepository.chapterList. Rows 0 and 1 open a word-count
 * range dialog or a keyword dialog, whose handler gets the fragment and a code of 2 in preview
 * mode or 1 otherwise. Rows 2 and 3 invert or fill the selection at once, then mark
 * selectionChanged, refresh the menu and rebind the list; the popup in popupRef is dismissed after
 * every row.
 */
package com.mivavan.app.ui.book.chapter

import android.view.View
import android.widget.AdapterView
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import kotlin.jvm.internal.Ref

/**
 * 章节选择菜单项点击监听器。
 * [mode] 0=预览模式, 其他=选择模式。
 * [popupRef] 持有点击后需要关闭的弹窗。
 */
class ChapterMenuClickListener(
    private val mode: Int,
    private val fragment: ChapterFragment,
    private val popupRef: Ref.ObjectRef<QMUIPopup?>,
) : AdapterView.OnItemClickListener {

    /**
     * position is the tapped menu row; any value other than 0 to 3 changes nothing and only closes
     * the popup.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                // These three collections are read once per tap; rows 2 and 3 compare against them
                // and then rewrite them.
                val matches = fragment.matches
                val selectedStartPositions = fragment.selectedStartPositions
                val selectedMatches = fragment.selectedMatches
                when (position) {
                    0 -> {
                        // Both bounds start empty. ChapterFragmentHandler gets code 2 here, while
                        // the index-based mode below passes 1, so one handler class serves both
                        // modes.
                        val dialog = LightEditDialog.createRangeDialog(
                            title = "选择字数范围",
                            message = "可以只填最小字数或最大字数，也可以同时填写",
                            minText = "",
                            maxText = "",
                            minLabel = "最小字数（可选）",
                            maxLabel = "最大字数（可选）",
                            callback = ChapterFragmentHandler(fragment, 2),
                        )
                        dialog.show(fragment.childFragmentManager, "selectPreviewByWordCount")
                    }

                    1 -> {
                        val dialog = LightEditDialog.createInputDialog(
                            title = "按关键字选择",
                            text = "",
                            hint = "输入关键字",
                            callback = ChapterActionHandler(fragment, 2)::invoke,
                        )
                        dialog.show(fragment.childFragmentManager, "selectPreviewByKeyword")
                    }

                    2 -> {
                        fragment.selectionChanged = true
                        // Whether a match counts as selected depends only on its startPosition,
                        // not on selectedMatches. For example, matches starting at 10, 50 and 90
                        // with 50 selected end with the matches at 10 and 90 selected and
                        // positions {10, 90}. The result is built in fresh sets before anything is
                        // cleared, because clearing first would lose what was selected.
                        val reversePositions = mutableSetOf<Long>()
                        val reverseMatches = mutableSetOf<RegexPreviewChapter>()
                        matches.forEach { match ->
                            if (!selectedStartPositions.contains(match.startPosition)) {
                                reverseMatches.add(match)
                                reversePositions.add(match.startPosition)
                            }
                        }
                        // Both collections are replaced together, so each selected match has its
                        // startPosition in selectedStartPositions and no other position remains.
                        selectedMatches.clear()
                        selectedMatches.addAll(reverseMatches)
                        selectedStartPositions.clear()
                        selectedStartPositions.addAll(reversePositions)
                        fragment.refreshMenu(true)
                        // refreshMenu runs before the adapter is notified, so rows are rebound
                        // against the updated sets.
                        fragment.binding.chapterList.adapter?.notifyDataSetChanged()
                    }

                    3 -> {
                        fragment.selectionChanged = true
                        selectedMatches.clear()
                        selectedStartPositions.clear()
                        // Every match is selected; the old entries were cleared first, so nothing
                        // from an earlier selection survives.
                        matches.forEach { match ->
                            selectedMatches.add(match)
                            selectedStartPositions.add(match.startPosition)
                        }
                        fragment.refreshMenu(true)
                        fragment.binding.chapterList.adapter?.notifyDataSetChanged()
                    }
                }
                // This also runs for rows 0 and 1, so the popup closes while the dialog just shown
                // stays open.
                popupRef.element?.dismiss()
            }

            else -> {
                val currentSelected: MutableSet<Int> = fragment.selectedIndexes
                when (position) {
                    0 -> {
                        val dialog = LightEditDialog.createRangeDialog(
                            title = "选择字数范围",
                            message = "可以只填最小字数或最大字数，也可以同时填写",
                            minText = "",
                            maxText = "",
                            minLabel = "最小字数（可选）",
                            maxLabel = "最大字数（可选）",
                            callback = ChapterFragmentHandler(fragment, 1),
                        )
                        dialog.show(fragment.childFragmentManager, "selectByWordCount")
                    }

                    1 -> {
                        val dialog = LightEditDialog.createInputDialog(
                            title = "按关键字选择",
                            text = "",
                            hint = "输入关键字",
                            callback = ChapterActionHandler(fragment, 1)::invoke,
                        )
                        dialog.show(fragment.childFragmentManager, "selectByKeyword")
                    }

                    2 -> {
                        fragment.selectionChanged = true
                        // The inversion is over ChapterRepository.chapterList. An index already
                        // selected that has no chapter in the repository is dropped.
                        val reversePositions = mutableSetOf<Int>()
                        // Example: repository indexes 0 to 4 with {1, 3} selected give {0, 2, 4}.
                        ChapterRepository.chapterList.forEach { chapter ->
                            if (!currentSelected.contains(chapter.index)) {
                                reversePositions.add(chapter.index)
                            }
                        }
                        currentSelected.clear()
                        currentSelected.addAll(reversePositions)
                        // updateSelectedChapters runs after the set is rewritten and before
                        // refreshMenu, so derived selection state matches the new indices.
                        fragment.updateSelectedChapters()
                        fragment.refreshMenu(true)
                        fragment.binding.chapterList.adapter?.notifyDataSetChanged()
                    }

                    3 -> {
                        fragment.selectionChanged = true
                        currentSelected.clear()
                        // Clearing before filling also removes any selected index that has no
                        // chapter in the repository.
                        ChapterRepository.chapterList.forEach { chapter ->
                            currentSelected.add(chapter.index)
                        }
                        fragment.updateSelectedChapters()
                        fragment.refreshMenu(true)
                        fragment.binding.chapterList.adapter?.notifyDataSetChanged()
                    }
                }
                popupRef.element?.dismiss()
            }
        }
    }
}
