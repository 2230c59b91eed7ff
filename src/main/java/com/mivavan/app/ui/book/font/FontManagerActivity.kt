/*
 * Shows the font files published by FontManagerViewModel in a list and either applies a tapped
 * font or, when started with extra_result_mode, returns its file name, path and scope as the
 * activity result and finishes. The font list reaches the adapter only through fontsFlow, and
 * search text and sort choices go back to the view model through searchQuery and sortMode. A long
 * press turns on selectMode, which the adapter mirrors in selectionMode, while the selected rows
 * live in adapter.selectedItems. The bottom bar of cancel, select-all, share and delete actions is
 * rebuilt from that set after every change. Back first leaves selection mode and only then leaves
 * the page.
 */
package com.mivavan.app.ui.book.font

import app.ui.click.ClickDispatcher
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.mivavan.app.R
import com.mivavan.app.base.VMBaseActivity
import com.mivavan.app.databinding.ActivityFontManagerBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.utils.ViewUtils
import app.iconfont.SifIcon
import kotlinx.coroutines.launch
import overlay.OverlayItem
import com.mivavan.app.ui.ali.ClickHandler
import com.mikepenz.iconics.utils.sizeDp
import helpers.icon
import com.mivavan.app.utils.showToast
import landau.sweb.SummitWebActivity
import theme.ThemeColors

/**
 * 字体库管理页面 — 独立 Activity
 *
 * 也可通过 extra 作为选择结果返回使用。
 *
 * @see [FontManagerViewModel]
 */
class FontManagerActivity : VMBaseActivity<ActivityFontManagerBinding, FontManagerViewModel>(), FontItemListener {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityFontManagerBinding.inflate(layoutInflater)
    }
    val viewModel by viewModels<FontManagerViewModel>()

    /**
     * The predicate is read each time a row is bound. In result mode it highlights the preselected
     * font. When selectedFontName is null it compares against an empty name, so only the system
     * font row matches.
     */
    val adapter by lazy {
        FontManagerAdapter(this, this).apply {
            selectionPredicate = { item -> FontManagerAdapter.isCurrentFont(selectedFontName ?: "", item) }
        }
    }

    /** 是否处于选择模式 */
    var selectMode = false
        set(value) {
            // Entering selection mode only redraws rows so their checkboxes appear; the bar is
            // first shown by refreshInvisibleSelectPath when the first item is toggled. Leaving
            // also empties the selection and hides the bar.
            field = value
            adapter.selectionMode = value
            adapter.notifyDataSetChanged()
            if (!value) {
                adapter.selectedItems.clear()
                adapter.notifyDataSetChanged()
                ViewUtils.hide(binding.llToolbarHolder)
            }
        }

    /**
     * Set only from the launching intent; when true, a tap returns the font instead of applying
     * it.
     */
    private var resultMode = false
    /**
     * Only assigned in result mode, so outside it the highlight predicate compares against an
     * empty name.
     */
    private var selectedFontName: String? = null
    /**
     * Not used by this screen itself; it is returned unchanged in the result so the caller knows
     * which font slot it asked about.
     */
    private var fontScope: String = "content"

    /** 当前排序模式 */
    var sortMode = 0
    /** 当前是否升序 */
    var ascending = true

    /** onResume 时是否需要刷新列表 */
    var needsRefresh = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.qmuiTopbar.addLeftBackImageButton().apply {
            setColorFilter(ReadBookConfig.textColorInMenu)
            setOnClickListener(ClickDispatcher(this@FontManagerActivity, 12))
        }

        resultMode = intent.getBooleanExtra("extra_result_mode", false)

        fontScope = intent.getStringExtra("extra_font_scope") ?: "content"

        // The preselected name falls back in order: a non-blank extra, then a non-blank
        // ReadBookConfig.contentFont, else null. For example, an extra of "" with contentFont
        // "A.ttf" gives "A.ttf".
        if (resultMode) {
            selectedFontName = intent.getStringExtra("extra_selected_font_name")
                .takeUnless { it.isNullOrBlank() }
                ?: ReadBookConfig.contentFont
                    .takeUnless { it.isBlank() }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.titleBar.findViewById<SearchView>(R.id.search_view)?.setOnQueryTextListener(SearchQueryListener(this))
        // 菜单按钮
        binding.titleBar.findViewById<ImageView>(R.id.action_more)?.apply {
            setImageDrawable(icon(this@FontManagerActivity, SifIcon.sif_more_android_light, ReadBookConfig.textColorInMenu).apply { sizeDp = 20 })
            setOnClickListener(ClickHandler(6, this@FontManagerActivity, this))
        }
        // Each emission replaces the adapter's items. The adapter's onItemsChanged then rebuilds
        // the selection bar, so its counts follow the new list.
        lifecycleScope.launch {
            viewModel.fontsFlow.collect { adapter.setItems(it) }
        }
        // The view model's messages (font set, deleted, failed) show as toasts.
        viewModel.fontsLiveData.observe(this) { showToast(it) }

        // While selecting, back only exits selection mode. Otherwise the callback disables itself
        // before re-dispatching, so the dispatcher falls through to the default back handling
        // instead of calling this callback again.
        val callback = object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (selectMode) {
                    exitSelectMode()
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }



    override fun onResume() {
        super.onResume()
        // The flag is consumed once, so a return from the download page triggers exactly one
        // refreshTimestamp call on the view model.
        if (needsRefresh) {
            needsRefresh = false
            viewModel.refreshTimestamp()
        }
    }

    // ========== 长按管理 ==========

    fun exitSelectMode() {
        selectMode = false
    }

    // ========== 字体操作 ==========

    fun selectFont(item: FontFile) {
        // The placeholder row shown without fonts ("点击前往下载") opens the font download page.
        if (item.isDownloadItem) {
            // Set before leaving so that onResume refreshes the list after the user returns,
            // picking up any newly downloaded font.
            needsRefresh = true
            startActivity(Intent(this, SummitWebActivity::class.java).putExtra("url", "https://downloads.example/fonts"))
            return
        }
        // In result mode nothing is applied here; the caller receives the file name, the full path
        // and the echoed scope.
        if (resultMode) {
            val result = Intent().apply {
                putExtra("result_font_file_name", item.fileName)
                putExtra("result_font_path", item.filePath)
                putExtra("result_font_scope", fontScope)
            }
            setResult(RESULT_OK, result)
            finish()
        } else {
            // Redrawing every row after the font is applied lets the highlight colour and the
            // status labels move to the new font.
            viewModel.applyFont(item) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun showDeleteConfirmDialog(items: List<FontFile>) {
        // One item names the file in the prompt; several show only the count, for example
        // "确定要删除选中的 3 个字体文件吗？".
        val message = if (items.size == 1) {
            "确定要删除字体文件 \"${items.first().name}\" 吗？"
        } else {
            "确定要删除选中的 ${items.size} 个字体文件吗？"
        }

        // Confirming deletes every passed item and then leaves selection mode, which also clears
        // the selection. Cancelling leaves the selection as it was.
        val buttons = listOf(DialogButton(
            "删除",
            com.bumptech.glide.c.P(this, "tintColor", ContextCompat.getColor(this, R.color.md_blue_grey_500)),
            { viewModel.deleteFonts(items); exitSelectMode() }
        ))

        LightBottomSheetDialog("确认删除", message, buttons, "取消", true, null, null)
            .show(supportFragmentManager, "deleteConfirmDialog")
    }

    // ========== 选择 / 排序 ==========

    fun toggleItemSelection(item: FontFile) {
        // The selection is a HashSet, so adding an item twice has no effect. Membership depends on
        // how FontFile defines equality.
        if (adapter.selectedItems.contains(item)) {
            adapter.selectedItems.remove(item)
        } else {
            adapter.selectedItems.add(item)
        }
        // Only the toggled row is redrawn. The bar is then rebuilt so its counts and enabled
        // states match the new selection.
        val position = adapter.items.toList().indexOf(item)
        adapter.notifyItemChanged(position)
        refreshInvisibleSelectPath()
    }

    /**
     * Choosing the current mode again flips the direction, and choosing a new mode starts
     * ascending.
     */
    fun changeSortMode(newSortMode: Int) {
        if (sortMode == newSortMode) {
            ascending = !ascending
        } else {
            sortMode = newSortMode
            ascending = true
        }
        // Maps mode and direction to the view model's flag. Mode 0 gives 0 ascending and 1
        // descending; mode 1 gives 3 ascending and 2 descending; any other mode gives 0. For
        // example, tapping mode 1 twice sends 3 and then 2.
        val sortFlag = when (sortMode) {
            0 -> if (ascending) 0 else 1
            1 -> if (ascending) 3 else 2
            else -> 0
        }
        viewModel.sortMode.value = sortFlag
    }

    /** 刷新长按管理栏 */
    fun refreshInvisibleSelectPath() {
        // The bar is rebuilt from scratch on every change, and shown, only while selecting.
        if (!selectMode) return
        // All old bar items are dropped first; without this, every rebuild would append a second
        // set of buttons.
        binding.llToolbarHolder.removeAllViews()
        ViewUtils.show(binding.llToolbarHolder)
        val selCount = adapter.selectedItems.size
        // Only non-system rows count toward select-all, so the system font is never bulk-selected.
        val userFontCount = adapter.items.toList().count { !it.isSystemFont }

        // 取消
        OverlayItem(this).apply {
            title = "取消"
            icon = SifIcon.sif_round_close
            textColor = ThemeColors.textColor(this@FontManagerActivity)
            iconTint = ThemeColors.textColor(this@FontManagerActivity)
            onClick = { exitSelectMode() }
            val el = build(binding.llToolbarHolder)
            binding.llToolbarHolder.addView(el)
        }



        // 全选/取消全选
        val selectAllText = if (selCount == userFontCount && userFontCount > 0) {
            "取消全选($selCount/$userFontCount)"
        } else {
            "全选($selCount/$userFontCount)"
        }
        OverlayItem(this).apply {
            title = selectAllText
            icon = if (selCount == userFontCount && userFontCount > 0) {
                SifIcon.sif_round
            } else {
                SifIcon.sif_round_check
            }
            textColor = ThemeColors.textColor(this@FontManagerActivity)
            iconTint = ThemeColors.textColor(this@FontManagerActivity)
            // The click recomputes the user fonts from the current items instead of using the
            // counts captured at build time. It then clears the selection or adds all user fonts,
            // redraws every row and rebuilds the bar.
            onClick = {
                val userFonts = adapter.items.toList().filter { !it.isSystemFont }
                if (adapter.selectedItems.size == userFonts.size && userFonts.isNotEmpty()) {
                    adapter.selectedItems.clear()
                } else {
                    adapter.selectedItems.addAll(userFonts)
                }
                adapter.notifyDataSetChanged()
                refreshInvisibleSelectPath()
            }
            val el = build(binding.llToolbarHolder)
            binding.llToolbarHolder.addView(el)
        }

        // 分享
        OverlayItem(this).apply {
            title = "分享"
            icon = SifIcon.sif_share
            // Share and delete are greyed out and disabled with an empty selection. Capturing
            // selCount in their click handlers is enough, because the bar is rebuilt after every
            // selection change.
            textColor = if (selCount > 0)
                ThemeColors.textColor(this@FontManagerActivity)
            else ThemeColors.infoColor(this@FontManagerActivity)
            iconTint = if (selCount > 0)
                ThemeColors.textColor(this@FontManagerActivity)
            else ThemeColors.infoColor(this@FontManagerActivity)
            enabled = selCount > 0
            onClick = {
                if (selCount > 0) ShareFontsCallback(selCount, this@FontManagerActivity, 0)("分享")
            }
            val el = build(binding.llToolbarHolder)
            binding.llToolbarHolder.addView(el)
        }

        // 删除
        OverlayItem(this).apply {
            title = "删除"
            icon = SifIcon.sif_delete
            textColor = if (selCount > 0)
                ThemeColors.textColor(this@FontManagerActivity)
            else ThemeColors.infoColor(this@FontManagerActivity)
            iconTint = if (selCount > 0)
                ThemeColors.textColor(this@FontManagerActivity)
            else ThemeColors.infoColor(this@FontManagerActivity)
            enabled = selCount > 0
            onClick = {
                if (selCount > 0) showDeleteConfirmDialog(adapter.selectedItems.toList())
            }
            val el = build(binding.llToolbarHolder)
            binding.llToolbarHolder.addView(el)
        }
    }
}
