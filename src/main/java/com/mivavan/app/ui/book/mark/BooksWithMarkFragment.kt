/*
 * Lists books that carry bookmarks, with a keyword filter and a multi-select mode driving a bottom
 * action bar. allBooks holds the full loaded list and shownBooks the filtered subset that the
 * adapter displays; applyFilter derives one from the other using keyword. toggleSelection edits
 * selectedBooks, redraws every row and rebuilds the action bar through showActionMenu, whose
 * buttons pass this fragment and a numeric code to BooksWithMarkActionHandler. exitSelection
 * undoes the mode. onFragmentCreated sets up the list, header and colors before launching
 * RefreshMarkListCoroutine.
 */
package com.mivavan.app.ui.book.mark

import adapters.MarkListSetup
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.iconfont.SifIcon
import app.ui.overlay.BottomMenuItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import theme.ThemeColors
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.databinding.FragmentBooksWithMarkBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.gone
import com.mivavan.app.utils.visible
import kotlinx.coroutines.launch

/**
 * 带书签的书籍列表 Fragment
 *
 * 显示所有有书签的书籍，支持选择模式（全选/多选 + 批量删除/导出）。
 */
class BooksWithMarkFragment : BaseFragment(R.layout.fragment_books_with_mark) {

    val binding by viewBinding(FragmentBooksWithMarkBinding::bind)

    /**
     * Full unfiltered list; applyFilter reads it, so it must be assigned before the filter is
     * applied.
     */
    var allBooks: List<BookWithMarkCount> = emptyList()
    var shownBooks: List<BookWithMarkCount> = emptyList()

    var inSelectMode = false
    /**
     * A set of data class instances, so membership compares book and markCount by value, not by
     * reference.
     */
    val selectedBooks = mutableSetOf<BookWithMarkCount>()
    var keyword = ""

    /**
     * Only hides toolbarHolder without emptying it, since showActionMenu clears it before
     * rebuilding anyway.
     */
    fun exitSelection() {
        inSelectMode = false
        selectedBooks.clear()
        binding.toolbarHolder.gone()
        binding.recyclerView.bindingAdapter.notifyDataSetChanged()
    }

    /**
     * 根据 keyword 过滤并展示书籍列表。
     * 同时匹配 bookName 和 author 字段，不区分大小写。
     */
    fun applyFilter() {
        // A blank keyword skips filtering and shows every book.
        val filtered = if (keyword.isEmpty()) {
            allBooks
        } else {
            allBooks.filter {
                // A null author counts as no match because of the == true check; for example,
                // keyword "san" matches a bookName of "Santi" whatever the case.
                it.book.bookName.contains(keyword, ignoreCase = true) ||
                        (it.book.author?.contains(keyword, ignoreCase = true) == true)
            }
        }
        shownBooks = filtered
        binding.recyclerView.models = shownBooks

        // The empty view also appears when the keyword is blank but allBooks itself is empty.
        if (shownBooks.isEmpty()) {
            binding.emptyView.show("未找到匹配的书籍", "")
            binding.recyclerView.gone()
        } else {
            binding.emptyView.hide()
            binding.recyclerView.visible()
        }
    }

    /**
     * Adds the item if absent, otherwise removes it; every row is then rebound so check states
     * refresh, and the bar is rebuilt so the counts stay current.
     */
    fun toggleSelection(bookCount: BookWithMarkCount) {
        if (selectedBooks.contains(bookCount)) {
            selectedBooks.remove(bookCount)
        } else {
            selectedBooks.add(bookCount)
        }
        binding.recyclerView.bindingAdapter.notifyDataSetChanged()
        showActionMenu()
    }

    fun showActionMenu() {
        // Clearing first keeps repeated calls from stacking duplicate buttons; the order is always
        // cancel, select all, delete, export.
        binding.toolbarHolder.removeAllViews()

        // 取消
        BottomMenuItem(requireContext()).apply {
            setTitle("取消")
            setIcon(SifIcon.sif_round_close)
            textColor = ThemeColors.textColor(requireContext())
            iconColor = ThemeColors.textColor(requireContext())
            onItemClick = BooksWithMarkActionHandler(this@BooksWithMarkFragment, 3)
        }.createView(binding.toolbarHolder).also { binding.toolbarHolder.addView(it) }

        // 全选
        val allSelected = selectedBooks.size == shownBooks.size && shownBooks.isNotEmpty()
        // With 2 of 5 shown books selected the title is "全选(2/5)"; at 5/5 it becomes "取消全选(5/5)"
        // and the icon switches to sif_round.
        val selectAllTitle = if (allSelected) {
            "取消全选(${selectedBooks.size}/${shownBooks.size})"
        } else {
            "全选(${selectedBooks.size}/${shownBooks.size})"
        }
        BottomMenuItem(requireContext()).apply {
            setTitle(selectAllTitle)
            setIcon(if (allSelected) SifIcon.sif_round else SifIcon.sif_round_check)
            textColor = ThemeColors.textColor(requireContext())
            iconColor = ThemeColors.textColor(requireContext())
            onItemClick = BooksWithMarkActionHandler(this@BooksWithMarkFragment, 4)
        }.createView(binding.toolbarHolder).also { binding.toolbarHolder.addView(it) }

        // 删除
        BottomMenuItem(requireContext()).apply {
            setTitle("删除")
            setIcon(SifIcon.sif_delete)
            // With nothing selected, delete is drawn in the info color and made unclickable.
            textColor = if (selectedBooks.isNotEmpty()) ThemeColors.textColor(requireContext()) else ThemeColors.infoColor(requireContext())
            iconColor = if (selectedBooks.isNotEmpty()) ThemeColors.textColor(requireContext()) else ThemeColors.infoColor(requireContext())
            clickable = selectedBooks.isNotEmpty()
            onItemClick = BooksWithMarkActionHandler(this@BooksWithMarkFragment, 0)
        }.createView(binding.toolbarHolder).also { binding.toolbarHolder.addView(it) }

        // 导出
        BottomMenuItem(requireContext()).apply {
            setTitle("导出")
            setIcon(SifIcon.sif_share)
            // Export follows the same enable rule as delete.
            textColor = if (selectedBooks.isNotEmpty()) ThemeColors.textColor(requireContext()) else ThemeColors.infoColor(requireContext())
            iconColor = if (selectedBooks.isNotEmpty()) ThemeColors.textColor(requireContext()) else ThemeColors.infoColor(requireContext())
            clickable = selectedBooks.isNotEmpty()
            onItemClick = BooksWithMarkActionHandler(this@BooksWithMarkFragment, 1)
        }.createView(binding.toolbarHolder).also { binding.toolbarHolder.addView(it) }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Horizontal 16dp padding with clipToPadding off lets rows scroll through the padded
            // edges.
            setPadding(QMUIDisplayHelper.dpToPx(16), 0, QMUIDisplayHelper.dpToPx(16), 0)
            clipToPadding = false
        }

        // 未选中 / 选中 两种状态的颜色
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        val infoContext = requireContext()
        // Inside ReadBookActivity, the unchecked color is taken from the reader config instead of
        // the context lookup.
        val uncheckedColor = if (infoContext is ReadBookActivity) {
            ReadBookConfig.infoColor
        } else {
            com.bumptech.glide.c.P(infoContext, "infoColor", ContextCompat.getColor(infoContext, R.color.white))
        }
        val tintContext = requireContext()
        val checkedColor = com.bumptech.glide.c.P(
            tintContext, "tintColor",
            ContextCompat.getColor(tintContext, R.color.md_blue_grey_500)
        )
        // The color array must follow the order of states: index 0 is the negated (unchecked)
        // state and index 1 the checked state.
        val colorStateList = ColorStateList(states, intArrayOf(uncheckedColor, checkedColor))
        // shownBooks is still the initial empty list here, so the adapter starts empty until
        // applyFilter assigns new models.
        binding.recyclerView.setup(MarkListSetup(3, this, colorStateList)).models = shownBooks
        binding.recyclerView.bindingAdapter.addHeader(BookMarkConstants())

        val menuContext = requireContext()
        binding.toolbarHolder.setBackgroundColor(
            if (menuContext is ReadBookActivity) {
                ReadBookConfig.bgColorInMenu
            } else {
                com.bumptech.glide.c.P(menuContext, "bgColor", ContextCompat.getColor(menuContext, R.color.white))
            }
        )

        // Launched only after the adapter and header exist; lifecycleScope cancels it when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { RefreshMarkListCoroutine(this@BooksWithMarkFragment).invoke() }
    }

}
