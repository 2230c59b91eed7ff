/*
 * Handles a tap in a category's popup menu: position 0 moves the category, 1 opens the
 * add-category dialog for it, 2 renames it and 3 opens a delete sheet with three choices. Every
 * tap, at any position, ends by dismissing the popup held in popupRef. The delete choices run in
 * the fragment's lifecycle scope. The third choice first recycles the books of the whole subtree
 * through recycleBooks and then removes the category through DeleteCategory.
 */
package com.mivavan.app.ui.bookcat

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.mivavan.app.base.BaseViewModel.Companion.launchInViewModelScope
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import util.CloseUtils

/**
 * 分类管理菜单（移动/下级/改名/删除）的点击监听器：the category case of the shared popup listener
 * (ui.book.chapter.MultiActionItemClickListener, kind 2). [popupRef] holds the popup to close.
 */
class BookCatMenuClickListener(
    private val fragment: BookCatFragment,
    private val item: BookCat,
    private val popupRef: Ref.ObjectRef<QMUIPopup?>,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {
            // 0 = 移动 1 = 下级 2=改名 3 = 删除
            0 -> {
                // A fresh list replaces any earlier selection, so the move acts only on
                // this one category.
                fragment.selectedItems = ArrayList()
                fragment.selectedItems!!.add(item)

                // A new BookCatFragment is created in moving mode and given the selected
                // items as a parcelable list.
                val moveDialog = BookCatFragment::class.java.newInstance() as DialogFragment
                val args = Bundle().apply {
                    putBoolean("isMoving", true)
                    putParcelableArrayList("selectItems", fragment.selectedItems)
                }
                moveDialog.arguments = args
                // The dialog is shown in the child fragment manager, so it belongs to this
                // fragment rather than to the activity.
                moveDialog.show(fragment.childFragmentManager, BookCatFragment::class.simpleName)
            }
            1 -> {
                fragment.showAddCategoryDialog(item)
            }
            2 -> {
                val dialog = LightEditDialog.createInputDialog(
                    title = "分类改名",
                    text = item.catName,
                    hint = "请输入新分类名",
                    callback = BookCatNameAction(item, fragment),
                )
                // The rename itself is done by BookCatNameAction, which receives both the category
                // and the fragment.
                dialog.show(fragment.childFragmentManager, "renameCategoryDialog")
            }
            3 -> {
                val builder = QMUIBottomSheet.BottomListSheetBuilder(fragment.requireContext())
                builder.setGravityCenter(true)
                    .setSkinManager(QMUISkinManager.defaultInstance(fragment.requireContext()))
                    .setTitle("删除分类")
                    .setAddCancelBtn(true)
                    .setAllowDrag(true)
                    .setOnSheetItemClickListener { sheet, _, which, _ ->
                        sheet.dismiss()
                        // The value of which follows the order of the addItem calls below: 0 keeps
                        // subcategories and files, 1 deletes the subcategories but keeps the
                        // files, and 2 deletes both.
                        fragment.lifecycleScope.launch {
                            when (which) {
                                0 -> DeleteGroupAction(fragment, item).run()
                                1 -> ModifyGroupAction(fragment, item).run()
                                else -> fragment.viewModel.launchInViewModelScope {
                                    // The books of the whole subtree go to the recycle bin first.
                                    recycleBooks(item.catName)
                                    // This call comes after the recycling because recycleBooks
                                    // finds the subcategories by name in the database, so they
                                    // must still exist while it runs.
                                    DeleteCategory.deleteCategory(item)
                                }
                            }
                        }
                    }
                    .addItem("保留下级分类和文件")
                    .addItem("删除下级分类（保留文件）")
                    .addItem("删除下级分类（删除文件）")
                    .build()
                    .apply {
                        // Near-zero dim keeps the content behind the sheet visible. The
                        // window can be null before attachment, so it is only touched when
                        // present.
                        window?.also { window ->
                            val layoutParams = window.attributes
                            layoutParams.dimAmount = 0.01f
                            window.attributes = layoutParams
                        }
                    }
                    .show()
            }
        }
        // This runs after every branch, including a position outside 0..3. A null element is
        // skipped.
        popupRef.element?.dismiss()
    }

    /**
     * Works depth-first: the books of all subcategories are recycled before this category's own
     * books.
     */
    private fun recycleBooks(catName: String) {
        appDb.bookCatDao.getSubCatsByCatName(catName).forEach { recycleBooks(it.catName) }
        // The ?. skips a null book list from the DAO, so a category with no books and no
        // subcategories does nothing.
        appDb.bookDao.getBooksByCatName(catName)?.forEach { CloseUtils.recycle(it) }
    }
}
