/*
 * Passes a one-argument event on to MainActivity, choosing the action by the kind fixed at
 * construction. Only kinds 0 and 3 read the argument, casting it to Int and to String, so a null
 * or another type there throws. Kinds with no branch of their own, such as 10 and 11, fall through
 * to a plain reload of the books.
 */
package com.mivavan.app.ui.main

/**
 * The bookshelf's one-argument callbacks, chosen by [kind]: 0 a swipe on the shelf (its
 * direction), 1 a change of the selection summary, 2 the back press while enabled, 3 the
 * RECREATE event, 5 notifyMain, 7 upConfig, 8 the "exit" button of the disabled-account dialog,
 * 9 bookshelfLayoutChanged, 10 upBookshelf and 11 the OK button of the sync result dialog.
 */
class MainDialogCallback(private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // A swipe to the right opens the left menu.
            0 -> if (value as Int > 0) MainMenuClickListener(activity, 2).onClick(null)
            // Entering or leaving selection mode changes the top bar buttons, so it is rebuilt.
            1 -> {
                activity.setupTitleBar()
                activity.buildBottomButtons()
            }
            2 -> activity.hideMenuFragment()
            3 -> activity.onRecreateEvent(value as String)
            // The safe call means nothing happens when no adapter is attached yet.
            5 -> activity.binding.recyclerView.adapter?.notifyDataSetChanged()
            7 -> activity.buildBottomButtons()
            8 -> activity.finish()
            // The grid/list mode or the column count changed, so the list is built again.
            9 -> {
                activity.initRecyclerView()
                activity.loadBooksData()
            }
            else -> activity.loadBooksData()
        }
    }
}
