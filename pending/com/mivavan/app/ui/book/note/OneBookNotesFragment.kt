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
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.mivavan.app.R
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.databinding.BooksWithNoteItemVbBinding
import com.mivavan.app.databinding.FragmentBooksWithNoteBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.chapter.ChapterAndNotesActivity
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.ui.main.CommonActivity
import com.mivavan.app.utils.setInvisible
import com.mivavan.app.utils.setVisible
import com.mivavan.app.utils.showToast
import delegate.viewBinding
import icons.SifIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import overlay.OverlayItemBuilder

/**
 * Reuses the books-with-note layout and row binding, but each row shows one note.
 */
class OneBookNotesFragment : BaseFragment(R.layout.fragment_books_with_note) {

    private val binding: FragmentBooksWithNoteBinding by viewBinding { FragmentBooksWithNoteBinding.bind(it.requireView()) }

    companion object

    /**
     * Both stay empty strings when the arguments are missing, so the note query then runs with an
     * empty uuid.
     */
    private var bookUuid: String = ""
    private var bookName: String = ""
    private var allNotes: List<BookNote> = emptyList()
    private var filteredNotes: List<BookNote> = allNotes

    // 多选模式相关
    private var selectionMode = false
    private val selectedNotes = LinkedHashSet<BookNote>()

    // 搜索相关
    private var searchKeyword: String = ""

    fun getBgColor(): Int {
        // Inside ChapterAndNotesActivity the colors come from ReadBookConfig directly instead of
        // being looked up through the context.
        return if (activity is ChapterAndNotesActivity) {
            ReadBookConfig.bgColorInMenu
        } else {
            requireContext().run { if (this is ReadBookActivity) ReadBookConfig.bgColorInMenu else c.P(this, "bgColor", ContextCompat.getColor(this, R.color.white)) }
        }
    }

    fun getTextColor(): Int {
        return if (activity is ChapterAndNotesActivity) {
            ReadBookConfig.textColorInMenu
        } else {
            requireContext().run { if (this is ReadBookActivity) ReadBookConfig.contentColor else c.P(this, "textColor", ContextCompat.getColor(this, R.color.white)) }
        }
    }

    fun getInfoColor(): Int {
        return if (activity is ChapterAndNotesActivity) {
            // Inside ChapterAndNotesActivity the info color is the same as the text color.
            ReadBookConfig.textColorInMenu
        } else {
            requireContext().run { if (this is ReadBookActivity) ReadBookConfig.infoColor else c.P(this, "infoColor", ContextCompat.getColor(this, R.color.white)) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // 获取传递的参数
        bookUuid = arguments?.getString("book_uuid") ?: ""
        bookName = arguments?.getString("book_name") ?: ""

        // 设置标题为书籍名称
        val parentActivity = activity as? CommonActivity
        // The title is set only when the host is a CommonActivity that has a top bar.
        if (parentActivity != null) {
            val topbar = parentActivity.findViewById<QMUITopBarLayout>(R.id.qmui_topbar)
            if (topbar != null) {
                d_2.T(topbar, bookName)
            }
        }

        // 设置RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // 设置左右padding为16dp
        binding.recyclerView.setPadding(QMUIDisplayHelper.dpToPx(16), 0, QMUIDisplayHelper.dpToPx(16), 0)
        binding.recyclerView.clipToPadding = false
        val checkedStates = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked),
        )
        val infoColor = getInfoColor()
        val highlightColor = if (activity is ChapterAndNotesActivity) {
            ReadBookConfig.highlightColor
        } else {
            requireContext().run { c.P(this, "tintColor", ContextCompat.getColor(this, R.color.md_blue_grey_500)) }
        }
        // Index 0 is used when unchecked and index 1 when checked, matching checkedStates.
        val checkedColors = intArrayOf(infoColor, highlightColor)

        // 应用 Material CheckBox 染色
        val checkboxTintList = ColorStateList(checkedStates, checkedColors)

        d_2.U(binding.recyclerView) {
            addType<BookNote>(R.layout.books_with_note_item_vb)

            onBind {
                val item = getModel<BookNote>()
                getBinding<BooksWithNoteItemVbBinding>().apply {
                    // 设置笔记内容
                    bookName.text = item.selectedTextContent
                    // The chapter title is shown in the field used for counts on the book list.
                    noteCount.text = item.chapterTitle
                    checkBox.buttonTintList = checkboxTintList

                    // 多选模式下显示复选框
                    checkBox.isVisible = selectionMode
                    // Relies on BookNote equality for matching rows against the selection.
                    checkBox.isChecked = selectedNotes.contains(item)

                    // 更新选中状态背景
                    root.isSelected = selectedNotes.contains(item)
                }
            }

            // 长按事件
            onLongClick(R.id.root) {
                val item = getModel<BookNote>()

                // 如果长按项不在当前选中列表中，先选中
                if (!selectedNotes.contains(item)) {
                    // A long press only ever adds the note, never removes it.
                    selectedNotes.add(item)
                }

                // 启动多选模式
                selectionMode = true

                // 刷新列表
                notifyDataSetChanged()

                showActionMenu()
            }

            // 设置单击事件
            onClick(R.id.root) {
                if (selectionMode) {
                    toggleNoteSelection(getModel())
                }
            }
        }.o(filteredNotes)

        BindingAdapter.a(d_2.v(binding.recyclerView), BooksWithNoteItemDecoration())

        // 设置背景色
        binding.rootLayout.setBackgroundColor(getBgColor())
        binding.toolbarHolder.setBackgroundColor(getBgColor())

        // 加载该书籍的所有笔记
        viewLifecycleOwner.lifecycleScope.launch {
            // Loaded off the main thread; the results are applied back on the main thread.
            allNotes = withContext(Dispatchers.IO) { appDb.bookNoteDao.getByBookUuid(bookUuid) }
            filteredNotes = allNotes
            d_2.S(binding.recyclerView, filteredNotes)

            // 检查是否有笔记，如果没有则显示空视图
            if (filteredNotes.isEmpty()) {
                binding.emptyView.show("暂无笔记", "")
                binding.recyclerView.setInvisible()
            } else {
                binding.emptyView.hide()
                binding.recyclerView.setVisible()
            }
        }
    }

    /**
     * 切换笔记选中状态
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun toggleNoteSelection(note: BookNote) {
        if (selectedNotes.contains(note)) {
            selectedNotes.remove(note)
        } else {
            selectedNotes.add(note)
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
        selectionMode = false
        selectedNotes.clear()
        // Hides the toolbar, which showActionMenu fills again on the next selection.
        binding.toolbarHolder.setInvisible()
        d_2.v(binding.recyclerView).notifyDataSetChanged()
    }

    /**
     * 应用过滤
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun applyFilter() {
        filteredNotes = if (searchKeyword.isEmpty()) {
            allNotes
        } else {
            allNotes.filter {
                // A null chapter title or a null user note counts as no match; the selected text
                // is always checked.
                it.chapterTitle?.contains(searchKeyword, ignoreCase = true) ?: false ||
                it.selectedTextContent.contains(searchKeyword, ignoreCase = true) ||
                it.userInputContent?.contains(searchKeyword, ignoreCase = true) ?: false
            }
        }

        d_2.S(binding.recyclerView, filteredNotes)

        // 检查过滤后是否有笔记
        if (filteredNotes.isEmpty() && searchKeyword.isNotEmpty()) {
            requireContext().showToast("未找到匹配的笔记", Toast.LENGTH_SHORT)
        }
    }

    /**
     * 操作菜单
     */
    private fun showActionMenu() {
        binding.toolbarHolder.removeAllViews()

        // 取消多选模式
        val cancelButton = OverlayItemBuilder(requireContext()).apply {
            title = "取消"
            setIcon(SifIcon.sif_round_close)
            textColor = getTextColor()
            iconColor = getTextColor()
            onClick = { clearSelection() }
        }.createView(binding.toolbarHolder)
        binding.toolbarHolder.addView(cancelButton)

        // 全选/取消全选
        val isAllSelected = selectedNotes.size == filteredNotes.size && filteredNotes.isNotEmpty()
        val selectAllText = if (isAllSelected) {
            "取消全选(${selectedNotes.size}/${filteredNotes.size})"
        } else {
            "全选(${selectedNotes.size}/${filteredNotes.size})"
        }
        val selectAllButton = OverlayItemBuilder(requireContext()).apply {
            setText(selectAllText)
            setIcon(when {
                isAllSelected -> SifIcon.sif_round
                else -> SifIcon.sif_round_check
            })
            textColor = getTextColor()
            iconColor = getTextColor()
            onClick = {
                // 切换全选/取消全选状态
                if (selectedNotes.size == filteredNotes.size && filteredNotes.isNotEmpty()) {
                    selectedNotes.clear()
                } else {
                    selectedNotes.addAll(filteredNotes)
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
            textColor = if (selectedNotes.isNotEmpty()) getTextColor()
                else getInfoColor()
            iconColor = if (selectedNotes.isNotEmpty()) getTextColor()
                else getInfoColor()
            isEnabled = selectedNotes.isNotEmpty()
            // Only a toast is shown and the selection cleared; no notes are removed here.
            onClick = {
                requireContext().showToast("已删除 ${selectedNotes.size} 个笔记", Toast.LENGTH_SHORT)
                clearSelection()
            }
        }.createView(binding.toolbarHolder)
        binding.toolbarHolder.addView(deleteButton)

        // 导出
        val exportButton = OverlayItemBuilder(requireContext()).apply {
            title = "导出"
            setIcon(SifIcon.sif_share)
            textColor = if (selectedNotes.isNotEmpty()) getTextColor()
                else getInfoColor()
            iconColor = if (selectedNotes.isNotEmpty()) getTextColor()
                else getInfoColor()
            isEnabled = selectedNotes.isNotEmpty()
            // Only a toast is shown and the selection cleared; no export is started here.
            onClick = {
                requireContext().showToast("开始导出 ${selectedNotes.size} 个笔记", Toast.LENGTH_SHORT)
                clearSelection()
            }
        }.createView(binding.toolbarHolder)
        binding.toolbarHolder.addView(exportButton)
    }
}
