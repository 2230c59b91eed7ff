/*
 * Hosts a pager of chapter and notes pages with tabs, all coloured from ReadBookConfig. The
 * binding is inflated lazily the first time it is read. onActivityCreated runs
 * ChapterAndNotesRunnable, styles the tabs, attaches the adapter and then links the tabs to the
 * pager. It opens the page named by the "tab_index" extra when that index is valid, adds a back
 * button handled by ClickDispatcher, and colours the system bars. A static helper tints a whole
 * view tree.
 */
package com.mivavan.app.ui.book.chapter

import app.ui.click.ClickDispatcher
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.ChapterNoteActivityBinding
import com.mivavan.app.help.config.ReadBookConfig

class ChapterAndNotesActivity :
    BaseActivity<ChapterNoteActivityBinding>(0) {

    /**
     * The synchronized lazy inflates the layout once, and every read of binding gets that same
     * instance.
     */
    private val bindingDelegate: Lazy<ChapterNoteActivityBinding> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ChapterNoteActivityBinding.inflate(layoutInflater) }

    override val binding: ChapterNoteActivityBinding
        get() = bindingDelegate.value

    lateinit var tabLayout: TabLayout

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // When called on the UI thread, runOnUiThread runs the runnable at once, so it runs before
        // the tab setup below.
        runOnUiThread(ChapterAndNotesRunnable(this, 0))

        tabLayout = binding.tabLayout
        tabLayout.setTabIndicatorFullWidth(false)
        tabLayout.setSelectedTabIndicatorColor(ReadBookConfig.highlightColor)
        tabLayout.setTabTextColors(ReadBookConfig.textColorInMenu, ReadBookConfig.highlightColor)

        val adapter = ChapterNotesPagerAdapter(supportFragmentManager, 1, 0)
        binding.viewPager.setAdapter(adapter)
        // The tabs are built from the adapter's pages, so the adapter must be set before this
        // call.
        tabLayout.setupWithViewPager(binding.viewPager)
        tabLayout.setTabGravity(TabLayout.GRAVITY_START)

        val tabIndex = intent.getIntExtra("tab_index", 0)
        // Out-of-range values are ignored and the pager stays on page 0. With 2 pages, a tab_index
        // of 2 or -1 is skipped, and a missing adapter counts as 0 pages.
        if ((binding.viewPager.getAdapter()?.getCount() ?: 0) > tabIndex && tabIndex >= 0) {
            binding.viewPager.setCurrentItem(tabIndex)
        }

        val backButton : QMUIAlphaImageButton = binding.topBar.addLeftBackImageButton()
        backButton.setColorFilter(ReadBookConfig.textColorInMenu)
        backButton.setOnClickListener(ClickDispatcher(this, 11))

        val bgColorStart = ReadBookConfig.bgColorInMenu
        window.statusBarColor = ReadBookConfig.bgColorInMenu
        // The status bar and the navigation bar both get the same menu background colour.
        window.navigationBarColor = bgColorStart
    }

    companion object {
        @JvmStatic
        fun applyColorToChildren(group: ViewGroup, color: Int) {
            val count = group.childCount
            for (i in 0 until count) {
                val child = group.getChildAt(i)
                when (child) {
                    is TextView -> child.setTextColor(color)
                    is ImageView -> child.setColorFilter(color)
                    is ViewGroup -> applyColorToChildren(child, color)
                }
            }
        }
    }
}
