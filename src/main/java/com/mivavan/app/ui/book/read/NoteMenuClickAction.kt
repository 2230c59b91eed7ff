/*
 * Click handler for the note popup menu. It closes the popup held in the shared reference, then
 * starts an IO coroutine in the activity's lifecycle scope that deletes the note or saves a copy
 * with a new display type.
 */
package com.mivavan.app.ui.book.read

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.mivavan.app.data.entities.BookNote
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NoteMenuClickAction(
    private val popupRef: Ref.ObjectRef<QMUIPopup?>,
    private val note: BookNote,
    private val activity: ReadBookActivity,
    private val type: Int
) : (View) -> Unit {

    /**
     * Shorter constructor that fixes type at 0, so a handler built this way always deletes the
     * note.
     */
    constructor(
        popupRef: Ref.ObjectRef<QMUIPopup?>,
        activity: ReadBookActivity,
        note: BookNote
    ) : this(popupRef, note, activity, 0)

    /**
     * Type 0 deletes the note, and types 1 and 2 set displayType to 1 and 2. Any other value, such
     * as 3 or 7, falls through to displayType 3. The popup reference may be null, in which case
     * the dismiss is skipped and the action still runs.
     */
    override fun invoke(v: View) {
        when (type) {
            0 -> {
                popupRef.element?.dismiss()
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    DeleteBookNoteCoroutine(note).invoke()
                }
            }

            1 -> {
                popupRef.element?.dismiss()
                // The stored note is changed through an updated copy, while the note held by this
                // handler keeps its old displayType.
                val h = note.copy(displayType = 1)
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    bookNoteUpdate(h)
                }
            }

            2 -> {
                popupRef.element?.dismiss()
                val h = note.copy(displayType = 2)
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    bookNoteUpdate(h)
                }
            }

            else -> {
                popupRef.element?.dismiss()
                val h = note.copy(displayType = 3)
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    bookNoteUpdate(h)
                }
            }
        }
    }
}
