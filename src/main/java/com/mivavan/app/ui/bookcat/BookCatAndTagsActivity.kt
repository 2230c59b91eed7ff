/*
 * Shows a tab strip linked to a ViewPager that BookCatPagerAdapter fills, with tab and back-button
 * colours taken from ReadBookConfig. Everything is wired once in onActivityCreated.
 */
package com.mivavan.app.ui.bookcat

import app.ui.click.ClickDispatcher
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.BookcatTagsActivityBinding
import com.mivavan.app.help.config.ReadBookConfig

class BookCatAndTagsActivity : BaseActivity<BookcatTagsActivityBinding>() {
    private lateinit var tabLayout: TabLayout

    override val binding by lazy { BookcatTagsActivityBinding.inflate(layoutInflater) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        tabLayout = binding.tabLayout
        tabLayout.setTabIndicatorFullWidth(false)
        tabLayout.setSelectedTabIndicatorColor(ReadBookConfig.highlightColor)
        // Unselected tabs use the menu text colour and the selected tab uses the highlight colour,
        // matching the indicator.
        tabLayout.setTabTextColors(
            ReadBookConfig.textColorInMenu,
            ReadBookConfig.highlightColor
        )

        binding.viewPager.adapter = BookCatPagerAdapter(this)
        // Tabs are built from the adapter's pages, so the adapter has to be set first.
        tabLayout.setupWithViewPager(binding.viewPager)
        tabLayout.tabGravity = TabLayout.GRAVITY_START

        binding.topBar.addLeftBackImageButton().apply {
            setColorFilter(ReadBookConfig.textColorInMenu)
            setOnClickListener(ClickDispatcher(this@BookCatAndTagsActivity, 17))
        }
    }
}
