/*
 * Runs one of two quick-edit dialog tasks chosen by action. With 0 it focuses inputEditText and
 * shows the keyboard, but only while the dialog is attached. Any other value recalculates the
 * dialog's layout heights.
 */
package com.mivavan.app.ui.book.bookmark

import android.content.Context
import android.view.inputmethod.InputMethodManager

class QuickEditKeyboardRunnable(private val dialog: QuickEditDialog,  private val action: Int) : Runnable {
    override fun run() {
        when (action){
            0 -> {
                if (dialog.isAdded) {
                    dialog.binding.inputEditText.requestFocus()
                    val imm = dialog.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(dialog.binding.inputEditText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            else ->{
                // This branch has no isAdded check.
                dialog.adjustLayoutHeights()
            }
        }
    }

}
