/*
 * Deletes the fragment's selected bookmarks off the main thread and leaves selection mode. It then
 * reloads this book's marks into allMarks and shownMarks and binds them to the list, showing the
 * empty view when none remain.
 */
package com.mivavan.app.ui.book.mark

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.models
import com.mivavan.app.data.appDb
import com.mivavan.app.utils.showToast
import com.mivavan.app.utils.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun OneBookMarksFragment.deleteBookMarkCoroutine(){
    withContext(Dispatchers.IO) {
        // toList snapshots the selection before exitSelection runs.
        appDb.bookMarkDao.deletebookmark(selectedMarks.toList())
    }
    exitSelection()
    // The refresh runs in the view's lifecycle scope, so the toast does not wait for it to finish.
    viewLifecycleOwner.lifecycleScope.launch { refreshBookMarks() }
    requireContext().showToast("删除成功", Toast.LENGTH_SHORT)
}

/**
 * Reload the marks of this book and refresh the list; the empty view stands in for an empty list.
 */
internal suspend fun OneBookMarksFragment.refreshBookMarks() {
    // allMarks is set on the IO dispatcher and read only after this block returns.
    withContext(Dispatchers.IO) {
        val list = appDb.bookMarkDao.getbookmarkByBookUuid(bookUuid)
        // Oldest first by time.
        allMarks = list.sortedBy { abc -> abc.time }
    }
    shownMarks = allMarks
    binding.recyclerView.models = shownMarks
    if (shownMarks.isEmpty()) {
        binding.emptyView.show("暂无书签","")
        ViewUtils.gone(binding.recyclerView)
    } else {
        binding.emptyView.hide()
        ViewUtils.visible(binding.recyclerView)
    }
}

