/*
 * Runs when the note-edit popup closes. It saves the edited note only if its text differs from the
 * text the popup opened with, and it always removes the temporary anchor view from its container.
 */
package com.mivavan.app.ui.book.read

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.databinding.ReadNoteSelectPopupBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NoteEditDismissListener(
    private val binding: ReadNoteSelectPopupBinding,
    private val originalText: String,
    private val note: BookNote,
    private val activity: ReadBookActivity,
    private val container: ViewGroup,
    private val anchorView: View
) : PopupWindow.OnDismissListener {

    /**
     * The text comparison is exact, so changing only whitespace still counts as an edit. If
     * nothing changed, no coroutine is launched.
     */
    override fun onDismiss() {
        // 检查编辑框内容是否已更改
        val newText = binding.etNoteContent.getText().toString()
        if (newText != originalText) {
            // 内容已更改，更新笔记
            val updatedNote = note.copy(userInputContent = newText)
            
            // 使用 lifecycleScope 在后台线程处理修改后的笔记
            activity.lifecycleScope.launch(Dispatchers.IO) {
                bookNoteStore(updatedNote)
            }
        }
        
        // 移除锚点 View
        container.removeView(anchorView)
    }
}
