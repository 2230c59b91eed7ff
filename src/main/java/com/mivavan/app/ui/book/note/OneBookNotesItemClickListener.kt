/*
 * Handles taps and long presses on one book's note rows: type 0 is a tap and any other type is a
 * long press. A tap toggles the note while in selection mode, and outside it opens the note
 * through openNoteCoroutine. A long press enters selection mode with that note selected.
 */
package com.mivavan.app.ui.book.note

import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.utils.ViewUtils
import kotlinx.coroutines.launch

/**
 * 笔记列表项的点击与长按回调
 */
class OneBookNotesItemClickListener(private val type: Int, private val fragment: OneBookNotesFragment): (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, position: Int) {
        when (type) {
            0 -> {  // 一本书的所有笔记的点击事件
                val note = viewHolder.getModel<BookNote>()
                if (fragment.selectionMode) {
                    fragment.toggleNoteSelection(note)
                } else {
                    // Opening runs in the view lifecycle scope, so it is cancelled if the view
                    // goes away.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.openNoteCoroutine(note)
                    }
                }
            }
            else -> {   // 长按，进入多选
                // Ignored while already selecting. Entering the mode clears the old selection and
                // rebinds every row, so the pressed note ends as the only one selected.
                if (!fragment.selectionMode) {
                    fragment.selectionMode = true
                    fragment.selectedNotes.clear()
                    ViewUtils.show(fragment.binding.toolbarHolder)
                    fragment.binding.recyclerView.bindingAdapter.notifyDataSetChanged()
                    fragment.showActionMenu()
                    fragment.toggleNoteSelection(viewHolder.getModel<BookNote>())
                }
            }
        }
    }
}
