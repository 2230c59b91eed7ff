/*
 * Dispatches the main screen's menu buttons by action code. The codes are: leave selection mode,
 * toggle select-all, show the left menu fragment, go up one category level, open the category and
 * tag screen, and exit search. Any other code shows the bookshelf settings dialog.
 */
package com.mivavan.app.ui.main

import android.content.Intent
import android.view.View
import com.mivavan.app.ui.bookcat.BookCatAndTagsActivity
import com.mivavan.app.ui.bookshelf.BookshelfSettingFragment
import com.mivavan.app.utils.showDialogFragment

class MainMenuClickListener(
    private val activity: MainActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.selectionModel.setSelectionEnabled(false)
                // A full rebind makes every row redraw for the new selection state.
                activity.selectionHelper.adapter.notifyDataSetChanged()
            }
            1 -> {
                val model = activity.selectionModel
                // Selects everything unless all items are already selected. An empty list counts
                // as not all selected, so it calls selectAll(true).
                val all = model.selectedItems.size == model.items.size && model.items.isNotEmpty()
                activity.selectionHelper.selectAll(!all)
            }
            2 -> {
                activity.menuFragment?.let { f ->
                    activity.binding.flLeftMenuContainer.visibility = View.VISIBLE
                    if (f.isHidden) {
                        activity.supportFragmentManager.beginTransaction().show(f).commit()
                    }
                    // Posting defers refresh until after the commit, which is applied
                    // asynchronously, has had a chance to run.
                    f.view?.post { f.refresh() }
                }
            }
            3 -> {
                // A default category returns to the root (an empty name). Any other named category
                // moves to its parent, or to the root when it has no parent. An empty name does
                // nothing.
                if (activity.currentCatName in MainActivity.DEFAULT_CATEGORIES) {
                    activity.currentCatName = ""
                    com.bumptech.glide.c.g0(activity, "curCatName", "")
                    activity.loadBooksData()
                    activity.setupTitleBar()
                } else if (!activity.currentCatName.isNullOrEmpty()) {
                    val parentName = activity.currentCat?.parentCatName ?: ""
                    activity.currentCatName = parentName
                    com.bumptech.glide.c.g0(activity, "curCatName", parentName)
                    activity.loadBooksData()
                    activity.setupTitleBar()
                }
            }
            4 -> {
                val intent = Intent(activity, BookCatAndTagsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
            5 -> activity.exitSearchMode()
            else -> {
                activity.showDialogFragment(BookshelfSettingFragment())
            }
        }
    }
}
