/*
 * Lists every book that has notes, loading the rows off the main thread and letting the user
 * narrow them by keyword and pick several at once. Loaded rows live in allBooks. applyFilter
 * derives filteredBooks from allBooks and searchKeyword, and filteredBooks is both what the
 * RecyclerView shows and what the select-all counts use. toggleBookSelection edits selectedBooks
 * and rebuilds the bottom toolbar through showActionMenu, while clearSelection empties the
 * selection and hides that toolbar. Each toolbar button hands a numeric action code and this
 * fragment to BooksWithNoteFragmentCallback.
 */
package com.mivavan.app.ui.book.note

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.c
import adapters.MarkListSetup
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
import com.mivavan.app.data.appDb
import com.mivavan.app.databinding.FragmentBooksWithNoteBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.visible
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BooksWithNoteFragment : BaseFragment(R.layout.fragment_books_with_note) {

    /**
     * Bound from requireView(), so reading it before the view is created or after it is destroyed
     * throws.
     */
    val binding: FragmentBooksWithNoteBinding by viewBinding { FragmentBooksWithNoteBinding.bind(it.requireView()) }

    var allBooks: List<BookWithNoteCount> = emptyList()  // 所有书籍
    /**
     * Starts as the same empty list as allBooks, and both are replaced once loading finishes;
     * after that it is either allBooks itself or a filtered copy of it.
     */
    var filteredBooks: List<BookWithNoteCount> = allBooks  // 过滤后的书籍列表

    // 多选模式相关
    var selectionMode = false
    /**
     * Insertion-ordered set of picked rows. Membership uses the data class equality of
     * BookWithNoteCount, so an equal book and count make one entry. Its size is compared with
     * filteredBooks.size to build the select-all label.
     */
    val selectedBooks = LinkedHashSet<BookWithNoteCount>()

    // 搜索相关
    var searchKeyword: String = ""

    /**
     * Sets up the layout manager, padding, checkbox tint, adapter with header and toolbar colour,
     * then loads the rows in a coroutine tied to the view lifecycle, so the load stops if the view
     * is destroyed first.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // 设置RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // 设置左右padding为16dp
        binding.recyclerView.setPadding(QMUIDisplayHelper.dpToPx(16), 0, QMUIDisplayHelper.dpToPx(16), 0)
        // Lets rows scroll through the 16dp side padding instead of being cut off at it.
        binding.recyclerView.clipToPadding = false
        // ColorStateList takes the first state set that matches, so an unchecked box gets the
        // first colour and a checked box gets the second.
        val checkedStates = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked),
        )
        // Inside ReadBookActivity the unchecked colour is ReadBookConfig.infoColor; in any other
        // context both colours come from c.P calls keyed "infoColor" and "tintColor".
        val checkedColors = intArrayOf(
            requireContext().run { if (this is ReadBookActivity) ReadBookConfig.infoColor else c.P(this, "infoColor", ContextCompat.getColor(this, R.color.white)) },
            requireContext().run { c.P(this, "tintColor", ContextCompat.getColor(this, R.color.md_blue_grey_500)) }
        )

        // 应用 Material CheckBox 染色
        val checkboxTintList = ColorStateList(checkedStates, checkedColors)

        // The adapter starts with filteredBooks, which is still empty here; the coroutine below
        // swaps in the loaded rows.
        binding.recyclerView.setup(MarkListSetup(5, this, checkboxTintList)).models = filteredBooks

        // The header is added before any rows arrive.
        binding.recyclerView.bindingAdapter.addHeader(BookNoteConstants())

        // 设置toolbarHolder背景色
        binding.toolbarHolder.setBackgroundColor(requireContext().run { if (this is ReadBookActivity) ReadBookConfig.bgColorInMenu else c.P(this, "bgColor", ContextCompat.getColor(this, R.color.white)) })

        // The load runs on Dispatchers.IO, and everything after withContext resumes on the main
        // thread, where touching binding is allowed.
        viewLifecycleOwner.lifecycleScope.launch {
            allBooks = withContext(Dispatchers.IO) { loadBooksWithNoteCount() }

            // Resets to the full list without applying searchKeyword, so a keyword set before
            // loading finished only takes effect the next time applyFilter runs.
            filteredBooks = allBooks
            binding.recyclerView.models = filteredBooks

            // 检查是否有书籍，如果没有则显示空视图
            if (filteredBooks.isEmpty()) {
                // With no books at all, the empty view replaces the list; INVISIBLE keeps the
                // list's layout space.
                binding.emptyView.show("暂无笔记", "")
                binding.recyclerView.visibility = View.INVISIBLE
            } else {
                binding.emptyView.hide()
                binding.recyclerView.visible()
            }
        }
    }

    /**
     * 切换书籍选中状态
     */
    @SuppressLint("NotifyDataSetChanged")
    fun toggleBookSelection(book: BookWithNoteCount) {
        // Adds the row if it is absent and removes it if present, then redraws every row so the
        // checkboxes update and rebuilds the toolbar so its counts match.
        if (selectedBooks.contains(book)) {
            selectedBooks.remove(book)
        } else {
            selectedBooks.add(book)
        }
        // 刷新列表
        binding.recyclerView.bindingAdapter.notifyDataSetChanged()
        showActionMenu()
    }

    /**
     * 退出多选模式
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        // Leaves selection mode and drops all picks; the toolbar is hidden but keeps its buttons
        // until showActionMenu rebuilds it.
        selectionMode = false
        selectedBooks.clear()
        binding.toolbarHolder.visibility = View.INVISIBLE
        binding.recyclerView.bindingAdapter.notifyDataSetChanged()
    }

    /**
     * 应用过滤
     */
    @SuppressLint("NotifyDataSetChanged")
    fun applyFilter() {
        // An empty keyword shows allBooks unchanged. Otherwise a row stays if its bookName or
        // author contains the keyword, ignoring case, and a null author never matches. Example:
        // keyword "liu" keeps a book whose author is "Ken Liu" and drops one with no author and no
        // match in its name.
        filteredBooks = if (searchKeyword.isEmpty()) {
            allBooks
        } else {
            allBooks.filter {
                it.book.bookName.contains(searchKeyword, ignoreCase = true) ||
                (it.book.author?.contains(searchKeyword, ignoreCase = true) ?: false)
            }
        }

        // Swapping models redraws the list. A keyword with no hits gets its own empty message
        // here.
        binding.recyclerView.models = filteredBooks

        // 检查过滤后是否有书籍
        if (filteredBooks.isEmpty()) {
            binding.emptyView.show("未找到匹配的书籍", "")
            binding.recyclerView.visibility = View.INVISIBLE
        } else {
            binding.emptyView.hide()
            binding.recyclerView.visible()
        }
    }

    /**
     * 操作菜单
     */
    fun showActionMenu() {
        // Rebuilds the toolbar from scratch on every call, so labels and enabled states reflect
        // the current selectedBooks and filteredBooks.
        binding.toolbarHolder.removeAllViews()

        // 取消多选模式
        val cancelButton = BottomMenuItem(requireContext()).apply {
            setTitle("取消")
            setIcon(SifIcon.sif_round_close)
            textColor = ThemeColors.textColor(requireContext())
            iconColor = ThemeColors.textColor(requireContext())
            // Each button passes its own action code with this fragment: 3 here, 4 for select-all,
            // 0 for delete and 1 for export.
            onItemClick = BooksWithNoteFragmentCallback(3, this@BooksWithNoteFragment)
        }.createView(binding.toolbarHolder)
        binding.toolbarHolder.addView(cancelButton)

        // 全选/取消全选
        val isAllSelected = selectedBooks.size == filteredBooks.size && filteredBooks.isNotEmpty()
        // "All selected" needs equal sizes and a non-empty list. Example: 2 of 5 picked gives
        // "全选(2/5)" with the check icon, 5 of 5 gives "取消全选(5/5)" with sif_round, and an empty
        // list gives "全选(0/0)".
        val selectAllText = if (isAllSelected) {
            "取消全选(${selectedBooks.size}/${filteredBooks.size})"
        } else {
            "全选(${selectedBooks.size}/${filteredBooks.size})"
        }
        val selectAllButton = BottomMenuItem(requireContext()).apply {
            setTitle(selectAllText)
            setIcon(when {
                isAllSelected -> SifIcon.sif_round
                else -> SifIcon.sif_round_check
            })
            textColor = ThemeColors.textColor(requireContext())
            iconColor = ThemeColors.textColor(requireContext())
            onItemClick = BooksWithNoteFragmentCallback(4, this@BooksWithNoteFragment)
        }.createView(binding.toolbarHolder)
        binding.toolbarHolder.addView(selectAllButton)

        // 删除
        val deleteButton = BottomMenuItem(requireContext()).apply {
            setTitle("删除")
            setIcon(SifIcon.sif_delete)
            // With nothing picked, delete is drawn in the info colour and made unclickable; it is
            // enabled again at the first rebuild after a pick.
            textColor = if (selectedBooks.isNotEmpty()) ThemeColors.textColor(requireContext())
                else ThemeColors.infoColor(requireContext())
            iconColor = if (selectedBooks.isNotEmpty()) ThemeColors.textColor(requireContext())
                else ThemeColors.infoColor(requireContext())
            clickable = selectedBooks.isNotEmpty()
            onItemClick = BooksWithNoteFragmentCallback(0, this@BooksWithNoteFragment)
        }.createView(binding.toolbarHolder)
        binding.toolbarHolder.addView(deleteButton)

        // 导出
        val exportButton = BottomMenuItem(requireContext()).apply {
            setTitle("导出")
            setIcon(SifIcon.sif_share)
            textColor = if (selectedBooks.isNotEmpty()) ThemeColors.textColor(requireContext())
                else ThemeColors.infoColor(requireContext())
            iconColor = if (selectedBooks.isNotEmpty()) ThemeColors.textColor(requireContext())
                else ThemeColors.infoColor(requireContext())
            // Export follows the same rule as delete: greyed out and unclickable while
            // selectedBooks is empty.
            clickable = selectedBooks.isNotEmpty()
            onItemClick = BooksWithNoteFragmentCallback(1, this@BooksWithNoteFragment)
        }.createView(binding.toolbarHolder)
        binding.toolbarHolder.addView(exportButton)
    }
}
