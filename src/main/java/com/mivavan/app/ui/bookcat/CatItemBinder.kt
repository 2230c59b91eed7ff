/*
 * Binds rows from fragment state read at every bind: curCatName for highlighting, isReordering for
 * the expand button, countBooks and expandedCatNames for category rows, while special rows query
 * the book table directly. The search header sends editor and cancel events back into the
 * fragment, category rows send expand clicks and edit-menu choices to fragment methods, and
 * special rows only display.
 */
package com.mivavan.app.ui.bookcat

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.drake.brv.BindingAdapter
import com.mikepenz.iconics.IconicsDrawable
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.ui.ali.ClickHandler
import com.mivavan.app.utils.ViewUtils
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.databinding.BookshelfCatItemBinding
import com.mivavan.app.databinding.CommonSearchHeaderBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import android.view.View
import android.widget.ArrayAdapter
import kotlin.jvm.internal.Ref
import com.mivavan.app.ui.book.read.ReadBookActivity
import app.iconfont.SifIcon
import theme.ThemeColors

/**
 * Callback for the bookshelf category list.
 * Mode 0 receives a text and opens the add-category dialog; any other mode binds list items:
 * EmptyStub (search header), BookCat (category), and SpecialCategoryItem (special).
 */
class CatItemBinder(
  private val fragment: BookCatFragment,
  private val mode: Int,
) : (Any) -> Unit {

  /**
   * A mode-0 callback given anything but a String, or another mode given anything but a
   * BindingViewHolder, fails with a ClassCastException.
   */
  override fun invoke(arg: Any) {
    when (mode) {
      0 -> onText(arg as String)
      else -> onBind(arg as BindingAdapter.BindingViewHolder)
    }
  }

  private fun onText(text: String) {
    fragment.showAddCategoryDialog(null)
  }

  /**
   * The model's type picks the branch; a model of any other type, or null, leaves the row as it
   * is.
   */
  private fun onBind(holder: BindingAdapter.BindingViewHolder) {
    val context = holder.context
    val item = holder.getModel<Any?>()

    when (item) {
      is EmptyStub -> {
        val binding = holder.getBinding<CommonSearchHeaderBinding>()

        // 设置圆角
        val searchContainer = binding.searchContainer
        // The 20 dp radius is converted to pixels for the screen density before it is applied.
        searchContainer.radius = QMUIDisplayHelper.dp2px(context, 20)
        val containerContext = fragment.requireContext()
        // The background colour comes from c.P, called with the name bgColorSecondary and the
        // light primary text colour as its third argument.
        searchContainer.setBackgroundColor(
          com.bumptech.glide.c.P(
            containerContext, "bgColorSecondary",
            ContextCompat.getColor(containerContext, R.color.md_light_primary_text),
          ),
        )

        // 设置搜索按钮样式
        val iconContext = fragment.requireContext()
        val searchIcon = SifIcon.sif_search
        val colorContext = fragment.requireContext()
        // Inside the reading screen the icon uses ReadBookConfig.infoColor; elsewhere the colour
        // comes from c.P, with white as the third argument.
        val infoColor = if (colorContext is ReadBookActivity) {
          ReadBookConfig.infoColor
        } else {
          com.bumptech.glide.c.P(
            colorContext, "infoColor",
            ContextCompat.getColor(colorContext, R.color.white),
          )
        }
        val searchDrawable = IconicsDrawable(iconContext, searchIcon)
        // Invalidation is off while colour and size are set, so the setters do not each trigger a
        // redraw; the drawable is invalidated after it is switched back on.
        searchDrawable.invalidationEnabled = false
        searchDrawable.colorInt = infoColor
        searchDrawable.sizeDp = 16
        searchDrawable.invalidationEnabled = true
        searchDrawable.invalidateSelf()
        searchDrawable.invalidateSelf()
        binding.searchButton.setImageDrawable(searchDrawable)

        // 隐藏排序按钮（书籍分类不需要）
        binding.sortButton.isGone = true

        // 设置搜索框提示语
        binding.searchEditText.setHint("搜索分类")

        // 设置搜索监听
        binding.searchEditText.setOnEditorActionListener(
          SearchEditorActionListener(fragment, binding),
        )

        // 设置取消按钮
        binding.cancelText.setOnClickListener(ClickHandler(16, binding, fragment))
      }

      is BookCat -> {
        val binding = holder.getBinding<BookshelfCatItemBinding>()
        val editIcon = binding.editIcon
        val countText = binding.countText
        val groupNameText = binding.groupNameText
        val expandButton = binding.expandButton
        val container = binding.container

        // 设置底部分隔线
        val paddingLeft = com.mivavan.app.utils.DisplayUtils.dpToPx(15f).toInt()
        val paddingRight = com.mivavan.app.utils.DisplayUtils.dpToPx(15f).toInt()
        container.onlyShowBottomDivider(
          paddingLeft, paddingRight, 1,
          ThemeColors.separatorColor(fragment.requireContext()),
        )

        // 设置分类名称
        val bookCat = item as BookCat
        groupNameText.text = bookCat.catName

        // 设置书籍数量
        val count = fragment.countBooks(bookCat)
        countText.text = count.toString()

        // 显示编辑按钮
        editIcon.isVisible = true

        // 高亮显示当前分类
        if (bookCat.catName == fragment.curCatName) {
          // The match is by name only; rows that do not match get the theme text and info colours,
          // which also overwrites a highlight left on a reused view.
          groupNameText.setTextColor(ReadBookConfig.highlightColor)
          countText.setTextColor(ReadBookConfig.highlightColor)
        } else {
          groupNameText.setTextColor(ThemeColors.textColor(fragment.requireContext()))
          countText.setTextColor(ThemeColors.infoColor(fragment.requireContext()))
        }

        // 根据层级设置缩进
        val layoutParams = expandButton.layoutParams as ViewGroup.MarginLayoutParams
        // Margin is 20 dp per level minus 10, then converted to pixels: depth 1 gives 10 dp, depth
        // 2 gives 30 dp.
        layoutParams.leftMargin = QMUIDisplayHelper.dpToPx(bookCat.itemDepth * 20 - 10)
        expandButton.layoutParams = layoutParams

        // 设置展开/折叠按钮（排序模式下隐藏）
        if (fragment.isReordering) {
          // While the fragment is reordering, the toggle is hidden and neither a click listener
          // nor an icon is set.
          expandButton.isGone = true
        } else {
          expandButton.isVisible = true
          // An expanded category is collapsed through the fragment; a collapsed one is expanded by
          // the adapter holder, and its name is added to the fragment's expandedCatNames.
          expandButton.setOnClickListener {
            if (bookCat.itemExpand) {
              fragment.collapseCategory(bookCat)
            } else {
              holder.expandOrCollapse()
              fragment.expandedCatNames.add(bookCat.catName)
            }
          }
          // The icon shows itemExpand as it was at bind time: down when expanded, right when
          // collapsed.
          val buttonIcon = if (bookCat.itemExpand) SifIcon.sif_down2 else SifIcon.sif_right
          val buttonColor = ThemeColors.textColor(context)
          val buttonDrawable = IconicsDrawable(context, buttonIcon)
          buttonDrawable.invalidationEnabled = false
          buttonDrawable.colorInt = buttonColor
          buttonDrawable.sizeDp = 12
          buttonDrawable.invalidationEnabled = true
          buttonDrawable.invalidateSelf()
          buttonDrawable.invalidateSelf()
          expandButton.setImageDrawable(buttonDrawable)
        }

        // 设置编辑按钮点击
        editIcon.setOnClickListener { view ->
          // 0 = 移动 1 = 下级 2 = 改名 3 = 删除
          val popupRef = Ref.ObjectRef<QMUIPopup?>()
          // The menu listener is built before the popup exists, so it receives the holder while it
          // is empty; its element is then set to the popup that show returns, anchored to the
          // tapped edit icon.
          popupRef.element = QMUIPopups.listPopup(
            context,
            QMUIDisplayHelper.dp2px(context, 120),
            QMUIDisplayHelper.dp2px(context, 200),
            ArrayAdapter(context, R.layout.item_text, listOf("移动", "下级", "改名", "删除")),
            BookCatMenuClickListener(fragment, bookCat, popupRef),
          ).show(view)
        }
      }

      is SpecialCategoryItem -> {
        // Special rows reuse the category item binding but have no expand or edit controls.
        val binding = holder.getBinding<BookshelfCatItemBinding>()
        val countText = binding.countText
        val groupNameText = binding.groupNameText
        val container = binding.container

        // 设置底部分隔线
        val paddingLeft = com.mivavan.app.utils.DisplayUtils.dpToPx(15f).toInt()
        val paddingRight = com.mivavan.app.utils.DisplayUtils.dpToPx(15f).toInt()
        container.onlyShowBottomDivider(
          paddingLeft, paddingRight, 1,
          ThemeColors.separatorColor(fragment.requireContext()),
        )

        // 设置名称
        val specialItem = item as SpecialCategoryItem

        val itemName = specialItem.name
        groupNameText.text = itemName

        // 设置书籍数量
        val count = when (specialItem.type) {
          // This when is an expression with no else, so it compiles only while its four branches
          // cover every CatFilterType; each count is queried on every bind.
          CatFilterType.ALL -> appDb.bookDao.getAllBookCount()
          CatFilterType.UNCATEGORIZED -> appDb.bookDao.getUncategorizedBooksCount()
          CatFilterType.RECENT_READ -> appDb.bookDao.getRecentReadBooksCount()
          CatFilterType.RECENT_DOWNLOAD -> appDb.bookDao.getRecentDownloadBooksCount()
        }
        countText.text = count.toString()

        // 特殊分类：隐藏展开按钮和编辑按钮
        binding.expandButton.isGone = true
        // Category rows use the same binding and show the edit icon, so both controls are hidden
        // here on every special bind.
        binding.editIcon.isGone = true

        // 高亮显示当前分类
        if (fragment.curCatName == itemName) {
          groupNameText.setTextColor(ReadBookConfig.highlightColor)
          countText.setTextColor(ReadBookConfig.highlightColor)
        } else {
          groupNameText.setTextColor(ThemeColors.textColor(fragment.requireContext()))
          countText.setTextColor(ThemeColors.infoColor(fragment.requireContext()))
        }
      }
    }
  }
}
