/*
 * Handles a pick from the level popup, where position is the level this listener was built for.
 * Item 0 sets that level on each selected chapter and saves; item 1 opens a confirmation sheet
 * whose confirm button runs ChapterActionLambda type 1 to reset all levels.
 */
package com.mivavan.app.ui.book.chapter

import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.utils.showToast
import kotlin.jvm.internal.Ref

class ChapterItemClickListener(val position: Int, val fragment: ChapterFragment, val popupHolder: Ref.ObjectRef<QMUIPopup?>) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        which: Int,
        id: Long
    ) {
        when (which) {
            0 -> {
                val indices = fragment.selectedIndexes
                if (indices.isNotEmpty()) {
                    val hasFirstChapter = indices.contains(0)
                    // Chapter 0 may only get level 0. If it is selected with any other level,
                    // nothing changes and a toast explains why.
                    if (hasFirstChapter && position != 0) {
                        fragment.requireContext().showToast("第一章必须是一级", Toast.LENGTH_SHORT)
                    } else {
                        for (i in indices){
                            // Selected indices outside the list are skipped.
                            ChapterRepository.chapterList.getOrNull(i)?.level = position
                        }
                        ChapterRepository.saveChapterList()
                        fragment.startTreeLoad()
                        fragment.updateCountText()
                        fragment.requireContext().showToast("层级设置完成", Toast.LENGTH_SHORT)
                    }
                }
            }
            1 -> {
                val dialog = LightBottomSheetDialog.createBottomSheetDialog(
                    title = "确定要重置所有章节的层级吗？",
                    buttons = listOf(DialogButton("确定", null, onClick = ChapterActionLambda(fragment, 1))),
                    cancelText = "取消"
                )
                dialog.show(fragment.childFragmentManager, "resetAllLevelsConfirm")
            }
        }
        // The popup is dismissed after any item pick, including when nothing is selected.
        popupHolder.element?.dismiss()
    }
}
