/*
 * Browses storage folders, scans or searches for book files, and imports or opens the chosen ones.
 * viewModel holds the folder stack and the listing. Scans and searches write sorted lists into
 * viewModel.listing, and showFiles applies the hidden and already-imported filters before handing
 * a list to the adapter. refreshState redraws the path line and rebuilds the bottom bar each time
 * the listing or selection changes. Archives are unpacked by ExtractArchiveService, and its
 * broadcasts, received here, open the new folder when extraction finishes.
 */
package com.mivavan.app.ui.book.import_

import app.ui.click.ClickDispatcher
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.iconfont.SifIcon
import com.mivavan.app.R
import com.mivavan.app.base.VMBaseActivity
import com.mivavan.app.data.appDb
import com.mivavan.app.databinding.ImportbookActivityMainBinding
import com.mivavan.app.service.zipservice.ExtractArchiveService
import com.mivavan.app.ui.book.import_.local.ImportBookAdapter
import com.mivavan.app.ui.book.import_.local.ImportLocalListener
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.MediaFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import overlay.OverlayItem
import theme.ThemeColors

/**
 * 导入本地书籍：浏览存储目录、全机扫描书籍文件、选择后导入书架。
 */
class ImportBookActivity : VMBaseActivity<ImportbookActivityMainBinding, ImportBookViewModel>(),
    ImportLocalListener {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ImportbookActivityMainBinding.inflate(layoutInflater)
    }
    val viewModel by viewModels<ImportBookViewModel>()

    /**
     * ImportBookTask code 4 supplies the adapter and code 5 the search view; both are built on
     * first use.
     */
    val adapter by lazy { ImportBookTask(4, this)() as ImportBookAdapter }

    val searchView: SearchView by lazy { ImportBookTask(5, this)() as SearchView }

    /** True while the list shows the results of a storage scan instead of a folder. */
    var scanning = false
    /**
     * Count of files in the last filtered scan listing; reset to 0 when a scan starts.
     */
    var scannedCount = 0
    /**
     * Only one scan and one search run at a time: cancelJobs stops both before a new listing
     * starts.
     */
    var scanJob: Job? = null
    var searchJob: Job? = null

    /** 忽略已隐藏: names starting with a dot are left out. */
    var enabled = true

    /** 忽略已加入: files whose book is already on the shelf are left out. */
    var hasSelection = false

    /** The sort column: 0 name, 1 size, 2 time. */
    var extractionProgress = 0

    /** Ascending sort. */
    var showHidden = true

    /** The path of the folder shown, "" before storage is opened. */
    val currentPath: String get() = viewModel.shownFolder?.path ?: ""

    /**
     * Registered with LocalBroadcastManager in onActivityCreated and unregistered in onDestroy, so
     * it hears only local broadcasts, and only while the activity exists.
     */
    private val archiveReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "ACTION_PASSWORD_REQUIRED" ->
                    runOnUiThread(ImportNotifyRunnable(this@ImportBookActivity, intent.getStringExtra("file_path"), 0))
                "ACTION_EXTRACTION_COMPLETE" -> {
                    // The folder name goes to ImportNotifyRunnable with code 1, and the folder is
                    // then entered so the listing shows the extracted files; a password prompt
                    // instead sends the archive path with code 0.
                    val dir = intent.getStringExtra("dir_path")
                    runOnUiThread(ImportNotifyRunnable(this@ImportBookActivity, dir?.let { File(it).name }, 1))
                    dir?.let { addSelection(ImportBookViewModel.mediaFile(File(it))) }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        ImportBookSetup(this)()
        // ClickDispatcher code 13 handles the title bar's back text.
        binding.titleBar.findViewById<android.view.View>(R.id.tv_go_back).setOnClickListener(ClickDispatcher(this, 13))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false
            override fun onQueryTextChange(newText: String?): Boolean {
                // Each keystroke cancels the pending search, so only the DebouncedSearch for the
                // latest text keeps running.
                searchJob?.cancel()
                searchJob = lifecycleScope.launch { DebouncedSearch(this@ImportBookActivity, newText ?: "")(this) }
                return true
            }
        })
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back goes through ImportBookActionHandler code 2; since this callback is always
                // enabled, the default back action does not run.
                ImportBookActionHandler(2, this@ImportBookActivity)(this)
            }
        })
        LocalBroadcastManager.getInstance(this).registerReceiver(
            archiveReceiver,
            IntentFilter().apply {
                addAction("ACTION_PASSWORD_REQUIRED")
                addAction("ACTION_EXTRACTION_COMPLETE")
            }
        )
        viewModel.callback?.invoke()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(archiveReceiver)
        super.onDestroy()
    }

    fun cancelJobs() {
        scanJob?.cancel()
        searchJob?.cancel()
    }

    /** Lists the shown folder again. */
    fun refresh() {
        // Leaving scan mode first makes refreshState show the folder-view buttons.
        scanning = false
        // sortKey packs the column and direction as column * 2 plus 1 for descending; for example,
        // size (1) descending gives 3 and time (2) ascending gives 4.
        viewModel.sortKey = extractionProgress * 2 + if (showHidden) 0 else 1
        viewModel.loadFolder()
        refreshState()
    }

    fun resumeSelection() = refresh()

    /** Enters [folder]. */
    fun addSelection(folder: MediaFile) {
        // Stops a running scan or search before the folder changes.
        cancelJobs()
        // Pushing onto pathStack is what moves into the folder; refresh then lists it.
        viewModel.pathStack.add(folder)
        refresh()
    }

    /** Unpacks the archive [file] next to it, into a folder named after it. */
    fun copyToUpload(file: MediaFile) {
        startService(
            Intent(this, ExtractArchiveService::class.java)
                .putExtra("file_path", file.path)
                .putExtra("use_app_name_dir", true)
        )
    }

    /** Scans the whole of the root folder for book files. */
    fun startScan() {
        cancelJobs()
        // Without a current root nothing happens, and scan mode is not entered.
        val root = viewModel.currentFile?.path ?: return
        scanning = true
        scannedCount = 0
        // Called before the walk so the bar already shows the back-to-folder title.
        refreshState()
        ImportScanTask(this, root, 0)()
        scanJob = lifecycleScope.launch(Dispatchers.IO) {
            val found = ArrayList<MediaFile>()
            File(root).walkTopDown()
                .onEnter { isActive && !it.name.startsWith(".") || it.path == root }
                .filter { it.isFile && FileUtils.isBookFile(it.extension) }
                .forEach {
                    found.add(ImportBookViewModel.mediaFile(it))
                    // Every 20 hits a sorted copy is published, so the list grows while the walk
                    // continues; 45 hits, for example, post at 20 and 40, then all 45 below.
                    if (found.size % 20 == 0) viewModel.listing.value = viewModel.sort(found.toList())
                }
            viewModel.listing.value = viewModel.sort(found)
        }
    }

    /** Leaves the scan results for the folder view. */
    fun resetToPathView() {
        cancelJobs()
        refresh()
    }

    /** Shows the files of the listing whose name holds [text]; a blank text shows the listing. */
    suspend fun search(text: String) {
        if (text.isBlank()) {
            // A blank query during a scan keeps the scan results instead of relisting the folder.
            if (scanning) return
            withContext(Dispatchers.Main) { refresh() }
            return
        }
        // Searches below the shown folder even in scan mode; with no folder there is no search.
        val dir = viewModel.shownFolder?.path ?: return
        ImportScanTask(this, text, 0)()
        val found = withContext(Dispatchers.IO) {
            // Unlike the scan, this walk includes hidden entries and folders and matches names
            // anywhere below the shown folder, leaving out the folder itself.
            File(dir).walkTopDown()
                .filter { it.path != dir && it.name.contains(text, ignoreCase = true) }
                .map { ImportBookViewModel.mediaFile(it) }
                .toList()
        }
        viewModel.listing.value = viewModel.sort(found)
        ImportBookTask(3, this)()
    }

    fun updateSelectionState() {
        // notifyDataSetChanged redraws every row, and refreshState then updates the counts in the
        // bar.
        adapter.notifyDataSetChanged()
        refreshState()
    }

    /** After an import: the selection is cleared and the listing shown again. */
    fun importFinished() {
        adapter.selectedUris.clear()
        // The scan or listing is rerun, so imported files drop out when the already-imported
        // filter is on.
        if (scanning) startScan() else refresh()
        binding.tvStatus.text = "✅ 导入完成"
    }

    /** Opens the file as it is, without adding it to the shelf. */
    suspend fun openItem(file: MediaFile) {
        // OpenLocalFile is UI work, so it runs on the main thread.
        withContext(Dispatchers.Main) { OpenLocalFile(this@ImportBookActivity, File(file.path))() }
    }

    /** Adds the book file to the shelf, then opens the book. */
    suspend fun resolveBookName(file: MediaFile) {
        // A failed import gives a null name, which is still passed to OpenBookByName.
        val name = runCatching { viewModel.importFile(file.path).bookName }.getOrNull()
        withContext(Dispatchers.Main) { OpenBookByName(name, this@ImportBookActivity)() }
    }

    /** Adds the document to the shelf, then opens it from its file. */
    suspend fun importItem(file: MediaFile) {
        // Only a successful import opens the file; any exception from importFile shows the read
        // error instead.
        val imported = runCatching { viewModel.importFile(file.path) }.isSuccess
        withContext(Dispatchers.Main) {
            if (imported) OpenLocalFileByName(this@ImportBookActivity, File(file.path))()
            else ShowReadError(this@ImportBookActivity)()
        }
    }

    /** Shows the listed [mediaList], without the files the menu's filters leave out. */
    fun showFiles(mediaList: List<MediaFile>) {
        val activity = this
        // Drops names starting with a dot when enabled is set, and, when hasSelection is
        // set, drops files whose name without extension already exists as a book;
        // directories are never checked against the book table.
        val filteredList = mediaList.filter { file ->
            !(activity.enabled && file.displayName.startsWith(".")) &&
                    !(activity.hasSelection && !file.isDirectory &&
                            appDb.bookDao.has(file.displayName.substringBeforeLast(".", file.displayName)) == true)
        }
        activity.adapter.setItems(filteredList)
        refreshState()
        if (activity.scanning) {
            // Only non-directory entries count, e.g. 3 folders and 12 files report 12.
            activity.scannedCount = filteredList.count { !it.isDirectory }
            activity.binding.tvScanStatus.text = "🔍 已扫描到 ${activity.scannedCount} 个"
            activity.binding.tvScanStatus.setTextColor(
                com.bumptech.glide.c.P(
                    activity, "tintColor",
                    ContextCompat.getColor(activity, R.color.md_blue_grey_500)
                )
            )
        } else if (activity.searchView.query.isNotBlank()) {
            // Outside a scan, a non-blank query shows a search line counting every filtered entry,
            // folders included.
            activity.binding.tvScanStatus.text = "🔍 正在搜索 \"${activity.searchView.query}\"... 已找到 ${filteredList.size} 个"
            activity.binding.tvScanStatus.setTextColor(
                com.bumptech.glide.c.P(
                    activity, "tintColor",
                    ContextCompat.getColor(activity, R.color.md_blue_grey_500)
                )
            )
        }
    }

    /** The path line and the bottom bar, after the listing or the selection changed. */
    fun refreshState() {
        // An empty path means no folder has been opened yet, so a prompt takes its place.
        binding.tvPath.text = if (currentPath.isEmpty()) "📁 选择目录导入或者智能全机扫描" else currentPath
        binding.tvPath.setTextColor(
            com.bumptech.glide.c.P(this, "textColor", ContextCompat.getColor(this, R.color.white))
        )
        val bar = binding.bottomBar
        // The bar is rebuilt from scratch on each call, so titles that carry counts stay current.
        bar.removeAllViews()
        val textColor = ThemeColors.textColor(this)
        val disabledColor = ThemeColors.infoColor(this)
        val selected = adapter.selectedUris.size
        val selectable = adapter.selectableCount
        // Each triple holds a title, an icon and the code ImportBookActionHandler receives. The
        // select-all icon is filled only when at least one item is selectable and all of them are
        // selected.
        val actions = listOf(
            Triple(if (scanning) "返回目录" else "全机扫描", SifIcon.sif_search, 3),
            Triple("全选($selected/$selectable)", if (selected == selectable && selectable > 0) SifIcon.sif_round_check_fill else SifIcon.sif_round_check, 4),
            Triple("删除", SifIcon.sif_delete, 0),
            Triple("导入($selected)", SifIcon.sif_book_open, 1),
        )
        actions.forEach { (title, icon, action) ->
            val enabled = action > 2 || selected > 0
            OverlayItem(this).apply {
                this.title = title
                this.icon = icon
                this.textColor = if (enabled) textColor else disabledColor
                this.iconTint = if (enabled) textColor else disabledColor
                this.enabled = enabled
                // The handler receives the title as shown, counts included.
                onClick = { ImportBookActionHandler(action, this@ImportBookActivity)(title) }
                bar.addView(build(bar))
            }
        }
    }
}
