/*
 * Deletes the selected notes on the IO dispatcher, then clears the selection, starts a list reload
 * and shows a toast.
 */
package com.mivavan.app.ui.book.note

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.mivavan.app.data.appDb
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun OneBookNotesFragment.deleteNotesCoroutine() {
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            val db = appDb
            db.bookNoteDao.deleteBookNotes(selectedNotes.toList())
        }
        clearSelection()
        // The reload is launched separately in the view's lifecycle scope, so the toast shows
        // without waiting for it.
        viewLifecycleOwner.lifecycleScope.launch { refreshNotesCoroutine() }
        requireContext().showToast("删除成功", Toast.LENGTH_SHORT)
    }
