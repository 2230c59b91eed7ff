/*
 * Opens a full-screen image viewer dialog for a book's images, with a page counter overlay built
 * by ReadImageUtils. An empty list only shows a toast. A single image is decoded from its cache
 * file when that file exists, or else from a stream read out of the book file when BookTypeHelper
 * allows it; if neither source is available, nothing is shown. With several images, the viewer
 * opens at curImage's index and decodes each page from its cache file. An image-change listener
 * then rewrites the counter text and the accessibility description.
 */
package com.mivavan.app.ui.book.read

import android.app.Activity
import android.graphics.BitmapFactory
import android.widget.Toast
import bookfile.BookFile
import com.mivavan.app.data.entities.Book
import com.mivavan.app.help.book.BookCacheUtils
import com.mivavan.app.help.book.BookTypeHelper
import com.stfalcon.imageviewer.R
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog
import com.stfalcon.imageviewer.viewer.builder.BuilderData as ImageViewerBuilder

/**
 * 显示图片查看器
 * 
 * @param allImages 所有图片路径列表
 * @param activity Activity实例
 * @param book 书籍对象
 * @param curImage 当前图片路径
 */
fun showImageViewer(
    allImages: List<String>,
    activity: Activity,
    book: Book,
    curImage: String
) {
    if (allImages.isEmpty()) {
        Toast.makeText(activity, "未找到图片", Toast.LENGTH_SHORT).show()
        return
    } else // 使用 imageviewer 显示所有图片
        if (allImages.size == 1) {

            val singleImage = allImages.first()
            // The cache file is checked first, so the book file is read only when no cached copy
            // exists.
            val cacheFile = BookCacheUtils.getImageCacheFile(book, singleImage)
            // 从缓存文件加载
            if (cacheFile.exists()) {

                val images = listOf(singleImage)
                // The loader ignores its image argument and decodes the one cache file captured
                // here.
                val builder = ImageViewerBuilder(images) { imageView, _ ->
                    imageView.setImageBitmap(BitmapFactory.decodeFile(cacheFile.absolutePath))
                }
                // The overlay gets index 0 and total 1, which matches the current-index and
                // list-size arguments used in the multi-image branch.
                builder.setNavigateFromBottomOnShow(false)
                builder.setOverlayView(
                    ReadImageUtils.createPageCounterLayout(
                        activity,
                        book,
                        listOf(singleImage),
                        0,
                        1,
                    )
                )
                val dialog = ImageViewerDialog(activity, builder)
                if (images.isNotEmpty()) {
                    dialog.animateOpen = true
                    dialog.dialog.show()
                } else {
                    activity.getString(R.string.library_name)
                }
            } else if (BookTypeHelper.canReadImageStream(book)) {
                // 从书籍文件中读取图片流
                val fileIn = BookFile.getImage(book, singleImage)


                if (fileIn != null) {
                    val images = listOf(singleImage)
                    val builder = ImageViewerBuilder(images) { imageView, _ ->
                        imageView.setImageBitmap(BitmapFactory.decodeStream(fileIn))
                    }
                    builder.setNavigateFromBottomOnShow(false)
                    builder.setOverlayView(
                        ReadImageUtils.createPageCounterLayout(
                            activity,
                            book,
                            listOf(singleImage),
                            0,
                            1,
                        )
                    )
                    val dialog = ImageViewerDialog(activity, builder)
                    if (images.isNotEmpty()) {
                        dialog.animateOpen = true
                        dialog.dialog.show()
                    } else {
                        activity.getString(R.string.library_name)
                    }
                }
            }
        } else {
            // indexOf returns -1 when curImage is not in the list, and that falls back to the
            // first image; for example, an absent curImage among 5 images opens at index 0.
            val curIndex = allImages.indexOf(curImage).let { if (it < 0) 0 else it }
            
            // 当前显示的图片索引，在切换监听中更新
            var currentIndex = curIndex

            // 页码 overlay
            val overlayView = ReadImageUtils.createPageCounterLayout(
                activity,
                book,
                allImages,
                curIndex,
                allImages.size
            )

            // Every page here is loaded only from its cache file, with no fallback to a stream
            // from the book file.
            val builder = ImageViewerBuilder(allImages) { imageView, image ->
                val file = BookCacheUtils.getImageCacheFile(book, image)
                imageView.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
            }.apply {
                // 设置起始位置
                startPosition = curIndex
                // 关闭从底部进入的动画

                setNavigateFromBottomOnShow(false)
                // 设置自定义 overlay view
                setOverlayView(overlayView)


            }
            // 设置图片切换监听器
            builder.setImageChangeListener { position ->
                currentIndex = position

                (overlayView.getChildAt(0).findViewById<android.widget.TextView>(R.id.photo_text_title)).apply {
                    val title = ReadImageUtils.generateImgTitle(book, allImages[position])
                    // position is zero-based, so position 2 of 7 images shows 3/7; the generated
                    // title is set as contentDescription, not as the visible text.
                    this.text = (position + 1).toString() + "/${allImages.size}"
                    this.contentDescription = title
                }
            }
            val dialog = ImageViewerDialog(activity, builder)
            if (allImages.isNotEmpty()) {
                dialog.animateOpen = true
                dialog.dialog.show()
            } else {
                activity.getString(R.string.library_name)
            }
        }

}
