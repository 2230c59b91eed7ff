/*
 * Copies a cached book image into the device's shared Pictures collection and reports each outcome
 * with a short toast. The cache file is looked up by book and image path, and it is refused when
 * it is missing or under 5 KiB. The copy gets a timestamped name, and its extension and MIME type
 * come from the cache file. Android 10 and later insert a MediaStore row with a relative path and
 * stream the file into the returned URI. Older versions write the file directly and then register
 * its absolute path with MediaStore. Any exception is caught, printed and shown as a failure
 * toast.
 */
package com.mivavan.app.ui.book.read

import android.app.Activity
import android.os.Build
import android.os.Environment
import android.widget.Toast
import com.mivavan.app.data.entities.Book
import com.mivavan.app.help.book.BookCacheUtils
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 从缓存中保存图片到用户相册
 * 
 * @param book 书籍对象，用于获取图片缓存文件
 * @param imagePath 图片路径
 * @param activity Activity实例，用于访问ContentResolver和显示Toast
 */
suspend fun saveImageToAlbum(book: Book, imagePath: String, activity: Activity) {
    // Each toast is wrapped in withContext(Dispatchers.Main), so the file and stream work can run
    // on whatever dispatcher the caller uses.
    try {
        // 从缓存中获取图片文件
        val sourceFile = BookCacheUtils.getImageCacheFile(book, imagePath)
        
        // 检查文件是否存在
        if (!sourceFile.exists()) {
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, "图片文件不存在", Toast.LENGTH_SHORT).show()
            }
            return
        }

        // 文件太小不保存
        if(sourceFile.length() < 5 * 1024){
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, "图片文件过小，无法保存", Toast.LENGTH_SHORT).show()
            }

            return
        }
        
        // 生成唯一的文件名
        val timestamp = System.currentTimeMillis()
        val extension = sourceFile.extension // 从实际缓存文件获取扩展名
        // For example, a cache file ending in .png saved at millisecond 1000 becomes
        // book_image_1000.png. A file without an extension gives a name that ends in a bare dot.
        val fileName = "book_image_$timestamp.$extension"
        
        // 获取MIME类型
        val mimeType = ReadImageUtils.getMimeType(fileName)
        
        // 使用MediaStore API保存到相册
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 通过 MediaStore 相对路径写入
            val values = android.content.ContentValues().apply {
                put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(android.provider.MediaStore.Images.Media.MIME_TYPE, mimeType)
                put(android.provider.MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            
            // When insert returns null, the let block is skipped, so nothing is written and no
            // toast is shown.
            val uri = activity.contentResolver.insert(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            
            uri?.let { targetUri ->
                activity.contentResolver.openOutputStream(targetUri)?.use { outputStream ->
                    sourceFile.inputStream().use { inputStream ->
                        inputStream.copyTo(outputStream, bufferSize = 8192)
                    }
                }
                
                withContext(Dispatchers.Main) {
                    Toast.makeText(activity, "图片已保存到相册", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // Android 9及以下版本
            val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val targetFile = java.io.File(picturesDir, fileName)
            
            // 复制文件
            sourceFile.inputStream().use { inputStream ->
                FileOutputStream(targetFile).use { outputStream ->
                    inputStream.copyTo(outputStream, bufferSize = 8192)
                }
            }
            
            // 通知媒体库更新
            val values = android.content.ContentValues().apply {
                // DATA holds the absolute path of the file just written, so the new media row
                // points at that copy.
                put(android.provider.MediaStore.Images.Media.DATA, targetFile.absolutePath)
                put(android.provider.MediaStore.Images.Media.MIME_TYPE, mimeType)
            }
            
            activity.contentResolver.insert(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, "图片已保存到相册", Toast.LENGTH_SHORT).show()
            }
        }
        
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            Toast.makeText(activity, "保存图片失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
