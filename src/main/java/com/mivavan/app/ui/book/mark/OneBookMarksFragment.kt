/*
 * Shows the bookmarks of one book, identified by the uuid and name read from fragment arguments,
 * with keyword filtering and a multi-select bottom action bar. allMarks is the full list, and
 * applyFilter narrows it into shownMarks, which the adapter displays. toggleSelection edits
 * selectedMarks, and showActionMenu then rebuilds the bar, whose buttons pass this fragment and a
 * code to OneBookMarksActionHandler. The three getMenu*Color helpers choose colors by host:
 * ChapterAndNotesActivity first, then ReadBookActivity, otherwise a context lookup with white as
 * the fallback. onFragmentCreated reads the arguments, titles the top bar, sets up the list and
 * launches refreshBookMarks.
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
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.mivavan.app.R
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.data.entities.BookMark
import com.mivavan.app.databinding.FragmentBooksWithMarkBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.chapter.ChapterAndNotesActivity
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.ui.main.CommonActivity
import com.mivavan.app.utils.gone
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.launch

/**
 * 单本书书签列表 Fragment
 *
 * 显示某本书的所有书签，支持选择模式（全选/多选 + 批量删除/导出），并在顶栏显示书名。
 */
class OneBookMarksFragment : BaseFragment(R.layout.fragment_books_with_mark) {

    val binding by viewBinding(FragmentBooksWithMarkBinding::bind)

    /**
     * Both are filled from the arguments in onFragmentCreated and fall back to "" when absent.
     */
    var bookUuid = ""
    var bookName = ""

    var allMarks: List<BookMark> = emptyList()
    var shownMarks: List<BookMark> = emptyList()

    var inSelectMode = false
    val selectedMarks = mutableSetOf<BookMark>()
    var keyword = ""

    fun exitSelection() {
        inSelectMode = false
        selectedMarks.clear()
        binding.toolbarHolder.gone()
        binding.recyclerView.bindingAdapter.notifyDataSetChanged()
    }

    /**
     * 根据 keyword 过滤并展示书签列表。
     * 同时匹配 chapterName、content、markContent 和 bookText，不区分大小写。
     */
    fun applyFilter() {
        // With an empty keyword the filter is skipped and every mark is shown.
        val filtered = if (keyword.isEmpty()) {
            allMarks
        } else {
            allMarks.filter {
                // Four fields are searched case-insensitively; a null markContent counts as no
                // match instead of failing.
                it.chapterName.contains(keyword, ignoreCase = true) ||
                        it.content.contains(keyword, ignoreCase = true) ||
                        (it.markContent?.contains(keyword, ignoreCase = true) == true) ||
                        it.bookText.contains(keyword, ignoreCase = true)
            }
        }
        shownMarks = filtered
        binding.recyclerView.models = shownMarks

        // The toast appears only for a non-empty keyword, so an empty book with no keyword shows
        // nothing and keeps the list visible.
        if (shownMarks.isEmpty() && keyword.isNotEmpty()) {
            requireContext().showToast("未找到匹配的书签", 0)
        }
    }

    fun getMenuBgColor(): Int {
        // The ChapterAndNotesActivity check uses the host activity, while the ReadBookActivity
        // check uses the fragment's context.
        return if (activity is ChapterAndNotesActivity) {
            ReadBookConfig.bgColorInMenu
        } else {
            if (requireContext() is ReadBookActivity) {
                ReadBookConfig.bgColorInMenu
            } else {
                com.bumptech.glide.c.P(
                    requireContext(), "bgColor",
                    ContextCompat.getColor(requireContext(), R.color.white)
                )
            }
        }
    }

    /**
     * 菜单项文本颜色。
     * ChapterAndNotesActivity: textColorInMenu; ReadBookActivity: contentColor; 其他: textColor。
     */
    fun getMenuTextColor(): Int {
        // Text color for enabled menu items and for the cancel and select-all buttons.
        return if (activity is ChapterAndNotesActivity) {
            ReadBookConfig.textColorInMenu
        } else if (requireContext() is ReadBookActivity) {
            ReadBookConfig.contentColor
        } else {
            com.bumptech.glide.c.P(
                requireContext(), "textColor",
                ContextCompat.getColor(requireContext(), R.color.white)
            )
        }
    }

    /**
     * 信息文本颜色。
     * ChapterAndNotesActivity: textColorInMenu; ReadBookActivity: infoColor; 其他: infoColor。
     */
    fun getMenuInfoColor(): Int {
        // Color for disabled delete and export items and for unchecked rows. Under
        // ChapterAndNotesActivity it equals the menu text color, so there only clickable tells
        // disabled items apart.
        return if (activity is ChapterAndNotesActivity) {
            ReadBookConfig.textColorInMenu
        } else if (requireContext() is ReadBookActivity) {
            ReadBookConfig.infoColor
        } else {
            com.bumptech.glide.c.P(
                requireContext(), "infoColor",
                ContextCompat.getColor(requireContext(), R.color.white)
            )
        }
    }

    /**
     * Toggles membership, rebinds all rows so check marks update, then rebuilds the bar so the
     * counts and enabled states follow.
     */
    fun toggleSelection(mark: BookMark) {
        if (selectedMarks.contains(mark)) {
            selectedMarks.remove(mark)
        } else {
            selectedMarks.add(mark)
        }
        binding.recyclerView.bindingAdapter.notifyDataSetChanged()
        showActionMenu()
    }

    fun showActionMenu() {
        // The bar is rebuilt from scratch on every call; the order is cancel, select all, delete,
        // export.
        binding.toolbarHolder.removeAllViews()

        // 取消
        BottomMenuItem(requireContext()).apply {
            setTitle("取消")
            setIcon(SifIcon.sif_round_close)
            textColor = getMenuTextColor()
            iconColor = getMenuTextColor()
            onItemClick = OneBookMarksActionHandler(this@OneBookMarksFragment, 1)
        }.createView(binding.toolbarHolder).also { binding.toolbarHolder.addView(it) }

        // 全选
        val allSelected = selectedMarks.size == shownMarks.size && shownMarks.isNotEmpty()
        val selectAllTitle = if (allSelected) {
            "取消全选(${selectedMarks.size}/${shownMarks.size})"
        } else {
            "全选(${selectedMarks.size}/${shownMarks.size})"
        }
        BottomMenuItem(requireContext()).apply {
            setTitle(selectAllTitle)
            setIcon(if (allSelected) SifIcon.sif_round else SifIcon.sif_round_check)
            textColor = getMenuTextColor()
            iconColor = getMenuTextColor()
            onItemClick = OneBookMarksActionHandler(this@OneBookMarksFragment, 2)
        }.createView(binding.toolbarHolder).also { binding.toolbarHolder.addView(it) }

        // 删除
        BottomMenuItem(requireContext()).apply {
            setTitle("删除")
            setIcon(SifIcon.sif_delete)
            // Delete is greyed and unclickable while nothing is selected.
            textColor = if (selectedMarks.isNotEmpty()) getMenuTextColor() else getMenuInfoColor()
            iconColor = if (selectedMarks.isNotEmpty()) getMenuTextColor() else getMenuInfoColor()
            clickable = selectedMarks.isNotEmpty()
            onItemClick = OneBookMarksActionHandler(this@OneBookMarksFragment, 3)
        }.createView(binding.toolbarHolder).also { binding.toolbarHolder.addView(it) }

        // 导出
        BottomMenuItem(requireContext()).apply {
            setTitle("导出")
            setIcon(SifIcon.sif_share)
            // Export uses the same enable rule as delete.
            textColor = if (selectedMarks.isNotEmpty()) getMenuTextColor() else getMenuInfoColor()
            iconColor = if (selectedMarks.isNotEmpty()) getMenuTextColor() else getMenuInfoColor()
            clickable = selectedMarks.isNotEmpty()
            onItemClick = OneBookMarksActionHandler(this@OneBookMarksFragment, 0)
        }.createView(binding.toolbarHolder).also { binding.toolbarHolder.addView(it) }
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // These keys must match the ones written by newBookMarksFragment.
        bookUuid = arguments?.getString("book_uuid") ?: ""
        bookName = arguments?.getString("book_name") ?: ""

        // 初始化 topbar 显示书名
        (activity as? CommonActivity)?.findViewById<QMUITopBarLayout>(R.id.qmui_topbar)?.let { topbar ->
            topbar.setTitle(bookName)
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            setPadding(QMUIDisplayHelper.dpToPx(16), 0, QMUIDisplayHelper.dpToPx(16), 0)
            clipToPadding = false
        }

        // 未选中 / 选中 两种状态的颜色
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        val uncheckedColor = getMenuInfoColor()
        // Under ChapterAndNotesActivity, checked rows use the reader highlight color instead of
        // the tint lookup.
        val checkedColor = if (activity is ChapterAndNotesActivity) {
            ReadBookConfig.highlightColor
        } else {
            val tintContext = requireContext()
            com.bumptech.glide.c.P(
                tintContext, "tintColor",
                ContextCompat.getColor(tintContext, R.color.md_blue_grey_500)
            )
        }
        // Colors line up with states by index: unchecked first, checked second.
        val colorStateList = ColorStateList(states, intArrayOf(uncheckedColor, checkedColor))
        // shownMarks is still empty at this point, so rows appear only after later code assigns
        // new models.
        binding.recyclerView.setup(MarkListSetup(4, this, colorStateList)).models = shownMarks
        binding.recyclerView.bindingAdapter.addHeader(BookMarkConstants())

        // The root and the action bar share the same host-dependent background.
        binding.rootLayout.setBackgroundColor(getMenuBgColor())
        binding.toolbarHolder.setBackgroundColor(getMenuBgColor())

        // Runs after the adapter is set up and is cancelled when the view's lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch { refreshBookMarks() }
    }

    companion object {
        // 统一的书签Fragment创建方法
        fun newBookMarksFragment(bookUuid: String, bookName: String): OneBookMarksFragment {
            val fragment = OneBookMarksFragment()

            val args = Bundle()
            args.putString("book_uuid", bookUuid)
            args.putString("book_name", bookName)
            fragment.arguments = args

            return fragment
        }
    }

}
