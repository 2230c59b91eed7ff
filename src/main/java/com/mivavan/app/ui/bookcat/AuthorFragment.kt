/*
 * Shows a grid of authors with a selection mode, but while comingSoon is true the whole layout is
 * swapped for a centred placeholder text and nothing else is set up. Otherwise the fragment builds
 * a top bar and a grid RecyclerView whose column count depends on screen width, then attaches a
 * SelectionHelper to the list adapter. It also fills the bottom bar with menu items. The
 * SelectionState is shared by the helper and updateTitle, so the title is rebuilt both from the
 * helper's callback and whenever state.summary changes. onResume redraws the list only outside
 * placeholder mode.
 */
package com.mivavan.app.ui.bookcat

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.FragmentManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.drake.brv.DefaultDecoration
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.utils.ViewUtils
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.databinding.TagFragmentMainBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.drake.brv.annotaion.DividerOrientation
import app.iconfont.SifIcon
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.overlay.BottomMenuItem
import app.ui.overlay.SelectionHelper
import app.ui.overlay.SelectionState
import theme.ThemeColors

class AuthorFragment : BaseFragment(R.layout.tag_fragment_main) {

    private val binding by viewBinding(TagFragmentMainBinding::bind)
    /**
     * Shared with SelectionHelper; updateTitle reads it to choose between the summary text and the
     * plain title.
     */
    private val state: SelectionState = SelectionState()
    /**
     * Replaced in onFragmentCreated before the layout manager is built; the span lookup reads it
     * so the header spans exactly the grid's column count.
     */
    private var spanCount = 4
    /** The sort of the sort menu: 0 default, 1 by book count, 2 recently used, 3 by name. */
    var sortType = 0
    /**
     * Kept so that a new load cancels the one still running.
     */
    private var loadJob: Job? = null
    /**
     * Assigned only after the placeholder check in onFragmentCreated, so it must not be read while
     * comingSoon is true.
     */
    private lateinit var loader: SelectionHelper

    // 功能未开放时只显示占位页
    private val comingSoon = true

    /**
     * Fills binding.bottomBar, not the top bar, with four items in this order: back, refresh, add,
     * sort.
     */
    private fun setupTopBar() {
        ViewUtils.visible(binding.bottomBar)

        // 适配主题
        val backgroundColor = ThemeColors.backgroundColor(requireContext())
        binding.bottomBar.setBackgroundColor(backgroundColor)
        // Shows only a top divider of thickness 1 in the theme separator colour, so the bar is set
        // apart from the list above it.
        binding.bottomBar.onlyShowTopDivider(0, 0, 1, ThemeColors.separatorColor(requireContext()))

        // Clears earlier items so that calling this again does not add a second set of buttons.
        binding.bottomBar.removeAllViews()

        // 添加按钮
        val backButton = BottomMenuItem(requireContext()).apply {
            setTitle(getString(R.string.FANHUI))
            setIcon(SifIcon.sif_info)

            iconColor = ThemeColors.textColor(requireContext())
            textColor = ThemeColors.textColor(requireContext())

            // Pops this fragment off the parent's back stack, the same action as the top bar's
            // back button.
            onItemClick = {
                parentFragmentManager.popBackStack()
            }
        }
        binding.bottomBar.addView(backButton.createView(binding.bottomBar))

        val refreshButton = BottomMenuItem(requireContext()).apply {
            setTitle("刷新")
            setIcon(SifIcon.sif_refresh)

            iconColor = ThemeColors.textColor(requireContext())
            textColor = ThemeColors.textColor(requireContext())

            onItemClick = {

            }
        }
        binding.bottomBar.addView(refreshButton.createView(binding.bottomBar))

        val allCheckButton = BottomMenuItem(requireContext()).apply {
            setTitle("添加")
            setIcon(SifIcon.sif_add_doc)

            iconColor = ThemeColors.textColor(requireContext())
            textColor = ThemeColors.textColor(requireContext())

            onItemClick = {

            }
        }
        binding.bottomBar.addView(allCheckButton.createView(binding.bottomBar))

        val filterButton = BottomMenuItem(requireContext()).apply {
            setTitle(getString(R.string.PAIXU))
            setIcon(SifIcon.sif_row_height)

            iconColor = ThemeColors.textColor(requireContext())
            textColor = ThemeColors.textColor(requireContext())

            onItemClick = {

            }
        }
        binding.bottomBar.addView(filterButton.createView(binding.bottomBar))
    }

    fun loadAuthors() {
        // Because the job runs in viewLifecycleOwner's scope, it is also cancelled when the view
        // is destroyed.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
        }
    }

    private fun updateTitle() {
        // In selection mode the title is whatever summary SelectionState builds; otherwise it is
        // the fixed label.
        val text = if (state.selectionEnabled) { state.buildSummaryText() } else "作者"
        binding.topBar.setTitle(text)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        if (comingSoon) {
            with(binding) {
                // If the root is not a ViewGroup, the method returns with neither the placeholder
                // nor the normal list.
                val rootView = root as? ViewGroup ?: return
                rootView.removeAllViews()

                val tv = FrameLayout(requireContext()).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // Uses the reader menu colour when the host is ReadBookActivity; otherwise
                    // uses c.P called with the "bgColor" key and white.
                    setBackgroundColor(
                        if (requireContext() is ReadBookActivity) ReadBookConfig.bgColorInMenu else com.bumptech.glide.c.P(
                            requireContext(),
                            "bgColor",
                            ContextCompat.getColor(requireContext(), R.color.white)
                        )
                    )
                }
                tv.addView(TextView(requireContext()).apply {
                    text = "即将上线"
                    gravity = Gravity.CENTER
                    setTextColor(
                        if (requireContext() is ReadBookActivity) ReadBookConfig.contentColor else com.bumptech.glide.c.P(
                            requireContext(),
                            "textColor",
                            ContextCompat.getColor(requireContext(), R.color.white)
                        )
                    )
                    textSize = 12f
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                })
                rootView.addView(tv)
            }
            // Skips all of the list, title and bottom bar setup below.
            return
        }

        binding.topBar.setBottomDividerAlpha(0)
        binding.topBar.setTitle("作者")

        binding.topBar.addLeftBackImageButton().setOnClickListener {
            parentFragmentManager.popBackStack()
        }


        binding.topBar.addRightTextButton("选择", 0).setOnClickListener {
            parentFragmentManager.popBackStack(AuthorFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        val widthPixels = QMUIDisplayHelper.getScreenWidth(requireContext())
        val widthDP = QMUIDisplayHelper.px2dp(requireContext(), widthPixels)
        // Chooses columns from width in dp: a 1080 px screen at density 3 is 360 dp, which gives 4
        // columns, and 800 dp gives 6.
        spanCount = when {
            widthDP <= 320 -> 3
            widthDP <= 480 -> 4
            widthDP <= 720 -> 5
            else -> 6
        }
        val layoutManager = HoverGridLayoutManager(requireContext(), spanCount)
        binding.rvTags.layoutManager = layoutManager
        binding.rvTags.setHasFixedSize(true)
        binding.rvTags.clipToPadding = false
        // Removing from the last index down keeps each index valid and stops 8 dp dividers from
        // piling up if this runs again on the same RecyclerView.
        for (index in binding.rvTags.itemDecorationCount - 1 downTo 0) {
            binding.rvTags.removeItemDecorationAt(index)
        }
        binding.rvTags.addItemDecoration(DefaultDecoration(binding.rvTags.context).apply {
            orientation = DividerOrientation.HORIZONTAL
            setDivider(8)
        })
        binding.rvTags.addItemDecoration(DefaultDecoration(binding.rvTags.context).apply {
            orientation = DividerOrientation.VERTICAL
            setDivider(8)
        })
        // The side padding, combined with clipToPadding false, lets items scroll through the
        // padded edges.
        binding.rvTags.setPadding(QMUIDisplayHelper.dpToPx(8), 0, QMUIDisplayHelper.dpToPx(8), 0)
        // Creates the adapter that bindingAdapter returns below; it must run before the span
        // lookup and SelectionHelper read it.
        binding.rvTags.setup { }
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter = binding.rvTags.bindingAdapter
                // Positions outside the adapter's range fall back to a single column instead of
                // querying a view type that does not exist.
                if (position in 0 until adapter.itemCount) {
                    val viewType = adapter.getItemViewType(position)
                    // A search header fills the whole row; with spanCount 5 it takes all 5
                    // columns.
                    return if (viewType == R.layout.common_search_header) {
                        spanCount // 占满所有列
                    } else {
                        1 // 普通item占1列
                    }
                }
                return 1
            }
        })

        loader = SelectionHelper(
            binding.rvTags.bindingAdapter,
            state
        ) {
            updateTitle()
        }
        loadAuthors()

        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        state.summary.observe(viewLifecycleOwner) {
            updateTitle()
        }

        setupTopBar()
    }

    override fun onResume() {
        super.onResume()
        if (comingSoon) return
        // Rebinds every item when the screen comes back; placeholder mode returns early because no
        // adapter was set up.
        binding.rvTags.bindingAdapter.notifyDataSetChanged()
    }
}
