/*
 * Handles two results for MainActivity. A fragment result routes a bookshelf channel name to the
 * activity's bottom action. A picked cover image is copied onto books or categories. The cover
 * targets are the activity's pendingCoverTarget if it is set, otherwise the current selection.
 * After copying, the pending target is cleared, the selection is dropped and the image cache is
 * cleared.
 */
package com.mivavan.app.ui.main

import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.showToast
import app.cover.web.CoverImageResult
import storage.ItemBinder
import java.io.File

class CoverPickResultHandler(private val activity: MainActivity) :
    ActivityResultCallback<CoverImageResult>, FragmentResultListener {

    /**
     * Results without channelName, or whose type is not "bookshelf", are ignored.
     */
    override fun onFragmentResult(key: String, result: Bundle) {
        val channel = result.getString("channelName") ?: return
        if (result.getString("type") != "bookshelf") return
        activity.onBottomActionClicked(channel)
    }

    override fun onActivityResult(result: CoverImageResult) {
        // A cancelled pick still clears pendingCoverTarget, so a later pick cannot reuse a stale
        // target.
        val uri = result.uri ?: run { activity.pendingCoverTarget = null; return }
        // A single pending target takes precedence over the current selection
        val targets = activity.pendingCoverTarget?.let { listOf(it) }
            ?: activity.selectionModel.getSelectedItems()
        for (target in targets) {
            when (target) {
                is Book -> {
                    // If the storage directory is unavailable, only this target is skipped and the
                    // loop goes on.
                    val dir = FileUtils.getStorageDir("books") ?: continue
                    // Book covers are written to books/<bookName>/cover.jpg, replacing any
                    // existing file.
                    val dest = File(dir, "${target.bookName}/cover.jpg")
                    try {
                        ItemBinder.openStream(activity, uri).getOrThrow()
                            .use { input -> FileUtils.writeStream(dest, input) }
                        dest.setLastModified(System.currentTimeMillis())
                    } catch (e: Exception) {
                        // A failed copy shows a toast and the loop continues with the remaining
                        // targets.
                        activity.showToast("复制书籍封面失败: ${e.localizedMessage}", Toast.LENGTH_SHORT)
                    }
                }
                is BookCat -> {
                    val dir = FileUtils.getStorageDir("covers") ?: continue
                    // The file is named by catId, so catId 7 gives c_7.jpg. Only that bare file
                    // name is stored in coverImg before the row is updated.
                    val dest = File(dir, "c_${target.catId}.jpg")
                    try {
                        ItemBinder.openStream(activity, uri).getOrThrow()
                            .use { input -> FileUtils.writeStream(dest, input) }
                        dest.setLastModified(System.currentTimeMillis())
                        target.coverImg = dest.name
                        appDb.bookCatDao.update(target)
                    } catch (e: Exception) {
                        activity.showToast("复制分类封面失败: ${e.localizedMessage}", Toast.LENGTH_SHORT)
                    }
                }
            }
        }
        // This cleanup runs even when every copy failed or was skipped.
        activity.pendingCoverTarget = null
        activity.selectionHelper.selectAll(false)
        activity.clearImageCache()
    }
}
