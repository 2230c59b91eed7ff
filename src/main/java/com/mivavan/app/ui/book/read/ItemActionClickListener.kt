/*
 * One click listener serves two unrelated callers, and the constructor used decides kind. Kind 0
 * recolours a book note: it closes the popup held in the ObjectRef, saves position as the note's
 * colorType, reloads the open book's annotation cache and posts upConfig. Kind 1 removes the
 * string at position from a dropdown adapter, reports it through the text view's delCallBack and
 * reopens the dropdown.
 */
package com.mivavan.app.ui.book.read

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.main.MenuItemAdapter
import com.mivavan.app.ui.widget.text.AutoCompleteTextView
import kotlin.jvm.internal.Ref

internal class ItemActionClickListener : View.OnClickListener {
    /**
     * 0 for the note-colour constructor and 1 for the dropdown constructor; onClick treats every
     * value other than 0 like 1.
     */
    private val kind: Int
    private val target: Any
    private val position: Int
    private val payload: Any

    /**
     * Here position is the value that is saved as the note's colorType.
     */
    constructor(target: Ref.ObjectRef<QMUIPopup?>, payload: BookNote, position: Int) {
        this.kind = 0; this.target = target; this.payload = payload; this.position = position
    }

    constructor(target: MenuItemAdapter, position: Int, payload: AutoCompleteTextView) {
        this.kind = 1; this.target = target; this.position = position; this.payload = payload
    }

    override fun onClick(p0: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val popupWindow = target as Ref.ObjectRef<QMUIPopup?>
                val bookNote = payload as BookNote

                // The popup is reached through the reference and may be null, in which case the
                // note is still updated.
                popupWindow.element?.dismiss()
                bookNote.colorType = position
                appDb.bookNoteDao.updateBookNote(bookNote)
                ChapterRepository.curBook?.let { book ->
                    com.mivavan.app.utils.CommonUtils.annotationCacheOf(book.uuid).loadNotes()
                }
                LiveEventBus.get<Boolean>("upConfig").post(true)
            }
            else -> {
                val adapter = target as MenuItemAdapter
                val textView = payload as AutoCompleteTextView
                // A null item skips the removal, the callback and the dropdown.
                val item = adapter.getItem(position) as String?
                item?.let {
                    adapter.remove(it)
                    textView.delCallBack?.invoke(it)
                    textView.showDropDown()
                }
            }
        }
    }
}
