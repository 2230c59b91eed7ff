/*
 * Loads this book's notes off the main thread, newest first, sets the filtered list equal to the
 * full list and binds it to the recycler view.
 */
package com.mivavan.app.ui.book.note

import com.drake.brv.utils.models
import com.mivavan.app.data.appDb
import com.mivavan.app.utils.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OneBookNotesFragment.refreshNotesCoroutine() {
        withContext(Dispatchers.IO) {
            val db = appDb
            allNotes = db.bookNoteDao.getBookNotesByBookUuid(bookUuid)
                .sortedByDescending { it.addTime } // 按创建时间降序排列
        }
        
        // The filter is reset here, so each refresh drops any earlier filtering.
        filteredNotes = allNotes
        // 将笔记数据绑定到列表
        binding.recyclerView.models = filteredNotes
        if (filteredNotes.isEmpty()) {
            binding.emptyView.show("", "暂无笔记")
            ViewUtils.gone(binding.recyclerView)
        } else {
            binding.emptyView.hide()
            ViewUtils.visible(binding.recyclerView)
        }
    }
