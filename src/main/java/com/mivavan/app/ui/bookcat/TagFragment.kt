/*
 * Shows a grid of tags with a bottom menu, but only when comingSoon is false. While comingSoon is
 * true, onFragmentCreated replaces the layout's content with a centered placeholder text and
 * returns, and onResume skips its refresh. Otherwise it sets up the top bar, picks a column count
 * from the screen width and adds spacing decorations to the grid. It then wires selection through
 * SelectionState and SelectionHelper, starts the collector job, updates the title from the
 * selection summary and builds the bottom menu. TagSpanSizeLookup reads binding and spanCount from
 * this fragment.
 */
package com.mivavan.app.ui.bookcat

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.drake.brv.DefaultDecoration
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import theme.ThemeColors
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.utils.ViewUtils
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.databinding.TagFragmentMainBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.drake.brv.annotaion.DividerOrientation
import by.kirich1409.viewbindingdelegate.viewBinding
import app.iconfont.SifIcon
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.overlay.BottomMenuItem
import app.ui.overlay.SelectionHelper
import app.ui.overlay.SelectionState

class TagFragment : BaseFragment(R.layout.tag_fragment_main) {

    val binding: TagFragmentMainBinding by viewBinding(TagFragmentMainBinding::bind)
    /**
     * Replaced in onFragmentCreated from the screen width; TagSpanSizeLookup gives header rows
     * this many spans.
     */
    var spanCount = 4

    /**
     * Selection state shared by the title, the bottom menu colors and the back handling.
     */
    private val tagModel = SelectionState()
    /**
     * Kept so launchTagCollector can cancel the previous job before starting another.
     */
    private var loadJob: Job? = null

    private val comingSoon = true
    /** The filter of the sort menu: 0 all, 1 used, 2 recent, 3 by name. */
    var filterType: Int = 0

    private fun applyReaderBackground(view: View) {
        // Inside ReadBookActivity the reader's menu background is used; any other host passes the
        // bgColor key and white to c.P.
        val bgColor = when (val ctx = requireContext()) {
            is ReadBookActivity -> ReadBookConfig.bgColorInMenu
            else -> com.bumptech.glide.c.P(ctx, "bgColor", ContextCompat.getColor(ctx, R.color.white))
        }
        view.setBackgroundColor(bgColor)
    }

    private var tagAdapter: SelectionHelper? = null

    fun buildTopBar() {
        ViewUtils.visible(binding.bottomBar)
        binding.bottomBar.setBackgroundColor(ThemeColors.backgroundColor(requireContext()))
        binding.bottomBar.onlyShowTopDivider(0, 0, 1, ThemeColors.separatorColor(requireContext()))

        // Clearing first lets repeated calls replace the items instead of stacking duplicates.
        binding.bottomBar.removeAllViews()

        // 返回
        BottomMenuItem(requireContext()).apply {
            setTitle(getString(R.string.FANHUI))
            setIcon(SifIcon.sif_info)
            iconColor = ThemeColors.textColor(requireContext())
            textColor = ThemeColors.textColor(requireContext())
            onItemClick = { handleBack() }
        }.createView(binding.bottomBar)
            .also { binding.bottomBar.addView(it) }

        // 提取
        val hasSelection = tagModel.selectedItems.isNotEmpty()
        BottomMenuItem(requireContext()).apply {
            setTitle("提取")
            setIcon(SifIcon.sif_write)
            iconColor = if (hasSelection) ThemeColors.textColor(requireContext()) else ThemeColors.infoColor(requireContext())
            textColor = if (hasSelection) ThemeColors.textColor(requireContext()) else ThemeColors.infoColor(requireContext())
            onItemClick = { handleBack() }
            clickable = true
        }.createView(binding.bottomBar)
            .also { binding.bottomBar.addView(it) }

        // 添加
        BottomMenuItem(requireContext()).apply {
            setTitle("添加")
            setIcon(SifIcon.sif_add_doc)
            iconColor = ThemeColors.textColor(requireContext())
            textColor = ThemeColors.textColor(requireContext())
            onItemClick = { handleBack() }
        }.createView(binding.bottomBar)
            .also { binding.bottomBar.addView(it) }

        // 排序
        BottomMenuItem(requireContext()).apply {
            setTitle(getString(R.string.PAIXU))
            setIcon(SifIcon.sif_row_height)
            iconColor = ThemeColors.textColor(requireContext())
            textColor = ThemeColors.textColor(requireContext())
            onItemClick = { handleBack() }
        }.createView(binding.bottomBar)
            .also { binding.bottomBar.addView(it) }
    }

    /**
     * Back first leaves selection mode and clears the selected items; the navigation stack is
     * popped only when selection mode is already off.
     */
    private fun handleBack() {
        if(tagModel.selectionEnabled){
            // 退出选择模式
            tagModel.clear()
            tagModel.setSelectionEnabled(false)

        } else {
            findNavController().popBackStack()
        }
    }

    fun launchTagCollector() {
        // Cancelling before launching keeps at most one collector per view, and the view lifecycle
        // scope ends it when the view is destroyed.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {

        }
    }

    fun updateTitle() {
        // In selection mode the title is tagModel's summary text; otherwise it is the fixed
        // escaped title string.
        val title = if (tagModel.selectionEnabled) tagModel.buildSummaryText() else "\u6807\u7b7e"
        binding.topBar.setTitle(title)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // With the flag set, all of the setup below is skipped, so rvTags never gets a layout
        // manager, decorations or an adapter.
        if (comingSoon) {
            // If the root is not a ViewGroup, the method returns without showing the placeholder.
            val container = binding.root as? android.view.ViewGroup ?: return
            container.removeAllViews()
            container.addView(android.widget.FrameLayout(requireContext()).apply {
                layoutParams = android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                )
                applyReaderBackground(this)
                addView(android.widget.TextView(requireContext()).apply {
                    text = "即将上线"
                    gravity = android.view.Gravity.CENTER
                    val ctx = requireContext()
                    // The text color follows the same host rule as the background: contentColor
                    // inside the reader, and the textColor key with white elsewhere.
                    setTextColor(when (ctx) {
                        is ReadBookActivity -> ReadBookConfig.contentColor
                        else -> com.bumptech.glide.c.P(ctx, "textColor", ContextCompat.getColor(ctx, R.color.white))
                    })
                    textSize = 12f
                    layoutParams = android.widget.FrameLayout.LayoutParams(
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                    )
                })
            })
            return
        }
        binding.topBar.setBottomDividerAlpha(0)
        binding.topBar.setTitle("标签")
        binding.topBar.addLeftBackImageButton().setOnClickListener { handleBack() }
        binding.topBar.addRightTextButton("选择", View.generateViewId()).setOnClickListener {
            handleBack()
        }
        val screenWidth = QMUIDisplayHelper.getScreenWidth(requireContext())
        val screenDp = QMUIDisplayHelper.px2dp(requireContext(), screenWidth)
        // Column count comes from the screen width in dp: for example 360dp falls in the 480 band
        // and gets 4 columns, and 800dp gets 6.
        spanCount = when {
            screenDp <= 320 -> 3
            screenDp <= 480 -> 4
            screenDp <= 720 -> 5
            else -> 6
        }
        val layoutManager: GridLayoutManager = HoverGridLayoutManager(requireContext(), spanCount)
        binding.rvTags.layoutManager = layoutManager
        binding.rvTags.setHasFixedSize(true)
        binding.rvTags.clipToPadding = false
        // Removing from the last index down keeps the remaining indexes valid, so earlier
        // decorations are dropped and the spacing is not added twice.
        for (index in binding.rvTags.itemDecorationCount - 1 downTo 0) {
            binding.rvTags.removeItemDecorationAt(index)
        }
        DefaultDecoration(binding.rvTags.context).apply {
            orientation = DividerOrientation.HORIZONTAL
            setDivider(8)
        }.also {
            binding.rvTags.addItemDecoration(it)
        }
        DefaultDecoration(binding.rvTags.context).apply {
            orientation = DividerOrientation.VERTICAL
            setDivider(8)
        }.also {
            binding.rvTags.addItemDecoration(it)
        }
        // 8dp side padding, and with clipToPadding off, items still draw inside the padding while
        // scrolling.
        binding.rvTags.setPadding(
            QMUIDisplayHelper.dpToPx(8),
            0,
            QMUIDisplayHelper.dpToPx(8),
            0
        )
        // 支持滑动选择
        binding.rvTags.setup { }

        // spanCount is already computed at this point, which the lookup needs for header rows.
        layoutManager.setSpanSizeLookup(TagSpanSizeLookup(this))

        tagAdapter = SelectionHelper(binding.rvTags.bindingAdapter, tagModel) {
        }


        launchTagCollector()
        // Observing with viewLifecycleOwner stops title updates once the view is destroyed.
        tagModel.summary.observe(viewLifecycleOwner) {
            updateTitle()
        }

        buildTopBar()
    }

    override fun onResume() {
        super.onResume()
        if (comingSoon) return
        // Rebinds every item on each resume; skipped in the placeholder state, where rvTags was
        // never set up.
        binding.rvTags.bindingAdapter.notifyDataSetChanged()
    }

}
