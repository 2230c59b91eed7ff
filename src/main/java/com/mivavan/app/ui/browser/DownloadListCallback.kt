/*
 * Handles two kinds of events for the download list activity, chosen by kind: with 0 the argument
 * is a menu title naming a clear action, and with any other value it is a back press. Each clear
 * action filters activity.downloadItems, gives the kept list to the RecyclerView and unchecks
 * every row. It then rewrites the DownloadRegistry histories from the kept items that are not
 * running, saves them and refreshes the activity.
 */
package com.mivavan.app.ui.browser

import androidx.activity.OnBackPressedCallback
import com.download.library.DownloadHistory
import com.download.library.DownloadRegistry
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models

class DownloadListCallback(
    private val activity: DownloadListActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
               // A title that matches none of the three labels falls through the inner when and
               // changes nothing.
               val clickedTitle = p1 as String
            when (clickedTitle) {
                "清除已完成" -> {
                    // An item is kept only when its status is not 1005 and its progress is not
                    // 100, so either condition alone removes it; an item with status 2 and
                    // progress 100 is dropped.
                    val retainedItems =
                        activity.downloadItems.filter { it.status != 1005 && it.progress != 100L }
                    // The old list instance is emptied before the field is pointed at a fresh
                    // mutable copy of the kept items, and that copy becomes the adapter's models.
                    activity.downloadItems.clear()
                    activity.downloadItems = retainedItems.toMutableList()
                    activity.binding.rvDownloadlist.models = activity.downloadItems
                    // Check state is reset after the list changes, so no row stays checked.
                    activity.binding.rvDownloadlist.bindingAdapter.checkedAll(false)
                    // Running items stay in the visible list but are left out of the histories
                    // written to the registry; each history record copies every field except
                    // progress, timestamp and the checked flag.
                    val downloadTasks =
                        retainedItems.filter { !it.isRunning }.map { item: DownloadTaskItem ->
                            DownloadHistory().apply {
                                url = item.url
                                fileName = item.fileName
                                fileSize = item.fileSize
                                status = item.status
                                beginTime = item.beginTime
                                usedTime = item.usedTime
                            }
                        }
                    // The registry histories are replaced as a whole before saveHistories persists
                    // them, so anything outside the kept, non-running set is dropped from storage.
                    DownloadRegistry.get(activity).histories = ArrayList(downloadTasks)
                    DownloadRegistry.get(activity).saveHistories()
                    activity.refreshContent()
                }


                "清除已失败" -> {

                    val retainedItems =
                        activity.downloadItems.filter {
                            // Only items with status 1006 or 1007 are removed; every other item is
                            // kept, whatever its progress.
                            it.status != 1007 && it.status != 1006
                        }
                    activity.downloadItems.clear()
                    activity.downloadItems = retainedItems.toMutableList()
                    activity.binding.rvDownloadlist.models = activity.downloadItems
                    activity.binding.rvDownloadlist.bindingAdapter.checkedAll(false)

                    val downloadTasks =
                        retainedItems.filter { !it.isRunning }.map { item ->
                            DownloadHistory().apply {
                                url = item.url
                                fileName = item.fileName
                                fileSize = item.fileSize
                                status = item.status
                                beginTime = item.beginTime
                                usedTime = item.usedTime
                            }
                        }
                    DownloadRegistry.get(activity).histories = ArrayList(downloadTasks)
                    DownloadRegistry.get(activity).saveHistories()
                    activity.refreshContent()
                }


                "清除选中" -> {
                    // Checked models come back untyped and are cast to DownloadTaskItem when they
                    // are compared.
                    val selectedItems = activity.binding.rvDownloadlist.bindingAdapter.getCheckedModels<Any>()

                    // Removal matches by url, not by identity: checking one row with url A also
                    // removes every other item whose url is A.
                    val retainedItems = activity.downloadItems.filter { item ->
                        !selectedItems.any { (it as DownloadTaskItem).url == item.url }
                    }
                    activity.downloadItems.clear()
                    activity.downloadItems = retainedItems.toMutableList()
                    activity.binding.rvDownloadlist.models = activity.downloadItems
                    activity.binding.rvDownloadlist.bindingAdapter.checkedAll(false)

                    val downloadTasks =
                        retainedItems.filter { !it.isRunning }.map { item ->
                            DownloadHistory().apply {
                                url = item.url
                                fileName = item.fileName
                                fileSize = item.fileSize
                                status = item.status
                                beginTime = item.beginTime
                                usedTime = item.usedTime
                            }
                        }
                    DownloadRegistry.get(activity).histories = ArrayList(downloadTasks)
                    DownloadRegistry.get(activity).saveHistories()
                    activity.refreshContent()
                }
            }
            }
            else -> {
                // Any kind other than 0 expects an OnBackPressedCallback argument, and a different
                // type makes this cast throw.
                p1 as OnBackPressedCallback
                // While selection mode is on, back calls the adapter's toggle() instead of closing
                // the activity.
                if (activity.selectionMode) {
                    activity.binding.rvDownloadlist.bindingAdapter.toggle()
                } else {
                    activity.finish()
                }
            }
        }
    }



}
