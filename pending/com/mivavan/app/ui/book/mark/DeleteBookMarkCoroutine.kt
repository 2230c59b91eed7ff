package com.mivavan.app.ui.book.mark

import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.d_2
import com.mivavan.app.data.appDb
import com.mivavan.app.utils.ToastKt
import com.mivavan.app.utils.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun OneBookMarksFragment.deleteBookMarkCoroutine(){
    withContext(Dispatchers.IO) {
        // The delete finishes on IO before exitSelection runs; toList passes a snapshot of the
        // selection.
        appDb.bookMarkDao.deletebookmark(selectedMarks.toList())
    }
    exitSelection()
    // Launched, not awaited, so the toast below shows before reloading ends; cancelled with the
    // view.
    viewLifecycleOwner.lifecycleScope.launch {
        // Reload the marks of this book and refresh the list
        withContext(Dispatchers.IO) {
            val list = appDb.bookMarkDao.getbookmarkByBookUuid(bookUuid)
            // Oldest first by creatTime.
            allMarks = list.sortedBy { abc -> abc.creatTime }
        }
        shownMarks = allMarks
        d_2.S(binding.recyclerView, shownMarks)
        if (shownMarks.isEmpty()) {
            binding.statusView.show("暂无书签","")
            ViewUtils.gone(binding.recyclerView)
        } else {
            binding.statusView.hide()
            ViewUtils.visible(binding.recyclerView)
        }
    }
    ToastKt.showToast(requireContext(),"删除成功", 0)
}
