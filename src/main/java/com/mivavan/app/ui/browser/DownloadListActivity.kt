/*
 * Shows download tasks in a list built from the download registry's running tasks and saved
 * histories, sorted newest timestamp first. While the activity is resumed, it keeps the list
 * current by running syncDownloadTasks every 100 ms on the main thread. syncDownloadTasks updates
 * running rows in place, finalizes rows whose tasks ended, writes missing history records and
 * prepends newly started tasks. buildNavigationBar and buildBottomButtons rebuild the top bar and
 * bottom toolbar when multi-select changes. ActionClickListener and BindingItemHandler call back
 * into these methods and read binding and downloadItems, so those members must stay public.
 */
package com.mivavan.app.ui.browser

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.download.library.DownloadHistory
import com.download.library.DownloadRegistry
import com.download.library.DownloadTask
import com.drake.brv.layoutmanager.HoverLinearLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.DownloadlistActivityBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.utils.setEdgeEffectColor
import com.mivavan.app.utils.showToast
import app.iconfont.SifIcon
import shelf.BottomButtonBuilder
import theme.ThemeColors

@StabilityInferred(parameters = 0)
class DownloadListActivity : BaseActivity<DownloadlistActivityBinding>(){

    /**
     * Synchronized lazy: the first access inflates the layout, and later callers, including the
     * click listeners, get the same binding.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DownloadlistActivityBinding.inflate(layoutInflater)
    }
    @JvmField
    var selectionMode = false
    /**
     * syncDownloadTasks replaces elements by index so row order stays stable; onActivityCreated
     * replaces the list object itself and then assigns it to the adapter again.
     */
    var downloadItems = mutableListOf<DownloadTaskItem>()
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * Reschedules itself after each sync, forming a loop that lasts until removeCallbacks. Both
     * start sites remove pending callbacks first, so only one chain runs at a time.
     */
    private val refreshRunnable: Runnable = Runnable {
        syncDownloadTasks()
        handler.postDelayed(refreshRunnable, 100) //来改变这个间隔来调整刷新速度
    }

    /**
     * Each call appends one more button to llToolbarHolder, so callers clear the holder first, as
     * buildBottomButtons does.
     */
    fun addBottomButton(title: String, icon: SifIcon) {
        val linearLayout = BottomButtonBuilder(this).apply {
            setTitle(title)
            setIcon(icon)
            onClick = DownloadListCallback(this@DownloadListActivity, 0)
        }.build(binding.llToolbarHolder)
        binding.llToolbarHolder.addView(linearLayout)
    }

    /**
     * Reconciles downloadItems with the registry in three passes. First it updates or finalizes
     * rows marked running, then it adds history records for rows finalized in this pass, then it
     * prepends running tasks that have no running row. The adapter is reassigned only when
     * something changed, so an idle 100 ms tick does not rebind the list.
     */
    fun syncDownloadTasks() {
        val runningTasks = DownloadRegistry.get(this).running
        var hasChanges = false
        val completedItems = mutableListOf<DownloadTaskItem>()
        
        for (index in downloadItems.indices) {
            val item = downloadItems[index]
            // 只处理列表中的运行中任务，完成的任务不需要更新进度
            if (!item.isRunning) continue
            
            // Running tasks are keyed by URL, so two rows with the same URL read the same task.
            val downloadInfo = runningTasks[item.url]
            
            // The task has left the running map. Its final state comes from a history record with
            // status 1005 if there is one, otherwise from the last progress seen on the row.
            if (downloadInfo == null) {
                // 任务不再运行，检查下载历史中的状态
                val downloadHistoryList = DownloadRegistry.get(this).histories
                val historyItem = downloadHistoryList.find { it.url == item.url }
                
                if (historyItem != null && historyItem.status == 1005) {
                    // 任务已完成
                    val completed = item.copy(
                        progress = 100,
                        status = 1005,
                        fileSize = historyItem.fileSize,
                        timestamp = historyItem.timestamp,
                        isRunning = false
                    )
                    downloadItems[index] = completed // 直接更新对应位置，保持顺序
                    completedItems.add(completed)
                    hasChanges = true
                    continue
                } else {
                    // 按已有进度判定为完成或失败
                    val currentProgress = item.progress
                    // Example: a row last seen at 40 becomes status 1006 with progress 40; one
                    // seen at 100 or more becomes status 1005 with progress 100.
                    val finalProgress = if (currentProgress >= 100) 100L else currentProgress
                    val updated = item.copy(
                        status = if (currentProgress >= 100) 1005 else 1006,
                        progress = finalProgress,
                        isRunning = false
                    )
                    downloadItems[index] = updated // 直接更新对应位置，保持顺序
                    completedItems.add(updated)
                    hasChanges = true
                    continue
                }
            }
            
            // 更新任务状态（仅更新进度和状态，不改变列表顺序）
            val task: DownloadTask? = downloadInfo
            if (task != null) {
                // Integer percentage: loaded 512 of 2048 gives 25. A total of zero or less yields
                // 0, which avoids dividing by zero.
                val progress = if (task.totalsLength > 0) {
                    (task.loaded * 100 / task.totalsLength)
                } else {
                    0L
                }
                
                // 如果任务完成了，立即更新状态
                if (task.status == 1005 || task.status == 1007 || task.status == 1006 || (progress >= 100 && task.totalsLength > 0)) {
                    // Prefers the size of the file on disk and falls back to the reported total
                    // when the file is null or missing.
                    val fileSize = if (task.file?.exists() == true) {
                        task.file!!.length()
                    } else {
                        task.totalsLength
                    }
                    
                    // 确定最终状态：如果进度100%且状态是1002，设置为1005
                    val finalStatus = if (progress >= 100 && task.status == 1002) {
                        // A task that reached 100% while still reporting 1002 is recorded as 1005.
                        // Statuses such as 1006 or 1007 are kept, so their progress is not forced
                        // to 100.
                        1005
                    } else {
                        task.status
                    }
                    
                    println("DownloadListActivity: 任务完成 - ${item.fileName}, progress=$progress, status=${task.status}, finalStatus=$finalStatus, fileSize=$fileSize")
                    
                    // 创建完成状态的项
                    // 完成状态显示100%，其他情况使用计算出的进度
                    val finalProgress = if (finalStatus == 1005) 100L else progress
                    
                    // Setting isRunning to false takes the row out of the running pass, so it is
                    // finalized, and the toast below shown, only once per row.
                    val updatedItem = item.copy(
                        progress = finalProgress,
                        status = finalStatus,
                        fileSize = fileSize,
                        usedTime = task.usedTime,
                        isRunning = false
                    )
                    
                    // 直接更新对应位置，保持顺序
                    downloadItems[index] = updatedItem
                    completedItems.add(updatedItem)
                    hasChanges = true
                    
                    if (finalStatus == 1005) {
                        showToast("${item.fileName} 下载完成", Toast.LENGTH_SHORT)
                    }
                    continue
                }
                
                // 检查进度或状态是否有变化（仅更新，不改变位置）
                val statusChanged = item.progress != progress || item.status != task.status
                
                // Rows still running are rewritten only on a real progress or status change.
                // isRunning stays true, so the next tick checks them again.
                if (statusChanged) {
                    // 直接更新对应位置的项目，保持列表顺序不变
                    val updatedItem = item.copy(
                        progress = progress,
                        status = task.status,
                        fileSize = task.totalsLength,
                        usedTime = task.usedTime
                    )
                    downloadItems[index] = updatedItem // 只更新对应位置，不移动
                    hasChanges = true
                }
            }
        }
        
        // 如果有完成的任务，把下载历史中缺少的记录补上并保存
        if (completedItems.isNotEmpty()) {
            // Only URLs missing from the history get a new record, inserted at index 0; existing
            // records are left as they are, including their status.
            val downloadHistoryList = DownloadRegistry.get(this).histories
            completedItems.forEach { completedItem ->
                val existingIndex = downloadHistoryList.indexOfFirst { it.url == completedItem.url }
                if (existingIndex < 0) {
                    downloadHistoryList.add(0, DownloadHistory().apply {
                        this.url = completedItem.url
                        this.fileName = completedItem.fileName
                        this.fileSize = completedItem.fileSize
                        this.status = completedItem.status
                    this.beginTime = completedItem.beginTime
                    this.timestamp = completedItem.timestamp
                    this.usedTime = completedItem.usedTime
                    })
                }
            }
            // Saved whenever any row was finalized in this pass, even if every URL already had a
            // record.
            DownloadRegistry.get(this).saveHistories()
        }
        
        // 检查是否有新任务：正在运行但不在 downloadItems 中的任务加入列表
        runningTasks.forEach { (url, downloadInfo) ->
            // 检查是否已经在downloadItems中
            val existingItem = downloadItems.find { it.url == url && it.isRunning }
            // A running task counts as new when no row with its URL is still marked running.
            if (existingItem == null) {
                // 新任务，不在downloadItems中，添加到列表
                downloadInfo.let { task ->
                    val progress = if (task.totalsLength > 0) {
                        (task.loaded * 100 / task.totalsLength)
                    } else 0L
                    // 已结束且列表中已有该任务的行时不再重复添加
                    val finished = task.status == 1005 || task.status == 1007 || task.status == 1006 || (progress >= 100 && task.totalsLength > 0)
                    // A task finalized earlier in this pass can still be in the running map while
                    // its row now has isRunning false. This guard keeps it from being added again
                    // as a second row.
                    if (finished && downloadItems.any { it.url == url }) return@let
                    
                    val newItem = DownloadTaskItem(
                        url = task.url ?: "",
                        fileName = task.file?.name ?: "",
                        fileSize = task.totalsLength,
                        progress = progress,
                        status = task.status,
                        beginTime = task.beginTime,
                        usedTime = task.usedTime,
                        timestamp = task.timestamp,
                        isRunning = true,
                        isChecked = false
                    )
                    // Prepending shifts later indices, which is why this pass runs after the
                    // index-based loop above.
                    downloadItems.add(0, newItem) // 新任务添加到顶部
                    hasChanges = true
                }
            }
        }
        
        // 只有在有任务变化时才更新列表显示，避免不必要的刷新
        if (hasChanges) {
            // Hands the same list back to the adapter so the in-place edits above become visible.
            binding.rvDownloadlist.models = downloadItems
        }
    }

    /**
     * Resets the top bar, bottom toolbar and empty view to match downloadItems and selectionMode.
     * With an empty list it also leaves the adapter's multi-select and clears selectionMode.
     */
    fun refreshContent(){
        if (downloadItems.isEmpty()) {
            if (selectionMode) {
                    // 如果当前处于多选模式，先退出多选
                if (binding.rvDownloadlist.bindingAdapter.toggleMode) {
                        binding.rvDownloadlist.bindingAdapter.toggle()
                }
                selectionMode = false
            }
            binding.qmuiTopbar.setTitle("下载任务")
            buildNavigationBar()
            buildBottomButtons(false)
            binding.qmuiEmptyView.show("暂无下载任务", "")
    }else{
        if (selectionMode) {
            // buildNavigationBar on the next line sets the title again, this time from the
            // adapter's checked positions.
            binding.qmuiTopbar.setTitle("已选择 0/${binding.rvDownloadlist.bindingAdapter.modelCount}")
            buildNavigationBar()
            buildBottomButtons(true)
        } else {
            binding.qmuiTopbar.setTitle("下载任务")
            buildNavigationBar()
            buildBottomButtons(false)
        }
        binding.qmuiEmptyView.hide()
    }
    }

    fun buildBottomButtons(selectedMode:Boolean){
        // Cleared first because addBottomButton only appends; without this, every rebuild would
        // stack another set of buttons.
        binding.llToolbarHolder.removeAllViews()
        if(selectedMode){
            // Selection mode shows three buttons; otherwise the toolbar is hidden rather than left
            // empty.
            binding.llToolbarHolder.visibility = View.VISIBLE
            addBottomButton(title = "清除选中", icon = SifIcon.sif_radio_box)
            addBottomButton(title = "清除已完成", icon = SifIcon.sif_read)
            addBottomButton(title = "清除已失败", icon = SifIcon.sif_warn)
        }else{
            binding.llToolbarHolder.visibility = View.GONE
        }
    }

    fun buildNavigationBar(){
        // Both sides are cleared so repeated rebuilds replace the buttons instead of adding more.
        binding.qmuiTopbar.removeAllLeftViews()
        binding.qmuiTopbar.removeAllRightViews()
        if (selectionMode) {
            val iconDrawable = IconicsDrawable(this@DownloadListActivity, SifIcon.sif_close).apply {
                colorInt = com.bumptech.glide.c.G(this@DownloadListActivity, R.color.primaryText)
                sizeDp = 16
            }
            // Action 1 toggles the adapter's multi-select and rebuilds the bottom bar.
            binding.qmuiTopbar.addLeftTextButton("关闭", View.generateViewId()).setOnClickListener(ActionClickListener(this,1))
            // Example: 2 rows checked out of 5 shows 已选择 2/5.
            binding.qmuiTopbar.setTitle("已选择 ${binding.rvDownloadlist.bindingAdapter.checkedPosition.size}/${binding.rvDownloadlist.bindingAdapter.modelCount}")
            // The label names what action 2 will do, which is to invert isCheckedAll.
            val text = if (binding.rvDownloadlist.bindingAdapter.isCheckedAll()) "取消全选" else "全选"
            val button = binding.qmuiTopbar.addRightTextButton(text, 0)
            button.setTextColor(ContextCompat.getColor(this@DownloadListActivity, R.color.primaryText))
            button.setOnClickListener(ActionClickListener(this, 2))
        } else {
            val backButton = binding.qmuiTopbar.addLeftBackImageButton()
            backButton.setColorFilter(ReadBookConfig.textColorInMenu)
            // Action 3 finishes the activity.
            backButton.setOnClickListener(ActionClickListener(this,3))
            binding.qmuiTopbar.setTitle("下载任务")
            // The three-dots button appears only when there are rows. Its action 4 falls to
            // ActionClickListener's else branch, which toggles multi-select.
            if (downloadItems.isNotEmpty()){
                val iconDrawable = IconicsDrawable(this@DownloadListActivity, SifIcon.sif_more).apply {
                    colorInt = ReadBookConfig.textColorInMenu
                    sizeDp = 18
                }
                binding.qmuiTopbar.addRightImageButton(R.drawable.icon_threedots, R.id.menu_threedots).setOnClickListener(ActionClickListener(this,4))
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // 配置导航栏左侧的返回按钮
        val backButton = binding.qmuiTopbar.addLeftBackImageButton()
        backButton.setColorFilter(ReadBookConfig.textColorInMenu)
        // buildNavigationBar at the end of this method clears all left views, so this button is
        // replaced by the one it adds.
        backButton.setOnClickListener(ActionClickListener(this, 0))

        // 设置标题
        binding.qmuiTopbar.setTitle("下载任务")
        
        // Apply theme colors
        binding.llToolbarHolder.setBackgroundColor(ThemeColors.getBackgroundColor(this))
        binding.llToolbarHolder.onlyShowTopDivider(0, 0, 1, com.bumptech.glide.c.P(this, "separatorColor", ContextCompat.getColor(this, R.color.white)))
        binding.rvDownloadlist.setEdgeEffectColor(ThemeColors.getEdgeEffectColor(this))
        
        // 配置 RecyclerView 的 LayoutManager
        val linear = HoverLinearLayoutManager(this)
        binding.rvDownloadlist.layoutManager = linear
        
        // Set padding for RecyclerView (16dp on both sides)
        val paddingDp = 16
        val paddingPx = QMUIDisplayHelper.dpToPx(paddingDp)
        binding.rvDownloadlist.setPadding(paddingPx, binding.rvDownloadlist.paddingTop, paddingPx, binding.rvDownloadlist.paddingBottom)
        // With 16 dp of padding on each side, clipToPadding false lets rows scroll through the
        // padded area instead of being cut off at it.
        binding.rvDownloadlist.clipToPadding = false

        // 为 RecyclerView 配置数据绑定
        binding.rvDownloadlist.setup {
            val adapter = this
            // Only DownloadTaskItem models have a layout; both click handlers below target
            // cv_content inside it.
            adapter.addType<DownloadTaskItem>(R.layout.downloadlist_item)
            adapter.onBind { bindDownloadItem(this@DownloadListActivity, adapter, this) }
            // 点击：多选模式下切换选中，否则刷新运行中任务或打开已完成的书
            adapter.onClick(R.id.cv_content, block = BindingItemHandler(adapter, this@DownloadListActivity, 0))
            // 长按：切换多选模式
            adapter.onLongClick(R.id.cv_content, block = BindingItemHandler(adapter, this@DownloadListActivity, 1))
            adapter.onChecked { position, checked, allChecked ->
                DownloadSelectionAction(adapter, this@DownloadListActivity).invoke(position, checked, allChecked)
            }
            adapter.onToggle { position, toggleMode, end ->
                DownloadSelectionAction(this@DownloadListActivity, adapter).invoke(position, toggleMode, end)
            }
        }.models = downloadItems

        // 从下载历史加载记录
        val downloadHistoryList = DownloadRegistry.get(this).histories
        
        // 获取正在运行的下载任务
        val runningTasks = DownloadRegistry.get(this).running
        
        // 合并正在运行的任务和历史记录
        val allItems = mutableListOf<DownloadTaskItem>()
        
        // 添加正在运行的任务
        runningTasks.forEach { (url, downloadInfo) ->
            downloadInfo.let { task ->
                val progress = if (task.totalsLength > 0) {
                    (task.loaded * 100 / task.totalsLength)
                } else 0L
                // Running tasks enter as isRunning rows so syncDownloadTasks tracks them. History
                // rows below get progress 100 only for status 1005, otherwise 0.
                val item = DownloadTaskItem(
                    url = task.url ?: "",
                    fileName = task.file?.name ?: "",
                    fileSize = task.totalsLength,
                    progress = progress,
                    status = task.status,
                    beginTime = task.beginTime,
                    usedTime = task.usedTime,
                    timestamp = task.timestamp,
                    isRunning = true,
                    isChecked = false
                )
                allItems.add(item)
            }
        }
        
        // 添加历史记录
        downloadHistoryList.forEach { history ->
            allItems.add(
                DownloadTaskItem(
                    url = history.url ?: "",
                    fileName = history.fileName ?: "",
                    fileSize = history.fileSize,
                    progress = if (history.status == 1005) 100L else 0L,
                    status = history.status,
                    beginTime = history.beginTime,
                    usedTime = history.usedTime,
                    timestamp = history.timestamp,
                    isRunning = false,
                    isChecked = false
                )
            )
        }
        
        // 按时间排序（最新的在前面）
        allItems.sortByDescending { it.timestamp }
        
        // With nothing to show, the refresh loop is not started here and the adapter keeps the
        // empty downloadItems list.
        if (allItems.isEmpty()) {
            binding.qmuiEmptyView.show("暂无下载任务", "")
        } else {
            // The merged list replaces downloadItems and goes to the adapter before the loop
            // starts, so syncDownloadTasks works on the rows shown.
            downloadItems = allItems
            binding.rvDownloadlist.models = downloadItems
            binding.qmuiEmptyView.hide()
            
            // 启动定期刷新
            handler.removeCallbacks(refreshRunnable)
            // Runs once right away; the posted runnable then repeats it every 100 ms.
            syncDownloadTasks() // 立即执行一次
            handler.post(refreshRunnable)
        }
        
        // 构建导航栏
        buildNavigationBar()
        
        // Handle back press when in selection mode
        onBackPressedDispatcher.addCallback(this, onBackPressed = DownloadListCallback(this,1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loop so the handler holds no pending runnable after the activity is gone.
        handler.removeCallbacks(refreshRunnable)
    }

    override fun onPause() {
        super.onPause()
        // The loop runs only while the activity is in the foreground; onResume restarts it.
        handler.removeCallbacks(refreshRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps a chain started in onActivityCreated from running alongside the new
        // one.
        handler.removeCallbacks(refreshRunnable)
        syncDownloadTasks()
        handler.post(refreshRunnable)
    }
}
