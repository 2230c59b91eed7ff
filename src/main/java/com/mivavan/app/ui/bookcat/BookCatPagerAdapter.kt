/*
 * Supplies the three pages of BookCatAndTagsActivity's pager, BookCatFragment, AuthorFragment and
 * TagFragment, each titled from a string resource.
 */
package com.mivavan.app.ui.bookcat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.mivavan.app.R

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; the others stay
 * started.
 */
class BookCatPagerAdapter(private val activity: BookCatAndTagsActivity) :
    FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 3

    /**
     * FragmentPagerAdapter calls getItem only when no fragment for that position exists yet, so it
     * must return a new instance.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> BookCatFragment()
        1 -> AuthorFragment()
        2 -> TagFragment()
        3 -> BookCatFragment()
        else -> BookCatFragment()
    }

    override fun getPageTitle(position: Int) = when (position) {
        0 -> activity.getString(R.string.FENLEI)
        1 -> activity.getString(R.string.ZUOZHE)
        2 -> activity.getString(R.string.BIAOQIAN)
        3 -> activity.getString(R.string.SHAIXUAN)
        else -> activity.getString(R.string.WENJIANJIA)
    }
}
