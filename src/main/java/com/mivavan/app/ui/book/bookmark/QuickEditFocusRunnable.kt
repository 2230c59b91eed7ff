/*
 * Moves focus to one of the quick-edit dialog's two text fields and asks the input method to show
 * the soft keyboard there. The work is skipped once the dialog is detached. An action of 0 targets
 * inputEditText, and any other value targets originalEditText.
 */
package com.mivavan.app.ui.book.bookmark

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.mivavan.app.databinding.DialogQuickEditBinding

class QuickEditFocusRunnable(
    private val binding: DialogQuickEditBinding,
    private val dialog: QuickEditDialog,
    private val action: Int
) : Runnable {
    override fun run() {
        // Without this guard, both branches below would call requireContext on a detached fragment
        // and throw.
        if (!dialog.isAdded) return
        when (action) {
            0 -> {
                binding.inputEditText.requestFocus()
                // requireContext throws if the dialog is no longer attached; as in
                // QuickEditKeyboardRunnable, the isAdded check in run() guards against that.
                val imm = dialog.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT only asks for the keyboard, so the input method may decline to
                // show it.
                imm.showSoftInput(binding.inputEditText, InputMethodManager.SHOW_IMPLICIT)
            }

            else -> {
                binding.originalEditText.requestFocus()
                val imm = dialog.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.originalEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
