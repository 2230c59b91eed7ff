package com.mivavan.app.ui.browser

import androidx.activity.OnBackPressedCallback
import com.download.library.c
import com.download.library.d0

class DownloadListCallback(
    private val activity: DownloadListActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
               val clickedTitle = p1 as String
            when (clickedTitle) {
                "清除已完成" -> {
                    val retainedItems =
                        activity.downloadItems.filter { it.status != 1005 && it.progress != 100L }
                    activity.downloadItems.clear()
                    activity.downloadItems = retainedItems.toMutableList()
                    com.bumptech.glide.d_2.S(activity.binding.e, activity.downloadItems)
                    com.bumptech.glide.d_2.v(activity.binding.e).b(false)
                    val downloadTasks =
                        retainedItems.filter { !it.isRunning }.map { item: DownloadTaskItem ->
                            c().apply {
                                b = item.url
                                a = item.fileName
                                f = item.fileSize
                                c = item.status
                                d = item.beginTime
                                e = item.usedTime
                            }
                        }
                    d0.a(activity).c = ArrayList(downloadTasks)
                    d0.a(activity).c()
                    activity.updateList()
                }


                "清除已失败" -> {

                    val retainedItems =
                        activity.downloadItems.filter {
                            it.status != 1007 && it.status != 1006
                        }
                    activity.downloadItems.clear()
                    activity.downloadItems = retainedItems.toMutableList()
                    com.bumptech.glide.d_2.S(activity.binding.e, activity.downloadItems)
                    com.bumptech.glide.d_2.v(activity.binding.e).b(false)

                    val downloadTasks =
                        retainedItems.filter { !it.isRunning }.map { item ->
                            c().apply {
                                b = item.url
                                a = item.fileName
                                f = item.fileSize
                                c = item.status
                                d = item.beginTime
                                e = item.usedTime
                            }
                        }
                    d0.a(activity).c = ArrayList(downloadTasks)
                    d0.a(activity).c()
                    activity.updateList()
                }


                "清除选中" -> {
                    val selectedItems = com.bumptech.glide.d_2.v(activity.binding.e).e()

                    val retainedItems = activity.downloadItems.filter { item ->
                        !selectedItems.any { (it as DownloadTaskItem).url == item.url }
                    }
                    activity.downloadItems.clear()
                    activity.downloadItems = retainedItems.toMutableList()
                    com.bumptech.glide.d_2.S(activity.binding.e, activity.downloadItems)
                    com.bumptech.glide.d_2.v(activity.binding.e).b(false)

                    val downloadTasks =
                        retainedItems.filter { !it.isRunning }.map { item ->
                            c().apply {
                                b = item.url
                                a = item.fileName
                                f = item.fileSize
                                c = item.status
                                d = item.beginTime
                                e = item.usedTime
                            }
                        }
                    d0.a(activity).c = ArrayList(downloadTasks)
                    d0.a(activity).c()
                    activity.updateList()
                }
            }
            }
            else -> {
                p1 as OnBackPressedCallback
                if (activity.selectionMode) {
                    com.bumptech.glide.d_2.v(activity.binding.e).p()
                } else {
                    activity.finish()
                }
            }
        }
    }



}
