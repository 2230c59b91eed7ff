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
import com.bumptech.glide.d_2
import com.drake.brv.BindingAdapter
import com.google.common.util.concurrent.t_2
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.data.appDb
import com.mivavan.app.databinding.BooksWithNoteItemVbBinding
import com.mivavan.app.databinding.FragmentBooksWithNoteBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.setInvisible
import com.mivavan.app.utils.setVisible
import com.mivavan.app.utils.showToast
import delegate.viewBinding
import icons.SifIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import overlay.OverlayItemBuilder

class BooksWithNoteFragment : BaseFragment(R.layout.fragment_books_with_note) {

    private val binding: FragmentBooksWithNoteBinding by viewBinding { FragmentBooksWithNoteBinding.bind(it.requireView()) }

    private var allBooks: List<BookWithNoteCount> = emptyList()  // 所有书籍
    /**
     * Starts as the same list object as allBooks, which is empty until the database load replaces
     * both.
     */
    private var filteredBooks: List<BookWithNoteCount> = allBooks  // 过滤后的书籍列表

    // 多选模式相关
    private var selectionMode = false
    /**
     * LinkedHashSet keeps the order in which items were picked and relies on equals, so a reloaded
     * list with equal items still matches the current selection.
     */
    private val selectedBooks = LinkedHashSet<BookWithNoteCount>()

    // 搜索相关
    private var searchKeyword: String = ""

    @SuppressLint("NotifyDataSetChanged")
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // 设置RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // 设置左右padding为16dp
        binding.recyclerView.setPadding(QMUIDisplayHelper.dpToPx(16), 0, QMUIDisplayHelper.dpToPx(16), 0)
        binding.recyclerView.clipToPadding = false
        // The first state matches any item that is not checked, so the order matters: it must come
        // before the checked state.
        val checkedStates = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked),
        )
        // Colors pair by index with checkedStates: the unchecked color first, then the checked
        // color.
        val checkedColors = intArrayOf(
            requireContext().run { if (this is ReadBookActivity) ReadBookConfig.infoColor else c.P(this, "infoColor", ContextCompat.getColor(this, R.color.white)) },
            requireContext().run { c.P(this, "tintColor", ContextCompat.getColor(this, R.color.md_blue_grey_500)) }
        )

        // 应用 Material CheckBox 染色
        val checkboxTintList = ColorStateList(checkedStates, checkedColors)

        // The adapter is bound to filteredBooks here, while it is still empty; the real rows
        // arrive later from the coroutine.
        d_2.U(binding.recyclerView) {
            addType<BookWithNoteCount>(R.layout.books_with_note_item_vb)

            onBind {
                val item = getModel<BookWithNoteCount>()
                getBinding<BooksWithNoteItemVbBinding>().apply {
                    bookName.text = item.book.bookName
                    noteCount.text = "共${item.noteCount}个笔记"
                    checkBox.buttonTintList = checkboxTintList

                    // 多选模式下显示复选框
                    checkBox.isVisible = selectionMode
                    // Checked state and background come from selectedBooks on every bind, so
                    // recycled rows never keep an old selection.
                    checkBox.isChecked = selectedBooks.contains(item)

                    // 更新选中状态背景
                    root.isSelected = selectedBooks.contains(item)
                }
            }

            // 长按事件
            onLongClick(R.id.root) {
                val item = getModel<BookWithNoteCount>()

                // 如果长按项不在当前选中列表中，先选中
                if (!selectedBooks.contains(item)) {
                    // A long press adds the row but never removes it, so pressing a row that is
                    // already selected keeps it selected.
                    selectedBooks.add(item)
                }

                // 启动多选模式
                selectionMode = true

                // 刷新列表
                notifyDataSetChanged()

                // The toolbar is rebuilt on every selection change so the counts and the enabled
                // state stay current.
                showActionMenu()
            }

            // 设置单击事件
            onClick(R.id.root) {
                // Outside selection mode a single tap does nothing.
                if (selectionMode) {
                    toggleBookSelection(getModel())
                }
            }
        }.o(filteredBooks)

        // The decoration is added once, after the adapter is set up, so it applies to every row.
        BindingAdapter.a(d_2.v(binding.recyclerView), BooksWithNoteItemDecoration())

        // 设置toolbarHolder背景色
        binding.toolbarHolder.setBackgroundColor(requireContext().run { if (this is ReadBookActivity) ReadBookConfig.bgColorInMenu else c.P(this, "bgColor", ContextCompat.getColor(this, R.color.white)) })

        // The scope is tied to the view lifecycle, so the load is cancelled if the view is
        // destroyed before the query returns.
        viewLifecycleOwner.lifecycleScope.launch {
            // The query runs on the IO dispatcher; the assignment and the UI updates after it run
            // back on the main thread.
            allBooks = withContext(Dispatchers.IO) { appDb.bookNoteDao.getBooksWithNoteCount() }

            filteredBooks = allBooks
            // The new list is pushed to the adapter before the empty view is toggled, so the
            // visible state matches the data.
            d_2.S(binding.recyclerView, filteredBooks)

            // 检查是否有书籍，如果没有则显示空视图
            if (filteredBooks.isEmpty()) {
                binding.emptyView.show("暂无笔记", "")
                // Invisible rather than gone, so the list keeps its layout space while the empty
                // view shows.
                binding.recyclerView.setInvisible()
            } else {
                binding.emptyView.hide()
                binding.recyclerView.setVisible()
            }
        }
    }

    /**
     * 切换书籍选中状态
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun toggleBookSelection(book: BookWithNoteCount) {
        // Uses data-class equality, so an equal copy of a book toggles the same entry.
        if (selectedBooks.contains(book)) {
            selectedBooks.remove(book)
        } else {
            selectedBooks.add(book)
        }
        // 刷新列表
        d_2.v(binding.recyclerView).notifyDataSetChanged()
        showActionMenu()
    }

    /**
     * 退出多选模式
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun clearSelection() {
        // Every selection is dropped here, including items hidden by the current filter.
        selectionMode = false
        selectedBooks.clear()
        binding.toolbarHolder.setInvisible()
        d_2.v(binding.recyclerView).notifyDataSetChanged()
    }

    /**
     * 应用过滤
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun applyFilter() {
        // An empty keyword shows every book; otherwise the name or the author is matched without
        // case, and a null author never matches.
        filteredBooks = if (searchKeyword.isEmpty()) {
            allBooks
        } else {
            allBooks.filter {
                it.book.bookName.contains(searchKeyword, ignoreCase = true) ||
                (it.book.author?.contains(searchKeyword, ignoreCase = true) ?: false)
            }
        }

        d_2.S(binding.recyclerView, filteredBooks)

        // 检查过滤后是否有书籍
        if (filteredBooks.isEmpty()) {
            binding.emptyView.show("未找到匹配的书籍", "")
            binding.recyclerView.setInvisible()
        } else {
            binding.emptyView.hide()
            binding.recyclerView.setVisible()
        }
    }

    /**
     * 操作菜单
     */
    private fun showActionMenu() {
        // Old buttons are removed first so repeated calls do not stack duplicate buttons.
        binding.toolbarHolder.removeAllViews()

        // 取消多选模式
        val cancelButton = OverlayItemBuilder(requireContext()).apply {
            title = "取消"
            setIcon(SifIcon.sif_round_close)
            textColor = t_2.Z(requireContext())
            iconColor = t_2.Z(requireContext())
            onClick = { clearSelection() }
        }.createView(binding.toolbarHolder)
        binding.toolbarHolder.addView(cancelButton)

        // 全选/取消全选
        val isAllSelected = selectedBooks.size == filteredBooks.size && filteredBooks.isNotEmpty()
        val selectAllText = if (isAllSelected) {
            "取消全选(${selectedBooks.size}/${filteredBooks.size})"
        } else {
            "全选(${selectedBooks.size}/${filteredBooks.size})"
        }
        val selectAllButton = OverlayItemBuilder(requireContext()).apply {
            setText(selectAllText)
            setIcon(when {
                isAllSelected -> SifIcon.sif_round
                else -> SifIcon.sif_round_check
            })
            textColor = t_2.Z(requireContext())
            iconColor = t_2.Z(requireContext())
            onClick = {
                // 切换全选/取消全选状态
                if (selectedBooks.size == filteredBooks.size && filteredBooks.isNotEmpty()) {
                    selectedBooks.clear()
                } else {
                    selectedBooks.addAll(filteredBooks)
                }
                d_2.v(binding.recyclerView).notifyDataSetChanged()
                showActionMenu()
            }
        }.createView(binding.toolbarHolder)
        binding.toolbarHolder.addView(selectAllButton)

        // 删除
        val deleteButton = OverlayItemBuilder(requireContext()).apply {
            title = "删除"
            setIcon(SifIcon.sif_delete)
            textColor = if (selectedBooks.isNotEmpty()) t_2.Z(requireContext())
                else t_2.a0(requireContext())
            iconColor = if (selectedBooks.isNotEmpty()) t_2.Z(requireContext())
                else t_2.a0(requireContext())
            // With nothing selected the button is disabled and drawn in the dimmer color.
            isEnabled = selectedBooks.isNotEmpty()
            // Only a toast is shown and the selection cleared; nothing is removed from the
            // database here.
            onClick = {
                requireContext().showToast("已删除 ${selectedBooks.size} 本书的笔记", Toast.LENGTH_SHORT)
                clearSelection()
            }
        }.createView(binding.toolbarHolder)
        binding.toolbarHolder.addView(deleteButton)

        // 导出
        val exportButton = OverlayItemBuilder(requireContext()).apply {
            title = "导出"
            setIcon(SifIcon.sif_share)
            textColor = if (selectedBooks.isNotEmpty()) t_2.Z(requireContext())
                else t_2.a0(requireContext())
            iconColor = if (selectedBooks.isNotEmpty()) t_2.Z(requireContext())
                else t_2.a0(requireContext())
            isEnabled = selectedBooks.isNotEmpty()
            // Only a toast is shown and the selection cleared; no export work is started here.
            onClick = {
                requireContext().showToast("开始导出 ${selectedBooks.size} 本书的笔记", Toast.LENGTH_SHORT)
                clearSelection()
            }
        }.createView(binding.toolbarHolder)
        binding.toolbarHolder.addView(exportButton)
    }
}
