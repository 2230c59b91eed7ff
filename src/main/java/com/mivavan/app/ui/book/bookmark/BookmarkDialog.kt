/*
 * Shows a BookNote from the arguments with its chapter name, selected text and the user's note,
 * and lets the user save or delete it. OK copies the note box into the BookNote and launches
 * BookmarkSaveAction in lifecycleScope. That action dismisses the dialog once the insert finishes.
 * The footer-left button launches BookmarkDeleteSuspend.
 */
package com.mivavan.app.ui.book.bookmark

import app.ui.click.ClickDispatcher
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.lifecycle.lifecycleScope

import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.databinding.DialogBookmarkBinding
import com.mivavan.app.utils.ViewUtils
import dialogs.CloseUtils
import kotlinx.coroutines.launch
import theme.ThemeColors

class BookmarkDialog : BaseDialogFragment(R.layout.dialog_bookmark, true) {

    private val binding by viewBinding(DialogBookmarkBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.setBackgroundColor(ThemeColors.backgroundColor(requireContext()))
        
        // Missing arguments or a missing bookNote close the dialog at once, because every view
        // below is filled from the note.
        val args = arguments ?: run {
            dismiss()
            return
        }
        
        val bookNote = args.getParcelable<BookNote>("bookNote") ?: run {
            dismiss()
            return
        }
        
        // A missing showDelete key gives -1, which hides the delete footer; any value of 0 or more
        // shows it.
        val showDelete = args.getInt("showDelete", -1)
        ViewUtils.setVisible(binding.tvFooterLeft, showDelete >= 0)
        
        binding.tvChapterName.text = bookNote.chapterName
        binding.editBookText.setText(bookNote.selectedTextContent)
        binding.editContent.setText(bookNote.userInputContent)
        
        binding.tvCancel.setOnClickListener(ClickDispatcher(this, 10))
        
        binding.tvOk.setOnClickListener {
            // Only the note box is copied back, so edits in editBookText are not saved. The copy
            // happens before launch, so the save sees the typed text.
            bookNote.userInputContent = binding.editContent.text.toString()
            lifecycleScope.launch {
                BookmarkSaveAction(this@BookmarkDialog, bookNote).run()
            }
        }
        
        binding.tvFooterLeft.setOnClickListener {
            // A note with an id of 0 or less is not deleted; the button just closes the dialog.
            if (bookNote.id > 0L) {
                // The dialog closes once the note is gone from the database.
                lifecycleScope.launch { BookmarkDeleteSuspend(this@BookmarkDialog, bookNote).run() }
            } else {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        CloseUtils.applyLayout(this)
    }
}
