package com.mivavan.app.ui.book.chapter

import android.widget.Toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.data.entities.Book
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ChapterLoadTask encapsulates the asynchronous loading of the chapter list
 * and the cache refresh workflow.
 */
class ChapterLoadTask(private val fragment: ChapterFragment,
    private val book: Book) {
    suspend fun run() {
        try {
            fragment.requireContext().showToast("正在刷新章节...", Toast.LENGTH_SHORT)
            // Refresh chapter list asynchronously in IO thread
            val loaded = withContext(Dispatchers.IO) { LoadChapterListTask(book).run() }
            // The list is replaced before the bounds check so that chapterCount reflects the new
            // chapters.
            ChapterRepository.chapterList = loaded
            ChapterRepository.chapterCount = loaded.size
            ChapterRepository.onChapterListChanged()
            // Reset current position if chapter index is out of range
            if (ChapterRepository.curChapterIndex >= ChapterRepository.chapterCount) {
                // Example: the old index was 11 and the new list has 10 chapters. Since 11 >= 10,
                // reading restarts at chapter 0, character 0.
                ChapterRepository.curChapterIndex = 0
                ChapterRepository.curCharIndex = 0
                // Persist reset reading progress to book entity
                book.chapterIndex = 0
                book.chapterLocation = 0
                // The book row is written only when the position was reset.
                withContext(Dispatchers.IO) { UpdateBookTask(book).run() }
            }
            withContext(Dispatchers.IO) { ResetChapterCacheTask().run() }

            fragment.requireContext().showToast("已刷新，共" + loaded.size + "章", Toast.LENGTH_SHORT)
            fragment.startTreeLoad()

            // Notify other components (e.g., reader) that config/chapter list changed
            LiveEventBus.get<Boolean>("upConfig").post(true)
        } catch (e: Exception) {
            // A failure at any step ends here. Steps already done, such as the cache deletion in
            // LoadChapterListTask, stay done.
            fragment.context?.showToast("刷新失败：" + e.localizedMessage, Toast.LENGTH_SHORT)
            e.printStackTrace()
        }
    }
}
