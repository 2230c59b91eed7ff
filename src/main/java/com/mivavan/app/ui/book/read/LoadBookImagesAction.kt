/*
 * Fetches the book's image list from ReadImageUtils on the IO dispatcher, then passes it to
 * showImageViewer on the main dispatcher, with curImage as the image to open at.
 */
package com.mivavan.app.ui.book.read

import android.app.Activity
import com.mivavan.app.data.entities.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载书籍的所有图片并显示图片查看器
 */
suspend fun loadBookImages(
    book: Book,
    activity: Activity,
    curImage: String
) {
    // 在协程中异步获取所有图片
    val allImages = withContext(Dispatchers.IO) {
        ReadImageUtils.getAllImages(book)
    }
    // 确保在 Main 线程调用 API
    withContext(Dispatchers.Main) {
        showImageViewer(allImages, activity, book, curImage)
    }
}
