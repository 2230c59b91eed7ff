/*
 * A bottom dialog with a five-tab strip over a ViewPager whose pages come from
 * ChapterNotesPagerAdapter. onFragmentCreated builds each tab with bold text and picks the
 * unselected color depending on whether the host is ReadBookActivity. It then adds a 2 dp
 * indicator, links the strip to the pager and opens the first page without animation. onStart
 * makes the window transparent, dims what is behind it to half, pins it to the bottom and finally
 * calls CloseUtils.setLayout with 0.7f.
 */
package com.mivavan.app.ui.bookshelf

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.BookshelfCattagFragmentBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.chapter.ChapterNotesPagerAdapter
import com.mivavan.app.ui.book.read.ReadBookActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import dialogs.CloseUtils

class BookshelfCatTagFragment : BaseDialogFragment(R.layout.bookshelf_cattag_fragment, false) {
    private val binding by viewBinding(BookshelfCattagFragmentBinding::bind)

    /**
     * Used as the loop bound over tabTitles, so it must not exceed the five titles set at 214.
     */
    private val tabCount = 5

    /**
     * Empty until onFragmentCreated fills it.
     */
    var tabTitles = emptyList<String>()

    override fun onFragmentCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val adapter = ChapterNotesPagerAdapter(childFragmentManager, 1, 1)
        binding.contentViewPager.adapter = adapter

        val tabBuilder = binding.tabSegment.tabBuilder()

        tabTitles = listOf(getString(R.string.FENLEI), getString(R.string.ZUOZHE), getString(R.string.BIAOQIAN), getString(R.string.SHAIXUAN), getString(R.string.WENJIANJIA))

        for (i in 0 until tabCount) {
            val tab =
                tabBuilder
                    .setText(tabTitles[i])
                    .setTypeface(Typeface.DEFAULT_BOLD, Typeface.DEFAULT_BOLD)
                    .setNormalColor(
                        if (requireContext() is ReadBookActivity) {
                            // Inside the reader, unselected tabs use the reading content color.
                            ReadBookConfig.contentColor
                        } else {
                            com.bumptech.glide.c.P(requireContext(), "textColor", ContextCompat.getColor(requireContext(), R.color.white))
                        },
                    ).setSelectColor(
                        com.bumptech.glide.c.P(requireContext(), "tintColor", ContextCompat.getColor(requireContext(), R.color.md_blue_grey_500)),
                    ).build(context)
            binding.tabSegment.addTab(tab)
        }
        val padding = QMUIDisplayHelper.dp2px(context, 20)
        // The indicator is 2 dp tall.
        val indicator = QMUITabIndicator(QMUIDisplayHelper.dp2px(context, 2), false, true)
        binding.tabSegment.setIndicator(indicator)
        binding.tabSegment.setMode(0)
        // Tabs are spaced 20 dp apart, the same value used for the strip's side padding at 241.
        binding.tabSegment.setItemSpaceInScrollMode(padding)
        // The tabs must already be added at this point; the loop above runs first.
        binding.tabSegment.setupWithViewPager(
            binding.contentViewPager,
            false,
        )
        binding.tabSegment.setPadding(padding, 0, padding, 0)

        binding.contentViewPager.setCurrentItem(0, false)
    }

    override fun onStart() {
        super.onStart()

        // Without a dialog, the window setup is skipped.
        dialog?.window?.let { window ->
            // ✅ 移除白色 Material Design 默认背景
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Zeroing the decor padding lets the transparent window's content reach its edges.
            window.decorView.setPadding(0, 0, 0, 0)

            val params = window.attributes
            // 调暗背景（可选）
            params.dimAmount = 0.5f

            params.gravity = Gravity.BOTTOM
            // The changed attributes only take effect once they are assigned back to the window.
            window.attributes = params

            CloseUtils.setLayout(this, 0.7f)
        }
    }
}
