/*
 * Shows the notes of one book, chosen by the uuid and name passed in the fragment arguments, with
 * keyword search and multi-select. newBookNotesFragment packs those arguments. onFragmentCreated
 * reads them back, titles the host's top bar, colours the screen and loads the notes from
 * bookNoteDao off the main thread. allNotes keeps the loaded notes, applyFilter derives
 * filteredNotes from allNotes and searchKeyword, and selectedNotes holds the picks that
 * showActionMenu counts when it rebuilds the bottom toolbar. getBgColor, getTextColor and
 * getInfoColor follow the reader settings when the host is ChapterAndNotesActivity or
 * ReadBookActivity.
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
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.mivavan.app.R
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.databinding.FragmentBooksWithNoteBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.chapter.ChapterAndNotesActivity
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.ui.main.CommonActivity
import com.mivavan.app.utils.visible
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OneBookNotesFragment : BaseFragment(R.layout.fragment_books_with_note) {

    /**
     * Uses the same layout and binding class as the book list, and is valid only while the view
     * exists.
     */
    val binding: FragmentBooksWithNoteBinding by viewBinding { FragmentBooksWithNoteBinding.bind(it.requireView()) }

    companion object {
        // 统一的书笔记Fragment创建方法
        fun newBookNotesFragment(bookUuid: String, bookName: String): OneBookNotesFragment {
            // onFragmentCreated reads these two keys back, so a fragment created without this
            // method ends up with both values as empty strings.
            val fragment = OneBookNotesFragment()

            val args = Bundle()
            args.putString("book_uuid", bookUuid)
            args.putString("book_name", bookName)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Filled from the arguments in onFragmentCreated; empty until then.
     */
    var bookUuid: String = ""
    var bookName: String = ""
    var allNotes: List<BookNote> = emptyList()
    /**
     * Starts as the same empty list as allNotes; both are replaced after loading.
     */
    var filteredNotes: List<BookNote> = allNotes

    // 多选模式相关
    var selectionMode = false
    /**
     * Membership follows BookNote's equals, and the set's size against filteredNotes.size drives
     * the select-all label.
     */
    val selectedNotes = LinkedHashSet<BookNote>()

    // 搜索相关
    var searchKeyword: String = ""

    /**
     * Inside ChapterAndNotesActivity the menu background from ReadBookConfig is used. Otherwise a
     * ReadBookActivity context uses the same value, and any other context uses a c.P call keyed
     * "bgColor".
     */
    fun getBgColor(): Int {
        return if (activity is ChapterAndNotesActivity) {
            ReadBookConfig.bgColorInMenu
        } else {
            requireContext().run { if (this is ReadBookActivity) ReadBookConfig.bgColorInMenu else c.P(this, "bgColor", ContextCompat.getColor(this, R.color.white)) }
        }
    }

    /**
     * Uses the same host checks as getBgColor: the menu text colour for ChapterAndNotesActivity,
     * the content colour for a ReadBookActivity context, and otherwise a c.P call keyed
     * "textColor".
     */
    fun getTextColor(): Int {
        return if (activity is ChapterAndNotesActivity) {
            ReadBookConfig.textColorInMenu
        } else {
            requireContext().run { if (this is ReadBookActivity) ReadBookConfig.contentColor else c.P(this, "textColor", ContextCompat.getColor(this, android.R.color.black)) }
        }
    }

    /**
     * Inside ChapterAndNotesActivity this returns the same value as getTextColor, so greyed-out
     * toolbar buttons there look like enabled ones and only their clickable flag differs.
     */
    fun getInfoColor(): Int {
        return if (activity is ChapterAndNotesActivity) {
            ReadBookConfig.textColorInMenu
        } else {
            requireContext().run { if (this is ReadBookActivity) ReadBookConfig.infoColor else c.P(this, "infoColor", ContextCompat.getColor(this, R.color.white)) }
        }
    }

    /**
     * Reads the arguments first, because the title and the notes query depend on them, then sets
     * up the list and loads this book's notes.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // 获取传递的参数
        bookUuid = arguments?.getString("book_uuid") ?: ""
        // Missing arguments become empty strings.
        bookName = arguments?.getString("book_name") ?: ""

        // 设置标题为书籍名称
        val parentActivity = activity as? CommonActivity
        // The title is set only when the host is a CommonActivity with a qmui_topbar view; any
        // other host keeps its own title.
        if (parentActivity != null) {
            val topbar = parentActivity.findViewById<QMUITopBarLayout>(R.id.qmui_topbar)
            if (topbar != null) {
                topbar.setTitle(bookName)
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
        // Unchecked boxes take the info colour. Checked boxes take ReadBookConfig.highlightColor
        // inside ChapterAndNotesActivity, and otherwise a c.P call keyed "tintColor".
        val infoColor = getInfoColor()
        val highlightColor = if (activity is ChapterAndNotesActivity) {
            ReadBookConfig.highlightColor
        } else {
            requireContext().run { c.P(this, "tintColor", ContextCompat.getColor(this, R.color.md_blue_grey_500)) }
        }
        val checkedColors = intArrayOf(infoColor, highlightColor)

        // 应用 Material CheckBox 染色
        val checkboxTintList = ColorStateList(checkedStates, checkedColors)

        // The adapter starts with the still-empty filteredNotes; the coroutine below supplies the
        // loaded notes.
        binding.recyclerView.setup(MarkListSetup(6, this, checkboxTintList)).models = filteredNotes

        binding.recyclerView.bindingAdapter.addHeader(BookNoteConstants())

        // 设置背景色
        binding.rootLayout.setBackgroundColor(getBgColor())
        // The root and the toolbar both use getBgColor, so both follow the host's theme.
        binding.toolbarHolder.setBackgroundColor(getBgColor())

        // 加载该书籍的所有笔记
        viewLifecycleOwner.lifecycleScope.launch {
            // The DAO query runs on Dispatchers.IO. The rest resumes on the main thread and is
            // cancelled along with the view lifecycle.
            allNotes = withContext(Dispatchers.IO) { appDb.bookNoteDao.getBookNotesByBookUuid(bookUuid) }
            // Resets to the full list, ignoring any searchKeyword already set.
            filteredNotes = allNotes
            binding.recyclerView.models = filteredNotes

            // 检查是否有笔记，如果没有则显示空视图
            if (filteredNotes.isEmpty()) {
                binding.emptyView.show("暂无笔记", "")
                binding.recyclerView.visibility = View.INVISIBLE
            } else {
                binding.emptyView.hide()
                binding.recyclerView.visible()
            }
        }
    }

    /**
     * 切换笔记选中状态
     */
    @SuppressLint("NotifyDataSetChanged")
    fun toggleNoteSelection(note: BookNote) {
        // Flips the note's membership, redraws all rows so the checkboxes update, then rebuilds
        // the toolbar so its counts and enabled states match.
        if (selectedNotes.contains(note)) {
            selectedNotes.remove(note)
        } else {
            selectedNotes.add(note)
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
        // Hides the toolbar but leaves its buttons in place; showActionMenu clears and rebuilds
        // them the next time it runs.
        selectionMode = false
        selectedNotes.clear()
        binding.toolbarHolder.visibility = View.INVISIBLE
        binding.recyclerView.bindingAdapter.notifyDataSetChanged()
    }

    /**
     * 应用过滤
     */
    @SuppressLint("NotifyDataSetChanged")
    fun applyFilter() {
        // A note matches when its chapterTitle, selectedTextContent or userInputContent contains
        // the keyword, ignoring case. Elvis binds tighter than ||, so a null title or null input
        // counts as no match and the other fields are still checked. Example: keyword "sea" keeps
        // a note with no chapter title whose input is "The Sea".
        filteredNotes = if (searchKeyword.isEmpty()) {
            allNotes
        } else {
            allNotes.filter {
                it.chapterTitle?.contains(searchKeyword, ignoreCase = true) ?: false ||
                it.selectedTextContent.contains(searchKeyword, ignoreCase = true) ||
                it.userInputContent?.contains(searchKeyword, ignoreCase = true) ?: false
            }
        }

        // The empty view is not updated here, so the list stays visible even when nothing matches.
        binding.recyclerView.models = filteredNotes

        // 检查过滤后是否有笔记
        if (filteredNotes.isEmpty() && searchKeyword.isNotEmpty()) {
            // The toast appears only for a non-empty keyword with no hits; an empty keyword on a
            // book without notes shows nothing.
            requireContext().showToast("未找到匹配的笔记", Toast.LENGTH_SHORT)
        }
    }

    /**
     * 操作菜单
     */
    fun showActionMenu() {
        // Rebuilds all four buttons on each call, so labels, colours and clickability match the
        // current selection.
        binding.toolbarHolder.removeAllViews()

        // 取消多选模式
        val cancelButton = BottomMenuItem(requireContext()).apply {
            setTitle("取消")
            setIcon(SifIcon.sif_round_close)
            textColor = getTextColor()
            iconColor = getTextColor()
            // Action codes on this screen are 0 for cancel, 1 for select-all, 2 for delete and 3
            // for export, which differ from the book list's codes.
            onItemClick = OneBookNotesActionCallback(0, this@OneBookNotesFragment)
        }.createView(binding.toolbarHolder)
        binding.toolbarHolder.addView(cancelButton)

        // 全选/取消全选
        val isAllSelected = selectedNotes.size == filteredNotes.size && filteredNotes.isNotEmpty()
        // Counts work as on the book list: 4 of 4 notes picked gives "取消全选(4/4)", 1 of 4 gives
        // "全选(1/4)", and no notes gives "全选(0/0)".
        val selectAllText = if (isAllSelected) {
            "取消全选(${selectedNotes.size}/${filteredNotes.size})"
        } else {
            "全选(${selectedNotes.size}/${filteredNotes.size})"
        }
        val selectAllButton = BottomMenuItem(requireContext()).apply {
            setTitle(selectAllText)
            setIcon(when {
                isAllSelected -> SifIcon.sif_round
                else -> SifIcon.sif_round_check
            })
            textColor = getTextColor()
            iconColor = getTextColor()
            onItemClick = OneBookNotesActionCallback(1, this@OneBookNotesFragment)
        }.createView(binding.toolbarHolder)
        binding.toolbarHolder.addView(selectAllButton)

        // 删除
        val deleteButton = BottomMenuItem(requireContext()).apply {
            setTitle("删除")
            setIcon(SifIcon.sif_delete)
            textColor = if (selectedNotes.isNotEmpty()) getTextColor()
                else getInfoColor()
            iconColor = if (selectedNotes.isNotEmpty()) getTextColor()
                else getInfoColor()
            // Delete is unclickable while nothing is picked and becomes clickable at the first
            // rebuild after a pick.
            clickable = selectedNotes.isNotEmpty()
            onItemClick = OneBookNotesActionCallback(2, this@OneBookNotesFragment)
        }.createView(binding.toolbarHolder)
        binding.toolbarHolder.addView(deleteButton)

        // 导出
        val exportButton = BottomMenuItem(requireContext()).apply {
            setTitle("导出")
            setIcon(SifIcon.sif_share)
            textColor = if (selectedNotes.isNotEmpty()) getTextColor()
                else getInfoColor()
            iconColor = if (selectedNotes.isNotEmpty()) getTextColor()
                else getInfoColor()
            // Export follows the same rule as delete.
            clickable = selectedNotes.isNotEmpty()
            onItemClick = OneBookNotesActionCallback(3, this@OneBookNotesFragment)
        }.createView(binding.toolbarHolder)
        binding.toolbarHolder.addView(exportButton)
    }
}
