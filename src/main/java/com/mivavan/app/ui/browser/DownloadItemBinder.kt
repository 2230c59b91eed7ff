/*
 * Fills one download-list row from a DownloadTaskItem and ignores any other model. The status
 * label and its colour are both derived from isRunning, status and progress, but through two
 * separate rule sets. The adapter's toggleMode decides whether the row ends in the selection
 * checkbox or a pause/resume icon. Each bind also rewrites the activity's top bar title, so the
 * selected count there stays current as rows rebind.
 */
package com.mivavan.app.ui.browser

import android.content.res.ColorStateList
import android.graphics.Color
import app.iconfont.SifIcon
import com.drake.brv.BindingAdapter
import theme.ThemeColors
import com.mivavan.app.utils.CommonUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.mivavan.app.databinding.DownloadlistItemBinding
import com.mivavan.app.utils.ColorPalette
import com.mivavan.app.utils.gone
import com.mivavan.app.utils.visible

/**
 * Binds one row of the download list: name, type tag, size, date, a status label coloured by
 * state, and the checkbox in selection mode or the pause/resume icon of a running task.
 */
fun bindDownloadItem(activity: DownloadListActivity, adapter: BindingAdapter, holder: BindingAdapter.BindingViewHolder) {
    // getModel is typed Any?, so the type check below is what filters out rows that are not
    // downloads.
    val data = holder.getModel<Any?>()
    if (data is DownloadTaskItem) {
        val binding = holder.getBinding<DownloadlistItemBinding>()
        with(binding) {
            // The row shows only its bottom divider. The color comes from the same
            // helper used for the book rows.
            contentLayout.onlyShowBottomDivider(0, 0, 1, ThemeColors.separatorColor(activity))

            val task = data
            val fileName = task.fileName
            val isRunning = task.isRunning
            val progress = task.progress
            val status = task.status

            nameText.text = fileName
            nameText.setTextColor(ThemeColors.textColor(activity))

            // Redrawing is switched off while color and size are applied and switched
            // back on afterwards, so the icon is redrawn once with both values.
            val fileIconDrawable = IconicsDrawable(activity, SifIcon.sif_file_fill)
            fileIconDrawable.invalidationEnabled = false
            fileIconDrawable.invalidateSelf()
            fileIconDrawable.colorInt = ColorPalette.colorForFileType(fileName)
            fileIconDrawable.sizeDp = 40
            fileIconDrawable.invalidationEnabled = true
            fileIconDrawable.invalidateSelf()
            fileIconDrawable.invalidateSelf()
            icon.setImageDrawable(fileIconDrawable)
            icon.visible()

            tagText.visible()

            // The text after the last dot, upper-cased, becomes the tag. With no dot
            // the whole name is used: "book.epub" gives "EPUB", "README" gives
            // "README".
            val ext = fileName.substringAfterLast(".", fileName).uppercase()
            tagText.text = ext
            briefLayout.visible()
            sizeText.text = CommonUtils.formatFileSize(task.fileSize)
            sizeText.setTextColor(ThemeColors.infoColor(activity))
            val timestamp = task.timestamp
            // The task timestamp is divided by 1000 before formatting, so the
            // formatter receives seconds: 1_700_000_000_123 becomes 1_700_000_000.
            dateText.text = CommonUtils.formatDateTime(timestamp / 1000)
            dateText.setTextColor(ThemeColors.infoColor(activity))

            // Task status codes 1000..1007; 1006 keeps the cancelled label
            var statusLabel = "已取消"
            // A running task's label depends on status alone. Status 1007 gives the
            // failure text whether or not the task is running. Unknown running codes
            // show the generic in-progress text with the percentage.
            if (isRunning) {
                // Example: a running task with status 1002 and progress 37 reads "下载中 37%". A
                // running task with an unlisted status such as 1009 and progress 5 reads "进行中 5%".
                when (status) {
                    1000 -> statusLabel = "准备中"
                    1001 -> statusLabel = "等待中"
                    1002 -> statusLabel = "下载中 $progress%"
                    1003 -> statusLabel = "暂停中"
                    1004 -> statusLabel = "已暂停 $progress%"
                    1006 -> {}
                    1007 -> statusLabel = "下载失败"
                    else -> statusLabel = "进行中 $progress%"
                }
            } else if (status == 1005 || progress == 100L) {
                // The order of checks matters here. A stopped task whose progress is 100 shows the
                // completed label even when its status is 1007, because this test runs before the
                // failure test.
                statusLabel = "下载完成"
            } else if (status == 1007) {
                // Only a stopped task with progress below 100 and a status other than 1005 reaches
                // this branch.
                statusLabel = "下载失败"
            } else if (status != 1006) {
                // A stopped, unfinished task shows its percentage when some progress
                // exists, for example 42 gives the 42% label. Zero progress gives the
                // waiting label.
                statusLabel = if (progress > 0L) "已下载$progress%" else "等待下载"
            }
            statusText.text = statusLabel

            // The first matching rule wins. A running task with 1002 is blue and a running task
            // with 1004 is orange. A stopped task at 100 or with status 1005 is green. Otherwise,
            // any progress gives blue when running and orange when stopped, and no progress gives
            // the theme info colour. Example: a stopped task with status 1007 and progress 30
            // shows the failure label in orange.
            statusText.setTextColor(
                when {
                    isRunning && status == 1002 -> Color.parseColor("#2196F3")
                    isRunning && status == 1004 -> Color.parseColor("#FF9800")
                    !isRunning && progress == 100L -> Color.parseColor("#4CAF50")
                    !isRunning && status == 1005 -> Color.parseColor("#4CAF50")
                    progress > 0 && isRunning -> Color.parseColor("#2196F3")
                    progress > 0 && !isRunning -> Color.parseColor("#FF9800")
                    else -> ThemeColors.infoColor(activity)
                }
            )

            // In select mode the action icon is hidden and the checkbox is tinted from
            // two states. Unchecked uses the first color and checked the second.
            if (adapter.toggleMode) {
                checkBox.visible()
                actionIcon.gone()
                // The checked state is set from the model on every bind, because a recycled row
                // still carries the previous row's state.
                checkBox.isChecked = task.isChecked

                // A negated attribute matches when that state is absent, so the first state set
                // covers the unchecked box.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked), // unchecked
                    intArrayOf(android.R.attr.state_checked)   // checked
                )

                val colors = intArrayOf(
                    ThemeColors.infoColor(activity),
                    ThemeColors.accentColor(activity)
                )
                // ColorStateList uses the first state set that matches, in array order.
                val colorStateList = ColorStateList(states, colors)
                checkBox.setButtonTintList(colorStateList)
            } else {
                checkBox.gone()

                // Only a running task shows an action icon: pause while status is
                // 1002, resume while it is 1004. Every other case hides it, including
                // finished tasks.
                if (isRunning && status == 1002) {
                    val pauseIconDrawable = IconicsDrawable(activity, SifIcon.sif_pause)
                    pauseIconDrawable.invalidationEnabled = false
                    pauseIconDrawable.invalidateSelf()
                    pauseIconDrawable.colorInt = Color.parseColor("#2196F3")
                    pauseIconDrawable.sizeDp = 18
                    pauseIconDrawable.invalidationEnabled = true
                    pauseIconDrawable.invalidateSelf()
                    pauseIconDrawable.invalidateSelf()
                    actionIcon.setImageDrawable(pauseIconDrawable)
                    actionIcon.visible()
                } else if (isRunning && status == 1004) {
                    val resumeIconDrawable = IconicsDrawable(activity, SifIcon.sif_play)
                    resumeIconDrawable.invalidationEnabled = false
                    resumeIconDrawable.invalidateSelf()
                    resumeIconDrawable.colorInt = Color.parseColor("#FF9800")
                    resumeIconDrawable.sizeDp = 18
                    resumeIconDrawable.invalidationEnabled = true
                    resumeIconDrawable.invalidateSelf()
                    resumeIconDrawable.invalidateSelf()
                    actionIcon.setImageDrawable(resumeIconDrawable)
                    actionIcon.visible()
                } else if (progress == 100L) {
                    // The icon is hidden explicitly in every branch because a recycled row may
                    // still show another row's icon.
                    actionIcon.gone()
                } else {
                    actionIcon.gone()
                }
            }

            // Every bound row sets the same title, and the last bind wins. With toggleMode off,
            // the title is the plain list title.
            activity.binding.qmuiTopbar.setTitle(
                if (adapter.toggleMode) {
                    // The selected count is capped at the item count, so stale
                    // selections never show more than the total: 5 selected with 3
                    // items reads 3/3.
                    val selectedCount = adapter.checkedPosition.size.coerceAtMost(adapter.checkableCount)
                    "已选择 $selectedCount/${adapter.checkableCount}"
                } else {
                    "下载任务"
                }
            )
        }
    }
}
