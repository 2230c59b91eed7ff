/*
 * Handles taps and long-presses on a download row's cv_content view for the adapter set up in
 * DownloadListActivity; action 0 is a tap and any other value a long-press. In multi-select, a tap
 * flips the row's check. Otherwise a tap asks the activity to resync a running task, or opens a
 * download at 100% in ReadBookActivity. A long-press toggles multi-select and rebuilds the
 * activity's bottom toolbar.
 */
package com.mivavan.app.ui.browser

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.mivavan.app.ui.book.read.ReadBookActivity

class BindingItemHandler(private val adapter: BindingAdapter, private val activity: DownloadListActivity, private val action: Int) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(
        viewHolder: BindingAdapter.BindingViewHolder,
        viewType: Int
    ) {
        when(action){
            0->{
                // 任务item点击
                if (viewHolder.getModel<Any?>() is DownloadTaskItem) {
                    if (adapter.toggleMode) {
                        // 多选模式：切换选中状态
                        val isChecked = (viewHolder.getModel<Any?>() as DownloadTaskItem).isChecked
                        // layoutPosition is the row's current layout position; the check is set to
                        // the opposite of the model's isChecked.
                        adapter.setChecked(viewHolder.layoutPosition, !isChecked)
                    } else {
                        // 普通模式：检查任务状态
                        val item = viewHolder.getModel<Any?>() as DownloadTaskItem
                        // Only running rows with status 1002 or 1004 trigger a resync. A
                        // non-running row opens only when its progress is exactly 100, and any
                        // other row does nothing.
                        if (item.isRunning) {
                            // 如果任务正在运行，手动刷新状态
                            if (item.status == 1002) {
                                activity.syncDownloadTasks()
                            } else if (item.status == 1004) {
                                activity.syncDownloadTasks()
                            }
                        } else if (item.progress == 100L) {
                            // 已下载完成的任务，打开阅读
                            val intent = Intent(activity, ReadBookActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // Passes the row's file name, not its URL, under the bookUrl key.
                            intent.putExtra("bookUrl", item.fileName)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
            else->{
                // 长按切换多选模式
                adapter.toggle()
                if (adapter.toggleMode) {
                    // Entering multi-select by long-press checks the pressed row at once; leaving
                    // it checks nothing.
                    adapter.setChecked(viewHolder.layoutPosition, true)
                }
                activity.buildBottomButtons(adapter.toggleMode)
            }
        }

    }

}
