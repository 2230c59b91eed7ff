/*
 * Acts as a String callback that ignores its argument and applies one action to the items selected
 * in RecycleBinActivity's adapter. Mode 0 restores each item's directory through
 * CloseUtils.restore, and any other mode deletes it recursively. Both branches do nothing when
 * selectedCount is zero or less, and both end by leaving selection mode and reloading the list.
 */
package com.mivavan.app.ui.book.recycle

import android.widget.Toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.showToast
import util.CloseUtils

/**
 * 回收站放回书架/永久删除动作
 */
class RecycleBinConfirmAction(
    private val selectedCount: Int,
    private val activity: RecycleBinActivity,
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: String) {
        when (mode) {
            0 -> {
                if (selectedCount > 0) {
                    // The loop runs over a copy of the selection, and selectedCount only decides
                    // whether to act at all.
                    val selected = activity.adapter.selectedItems.toList()
                    var success = 0
                    for (item in selected) {
                        // A restore that throws is caught and skipped, so the toast counts only
                        // the restores that returned normally: with 3 selected and 1 throwing, it
                        // shows 2.
                        runCatching {
                            CloseUtils.restore(item.dir)
                        }.onSuccess {
                            success++
                        }
                    }
                    activity.showToast("已放回书架${success}项", Toast.LENGTH_SHORT)
                    // Observers of upBookshelf are told that items came back. The delete branch
                    // posts nothing.
                    LiveEventBus.get<String>("upBookshelf").post("")
                    activity.exitSelectionMode()
                    activity.loadData()
                }
            }

            else -> {
                if (selectedCount > 0) {
                    val selected = activity.adapter.selectedItems.toList()
                    for (item in selected) {
                        FileUtils.delete(item.dir, recursive = true)
                    }
                    activity.showToast("已永久删除${selected.size}项", Toast.LENGTH_SHORT)
                    activity.exitSelectionMode()
                    activity.loadData()
                }
            }
        }
    }
}
