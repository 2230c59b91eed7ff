/*
 * Runs one of three bookshelf-menu actions chosen by the action code: 0 opens the channel config
 * dialog keyed "bookshelf", 1 asks MainActivity to hide the menu fragment, and any other code
 * refreshes counts, then slides the fragment in from the left while fading its scrim to 0.6 alpha.
 */
package com.mivavan.app.ui.main

import com.mivavan.app.ui.book.read.config.ChannelConfigDialog

/**
 * 书架菜单侧栏的动作：打开频道配置对话框、隐藏菜单，或播放侧栏与遮罩的进入动画。
 */
class BookshelfRefreshRunnable @JvmOverloads constructor(
    private val fragment: BookshelfMenuFragment,
    private val action: Int,
) : Runnable {

    override fun run() {
        when (action) {
            ACTION_STYLE_DIALOG -> {
                // Both the dialog and hide actions silently do nothing when the fragment is
                // detached or its activity is not MainActivity.
                val activity: MainActivity? = fragment.activity as? MainActivity
                if (activity != null) {
                    val dialog = ChannelConfigDialog("bookshelf")
                    dialog.show(activity.supportFragmentManager, "ChannelConfigDialog")
                }
            }
            ACTION_SEARCH_ACTIVITY -> {
                val activity = fragment.activity as? MainActivity
                activity?.hideMenuFragment()
            }
            else -> {
                fragment.refreshCounts()
                if (fragment.scrimView == null) {
                    fragment.addScrim()
                }
                // fallbackWidth is used only when the view is null; a 1080-wide view starts at
                // translationX -1080 and slides to 0 in 250 ms, in step with the scrim fade.
                val parentWidth = fragment.view?.width?.toFloat() ?: fragment.fallbackWidth.toFloat()
                val startTranslation = -parentWidth
                fragment.view?.translationX = startTranslation
                fragment.view?.animate()
                    ?.translationX(0f)
                    ?.setDuration(250)
                    ?.start()
                fragment.scrimView?.animate()
                    ?.alpha(0.6f)
                    ?.setDuration(250)
                    ?.start()
            }
        }
    }

    private val ACTION_STYLE_DIALOG = 0
    private val ACTION_SEARCH_ACTIVITY = 1
}
