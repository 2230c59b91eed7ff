/*
 * Shows the deleted books in a list, restores them or removes them for good. loadData fills
 * RecycleBinAdapter off the main thread. Selections live in the adapter's selectedItems, and the
 * selectMode setter, the bottom bar and the confirm dialog all read that set. Outside selection
 * mode, a row click selects just that row and opens the dialog; a long press enters selection mode
 * with the bottom bar.
 */
package com.mivavan.app.ui.book.recycle

import app.ui.click.ClickDispatcher
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.iconfont.SifIcon
import app.ui.overlay.BottomMenuItem
import theme.ThemeColors
import com.mivavan.app.R
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.ActivityRecycleBinBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.utils.ViewUtils
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.CloseUtils

/**
 * 回收站：列出已删除的书籍，可放回书架或永久删除。
 */
class RecycleBinActivity : BaseActivity<ActivityRecycleBinBinding>(), RecycleBinCallback {

    /**
     * The lazy binding is created on first use and never again.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityRecycleBinBinding.inflate(layoutInflater)
    }

    /**
     * The activity is passed as both the context and the callback.
     */
    val adapter by lazy { RecycleBinAdapter(this, this) }

    /** Set once the list is wired; row clicks before that are ignored. */
    @JvmField
    var isReady = false

    /** 是否处于选择模式 */
    var selectMode = false
        set(value) {
            // Pushes the mode to the adapter, clears the selection only when leaving, redraws
            // every row and shows the bottom bar only in selection mode. refreshBottomBar returns
            // early when leaving.
            field = value
            adapter.selectionMode = value
            if (!value) adapter.selectedItems.clear()
            adapter.notifyDataSetChanged()
            if (value) ViewUtils.visible(binding.bottomBar) else ViewUtils.gone(binding.bottomBar)
            refreshBottomBar()
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.topBar.addLeftBackImageButton().apply {
            setColorFilter(ReadBookConfig.textColorInMenu)
            setOnClickListener(ClickDispatcher(this@RecycleBinActivity, 16))
        }
        binding.topBar.setTitle("回收站")
        RecycleBinSetupCoroutine(this).run()
        isReady = true
        // In selection mode, back only leaves that mode. Otherwise the callback disables itself
        // and dispatches back again, so the default back behaviour runs.
        onBackPressedDispatcher.addCallback(this) {
            if (selectMode) {
                exitSelectionMode()
            } else {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /** Reads the recycle bin off the main thread and shows it. */
    fun loadData() {
        // The bin is read on the IO dispatcher; the adapter and bar are updated after the switch
        // back to the lifecycle scope's main-thread context.
        lifecycleScope.launch {
            val items = withContext(Dispatchers.IO) { CloseUtils.getRecycleFiles() }
            adapter.setItems(items)
            refreshBottomBar()
        }
    }

    fun reload() = loadData()

    /** A click outside selection mode offers restoring or deleting that one book. */
    fun onItemClick(item: TrashedItem) {
        // Replaces any selection with this one item, so the dialog's actions apply to it alone.
        adapter.selectedItems.clear()
        adapter.selectedItems.add(item)
        showConfirmDialog(item.meta.book.bookName)
    }

    fun toggleItemSelection(item: TrashedItem) {
        // remove returns false when the item was not selected, which adds it instead, so each call
        // flips the row.
        if (!adapter.selectedItems.remove(item)) adapter.selectedItems.add(item)
        updateSelection()
    }

    fun updateSelection() {
        adapter.notifyDataSetChanged()
        refreshBottomBar()
    }

    fun exitSelectionMode() {
        selectMode = false
    }

    private fun showConfirmDialog(title: String) {
        // The count is taken when the dialog opens; both buttons build their action with it.
        val count = adapter.selectedItems.size
        val tintColor = com.bumptech.glide.c.P(this, "tintColor", ContextCompat.getColor(this, R.color.md_blue_grey_500))
        val buttons = listOf(
            DialogButton("放回书架", tintColor) { RecycleBinConfirmAction(count, this, 0)("") },
            DialogButton("永久删除", tintColor) { RecycleBinConfirmAction(count, this, 1)("") },
        )
        LightBottomSheetDialog(title, "永久删除后无法恢复", buttons, "取消", true, null, null)
            .show(supportFragmentManager, "recycleConfirmDialog")
    }

    /** 刷新长按管理栏 */
    fun refreshBottomBar() {
        // The bar is rebuilt from scratch on every call, so each button uses the counts of that
        // moment.
        if (!selectMode) return
        binding.bottomBar.removeAllViews()
        val selCount = adapter.selectedItems.size
        val total = adapter.items.size
        val enabledColor = ThemeColors.textColor(this)
        val disabledColor = ThemeColors.infoColor(this)

        binding.bottomBar.addView(BottomMenuItem(this).apply {
            setTitle("取消")
            setIcon(SifIcon.sif_round_close)
            iconColor = enabledColor
            textColor = enabledColor
            onItemClick = { exitSelectionMode() }
        }.createView(binding.bottomBar))

        binding.bottomBar.addView(BottomMenuItem(this).apply {
            // With every row selected, and at least one row present, the button offers to clear
            // the selection; otherwise it offers to select all.
            setTitle(if (selCount == total && total > 0) "取消全选($selCount/$total)" else "全选($selCount/$total)")
            setIcon(if (selCount == total && total > 0) SifIcon.sif_round else SifIcon.sif_round_check)
            iconColor = enabledColor
            textColor = enabledColor
            onItemClick = {
                if (selCount == total) adapter.selectedItems.clear() else adapter.selectedItems.addAll(adapter.items)
                updateSelection()
            }
        }.createView(binding.bottomBar))

        binding.bottomBar.addView(BottomMenuItem(this).apply {
            setTitle("放回书架")
            setIcon(SifIcon.sif_refresh)
            // Grey when nothing is selected; the delete button below also ignores clicks then.
            iconColor = if (selCount > 0) enabledColor else disabledColor
            textColor = if (selCount > 0) enabledColor else disabledColor
            onItemClick = { RecycleBinConfirmAction(selCount, this@RecycleBinActivity, 0)("") }
        }.createView(binding.bottomBar))

        binding.bottomBar.addView(BottomMenuItem(this).apply {
            setTitle("永久删除")
            setIcon(SifIcon.sif_delete)
            iconColor = if (selCount > 0) enabledColor else disabledColor
            textColor = if (selCount > 0) enabledColor else disabledColor
            // Opens the same confirm dialog, titled with the number of selected books.
            onItemClick = { if (selCount > 0) showConfirmDialog("删除选中的 $selCount 本书") }
        }.createView(binding.bottomBar))
    }
}
