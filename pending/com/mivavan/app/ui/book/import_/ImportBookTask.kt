package com.mivavan.app.ui.book.import_

import android.os.Environment
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.mivavan.app.R
import com.mivavan.app.ui.book.import_.local.ImportBookAdapter
import function.FunctionAdapter
import java.util.Collections
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission.Permissions
import permission.Request
import permission.RequestQueue

/**
 * Deferred work keyed by action code; each branch returns its own result, mostly Unit.
 */
class ImportBookTask(
    private val action: Int,
    private val activity: ImportBookActivity
) : () -> Any? {
    override fun invoke(): Any? = when (action) {
        0 -> {
            activity.runOnUiThread { activity.importFinished() }
        }
        1 -> {
            activity.cancelJobs()
            activity.binding.tvStatus.text = "正在删除..."
            activity.binding.tvStatus.setTextColor(
                com.bumptech.glide.c.P(
                    activity,
                    "tintColor",
                    ContextCompat.getColor(activity, R.color.md_blue_grey_500)
                )
            )
            // Deletion runs on IO in lifecycleScope, so it stops when the activity is destroyed.
            activity.lifecycleScope.launch(Dispatchers.IO) { DeleteSelectedFiles(activity)() }
            Unit
        }
        2 -> {
            // With a folder already open, only refresh; otherwise ask for storage permission and,
            // once granted, scan external storage.
            if (activity.viewModel.currentFile != null) {
                activity.refresh()
            } else {
                val path = Environment.getExternalStorageDirectory().path
                val request = Request()
                request.permissions.addAll(listOf(*Permissions.STORAGE))
                request.rationale = "请先打开存储权限"
                request.callback = FunctionAdapter(ImportScanTask(activity, path, 1), 24)
                // Queue the request and start it unless another one is still pending
                if (RequestQueue.requests == null) {
                    RequestQueue.requests = Stack()
                }
                val requests = RequestQueue.requests
                if (requests != null) {
                    // A request already queued is moved to the top of the stack instead of added
                    // twice.
                    val index = requests.indexOf(request)
                    if (index >= 0) {
                        val lastIndex = requests.size - 1
                        if (index != lastIndex) {
                            Collections.swap(RequestQueue.requests, index, lastIndex)
                        }
                    } else {
                        requests.push(request)
                    }
                    if (!requests.empty()) {
                        val current = RequestQueue.current
                        // A new request starts when none is current or the current one is older
                        // than 5000 ms, so a stuck request does not block the queue forever.
                        if (current == null || System.currentTimeMillis() - current.requestTime > 5000L) {
                            RequestQueue.current = requests.pop()
                            RequestQueue.handler.post(RequestQueue.requestRunnable)
                        }
                    }
                }
            }
            Unit
        }
        3 -> {
            val total = activity.adapter.itemCount
            activity.binding.tvStatus.text = "✅ 搜索完成，找到 $total 个结果"
            activity.binding.tvStatus.setTextColor(
                com.bumptech.glide.c.P(
                    activity,
                    "tintColor",
                    ContextCompat.getColor(activity, R.color.md_blue_grey_500)
                )
            )
        }
        4 -> ImportBookAdapter(activity, activity)
        else -> activity.binding.titleBar.findViewById<SearchView>(R.id.search_view)
    }
}
