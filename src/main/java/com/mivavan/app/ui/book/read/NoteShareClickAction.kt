/*
 * Click handler for sharing a note's current text from the note popup. It closes the popup, reads
 * the edit box text at click time, and passes it on according to the type given at construction.
 */
package com.mivavan.app.ui.book.read

import android.content.Intent
import android.view.View
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.mivavan.app.databinding.ReadNoteSelectPopupBinding
import kotlin.jvm.internal.Ref

class NoteShareClickAction(
    private val popupRef: Ref.ObjectRef<QMUIPopup?>,
    private val binding: ReadNoteSelectPopupBinding,
    private val activity: ReadBookActivity,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(v: View) {
        // Only type 0 takes the first branch, and every other type value opens the system share
        // chooser.
        when (type) {
            0 -> {
                popupRef.element?.dismiss()
                val text = binding.etNoteContent.text.toString()
                com.bumptech.glide.c.m0(activity, text)
            }

            else -> {
                popupRef.element?.dismiss()

                val cont = binding.etNoteContent.text.toString()

                // This is a plain-text ACTION_SEND intent with the note text as EXTRA_TEXT.
                // createChooser wraps it, so the user picks the target app each time.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, cont)
                    type = "text/plain"
                }

                val shareIntent = Intent.createChooser(sendIntent, "分享笔记")

                activity.startActivity(shareIntent)
            }
        }
    }
}
