/*
 * Shows book categories as an indented, expandable tree in a bottom-sheet list, with one empty
 * header row and a bottom bar of add, sort and refresh buttons. Category data comes from
 * BookCatViewModel through an InitBookCatObserver started in the fragment's lifecycleScope, and
 * each list is handed to BookCatLoadSuspend together with two shared flag objects. Expansion is
 * tracked both on each BookCat's itemExpand and in expandedCatNames, which collapseCategory and
 * the add dialog keep in step. New categories are written straight to the DAO and the view model
 * is then asked to reload.
 */
package com.mivavan.app.ui.bookcat

import app.ui.click.ClickDispatcher
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.ui.bookshelf.BookshelfCatTagFragment
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.databinding.BookcatFragmentBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import org.jsoup.parser.Parser
import com.mivavan.app.utils.showFragmentToast
import dialogs.CloseUtils
import app.iconfont.SifIcon
import kotlinx.coroutines.launch
import app.ui.overlay.BottomMenuItem
import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Ref
import by.kirich1409.viewbindingdelegate.viewBinding

@StabilityInferred(parameters = 0)
class BookCatFragment :
    BaseDialogFragment(R.layout.bookcat_fragment, false) {

    val binding by viewBinding(BookcatFragmentBinding::bind)
    val items = arrayListOf<Any>()
    val viewModel by viewModels<BookCatViewModel>()
    /**
     * Set from the "isMoving" argument; when true the move bar is shown.
     */
    var isMoving: Boolean = false
    var selectedItems: ArrayList<Parcelable>? = null
    val catsById = linkedMapOf<Long, BookCat>()
    /**
     * Names of the categories currently expanded; collapsing a category drops its own name and
     * those of every removed descendant.
     */
    val expandedCatNames = linkedSetOf<String>()
    var curCatName: String? = null
    /**
     * Flipped by the sort button, which then rebinds every row.
     */
    var isReordering = false
    val handler = Handler(Looper.getMainLooper())
    /**
     * Held in a Ref rather than a plain Boolean so that BookCatLoadSuspend receives the same
     * mutable object on every emission; it starts as true.
     */
    private val isFirstLoad = Ref.BooleanRef().apply { element = true }
    /**
     * Set to true in onFragmentCreated only when a non-empty category name was saved.
     */
    private val needExpandToHighlight = Ref.BooleanRef()

    /** Shows the categories of one emission of the view model's list. */
    fun applyCategoryData(list: List<BookCat>, keyword: String) {
        BookCatLoadSuspend(isFirstLoad, this, list, needExpandToHighlight)
    }

    /** Scrolls to the category row named [catName]. */
    fun navigateToCategory(catName: String) {
        val adapter = binding.recyclerView.bindingAdapter
        // Runs 100 ms later on the list's own queue; the adapter's header count is passed along
        // with the target name.
        binding.recyclerView.postDelayed(ScrollToCatRunnable(adapter, adapter.headerCount, this, catName, 0), 100L)
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {

        isMoving = arguments?.getBoolean("isMoving") ?: false
        selectedItems = arguments?.getParcelableArrayList("selectItems")
        val sp = c.I(requireContext())
        // A saved empty string becomes null, so needExpandToHighlight below is false when no
        // category name was stored.
        curCatName = sp.getString("curCatName", "")!!.takeIf { it.isNotEmpty() }
        needExpandToHighlight.element = curCatName != null

        if (isMoving) {
            binding.moveBar.visibility = View.VISIBLE
        }

        val config = ReadBookConfig
        config.bgColorInMenu

        // 确保 RecyclerView 左右有 padding（单位 px）
        binding.recyclerView.let {
            // Adds 16 dp on both sides and keeps the existing top and bottom padding;
            // clipToPadding false lets rows scroll through the padded area.
            it.setPadding(
                QMUIDisplayHelper.dpToPx(16),
                it.paddingTop,
                QMUIDisplayHelper.dpToPx(16),
                it.paddingBottom
            )
            it.clipToPadding = false
        }

        binding.recyclerView.linear()
        // The items list itself becomes the adapter's models.
        binding.recyclerView.setup(BookCatListSetup(this, 0)).models = items

        // Exactly one header is added, so model index i sits at adapter position i + 1.
        binding.recyclerView.bindingAdapter.addHeader(EmptyStub())
        lifecycleScope.launch {
            InitBookCatObserver(this@BookCatFragment).observe(this)
        }
        binding.menuBar.visibility = View.VISIBLE
        binding.menuBar.removeAllViews()// 清除旧按钮（防止重复添加）
        // Inside the reading screen, the reading config's content color is used; elsewhere the
        // color comes from c.P with white as the fallback.
        val textColor = if (requireContext() is ReadBookActivity) config.contentColor else c.P(requireContext(), "textColor", ContextCompat.getColor(requireContext(), R.color.white))

        val normalColor = textColor
        val pressedColor = textColor
        //添加按钮
        val addBtn = BottomMenuItem(requireContext()).apply {
            setTitle("添加")
            setIcon(SifIcon.sif_add)
            this.iconColor = normalColor
            this.textColor = pressedColor
            // A null parent makes this a top-level category at depth 0.
            onItemClick = {
                showAddCategoryDialog(null)
            }
        }.createView(binding.menuBar)
        binding.menuBar.addView(addBtn)
        //排序按钮
        val reorderBtn = BottomMenuItem(requireContext()).apply {
            setTitle("排序")
            setIcon(SifIcon.sif_row_height)
            this.iconColor = normalColor
            this.textColor = pressedColor
        }.createView(binding.menuBar)
        reorderBtn.setOnClickListener {
            isReordering = !isReordering
            binding.recyclerView.bindingAdapter.notifyDataSetChanged()
        }
        binding.menuBar.addView(reorderBtn)
        //刷新按钮
        val refreshBtn = BottomMenuItem(requireContext()).apply {
            setTitle("刷新")
            setIcon(SifIcon.sif_refresh)
            this.iconColor = normalColor
            this.textColor = pressedColor
        }.createView(binding.menuBar)
        refreshBtn.setOnClickListener(ClickDispatcher(this, 18))
        binding.menuBar.addView(refreshBtn)
    }

    fun showAddCategoryDialog(parent: BookCat?) {
        // With a parent, the title names it, for example "为小说添加下级分类".
        val title = if (parent != null) "为${parent.catName}添加下级分类" else "添加分类"
        val dialog = LightEditDialog.createInputDialog(
            title = title,
            text = "",
            hint = "请输入分类名",
            callback = { str ->
                var parentId = parent?.catId ?: -1
                var catId = 0L
                // 如果有上一级，捕获到该节点ID
                if (str.isNotEmpty()) {
                    // Empty input leaves catId at 0, so the check below rejects it with a toast; a
                    // DAO result of zero or below is rejected the same way.
                    catId = appDb.bookCatDao.getUnusedId()
                }
                if (catId <= 0){
                    showFragmentToast("添加分类失败")
                    return@createInputDialog
                }
                val newNode = BookCat(
                    catId = catId,
                    catName = Parser.unescapeEntities(str, true),
                    orderId = 0,
                    bookCount = 0,
                    parentCatName = parent?.catName,
                ).apply {
                    // One level deeper than the parent: a child of a depth-1 category gets depth
                    // 2.
                    itemDepth = if (parent != null) parent.itemDepth + 1 else 0
                    // 继承父级的展开状态
                    itemExpand = if (parent != null) expandedCatNames.contains(parent.catName) else false
                }
                appDb.bookCatDao.insert(newNode)
                // 刷新 UI
                viewModel.loadBookCat()
            }
        )
        dialog.show(childFragmentManager, "addCategoryDialog")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            // 1. 设置背景透明
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 2. 取消系统默认边距
            window.decorView.setPadding(0, 0, 0, 0)

            // 3. 调整弹窗位置和背景暗度
            val params = window.attributes
            params.dimAmount = 0.5f
            // Anchors the dialog window to the bottom of the screen.
            params.gravity = Gravity.BOTTOM
            window.attributes = params
            CloseUtils.setBackgroundDim(this, 0.7f)
        }
    }
    // -----------------------------------------------------------
// ★ 核心辅助逻辑 (BookCat 业务实现)
// -----------------------------------------------------------

    /** 递归统计分类及其子分类的书籍总数 */
    fun countBooks(cat: BookCat): Int {
        // Starts from this category's own count and recursively adds each subcategory's total; a
        // category with 3 books and two leaf subcategories holding 2 and 1 yields 6.
        var count = cat.bookCount
        val subCats = appDb.bookCatDao.getSubCatsByCatName(cat.catName)
        subCats.forEach { sub ->
            val fresh = catsById[sub.catId] ?: sub
            count += countBooks(fresh)
        }
        return count
    }

    fun collapseCategory(cat: BookCat) {
        val rv = binding.recyclerView
        val adapter = rv.bindingAdapter
        // Works on a copy, and the result is assigned back to the adapter at the end.
        val allItems = (adapter.models ?: return).toMutableList()
        val parentIndex = allItems.indexOfFirst { it is BookCat && it.catId == cat.catId }
        if (parentIndex < 0) return
        val toRemove = mutableListOf<Any>()
        val parentDepth = cat.itemDepth
        // Descendants are the contiguous rows after the parent that are deeper than it; the scan
        // stops at the first BookCat at the parent's depth or shallower. With the parent at depth
        // 0 and following depths 1, 2, 1, 0, the first three are removed. Rows that are not
        // BookCat are skipped without stopping the scan.
        for (i in parentIndex + 1 until allItems.size) {
            val item = allItems[i]
            if (item !is BookCat) continue
            if (item.itemDepth > parentDepth) {
                toRemove.add(item)
                expandedCatNames.remove(item.catName)
            } else {
                break
            }
        }
        allItems.removeAll(toRemove)
        cat.itemExpand = false
        expandedCatNames.remove(cat.catName)
        // Assigning the models is what refreshes the shown list.
        adapter.models = allItems
    }

    /** 关闭所在的上级弹窗、自身弹窗或宿主页面 */
    fun dismissOrFinish() {
        // Tries in order: the enclosing BookshelfCatTagFragment, this fragment's own dialog, then
        // the hosting BookCatAndTagsActivity.
        val fragment = parentFragment as? BookshelfCatTagFragment
        if (fragment != null) {
            fragment.dismiss()
            return
        }
        if (dialog != null) {
            dismiss()
            return
        }
        (activity as? BookCatAndTagsActivity)?.finish()
    }

    /**
     * Walks the breadcrumb from index onward, expanding each named category that is collapsed, and
     * runs callback once, after the last level.
     */
    fun expandParentsThen(breadcrumb: List<String>, index: Int, callback: () -> Unit) {
        if (index >= breadcrumb.size) { callback(); return }
        val targetName = breadcrumb[index]
        val rv = binding.recyclerView
        val adapter = rv.bindingAdapter
        val headerCount = adapter.headers.size

        // When the adapter has no models, the remaining levels are skipped and callback runs at
        // once.
        val foundIndex = adapter.models?.indexOfFirst { it is BookCat && it.catName == targetName } ?: run {
            callback(); return
        }
        if (foundIndex < 0) {
            // 未找到该层，继续处理下一级
            expandParentsThen(breadcrumb, index + 1, callback)
            return
        }

        val cat = adapter.models!![foundIndex] as BookCat
        if (!cat.itemExpand) {
            // Converts the model index to an adapter position by adding the header count: model 4
            // with one header is position 5.
            adapter.expandOrCollapse(foundIndex + headerCount)
            // 给 50ms 动画渲染时间，然后继续展开下一层
            rv.postDelayed({
                expandParentsThen(breadcrumb, index + 1, callback)
            }, 50)
        } else {
            // 已经展开，直接处理下一级
            expandParentsThen(breadcrumb, index + 1, callback)
        }
    }
}
