/*
 * The side menu panel over the bookshelf. onViewCreated wires each row to a
 * BookshelfMenuClickListener by action number and applies the theme colours. addScrim puts a
 * dimming view beneath the panel. slideOut animates the panel away, removes the scrim and finishes
 * with BookshelfRefreshRunnable kind 1. scrimView is the state shared by addScrim and slideOut: it
 * is set while the scrim exists and cleared once the panel has left.
 */
package com.mivavan.app.ui.main

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.iconfont.SifIcon
import app.iconfont.SummitIconFont
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.databinding.BookshelfMenuFragmentBinding
import com.mivavan.app.databinding.BookshelfMenuItemBinding
import com.mivavan.app.help.config.TtsConfig
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import functions.NoArgAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 书架左侧菜单：统计、导入、笔记、书签、会员、功能配置、版本、日夜、回收站、设置。
 * It slides in over the shelf with a dimming scrim and slides out on a left swipe or a tap on
 * the scrim.
 */
class BookshelfMenuFragment : Fragment(R.layout.bookshelf_menu_fragment) {

    val binding by viewBinding(BookshelfMenuFragmentBinding::bind)

    /** The dimming view behind the panel, added by [addScrim] while the menu is open. */
    var scrimView: View? = null

    /** Slide distance used while the panel has no view yet. */
    val fallbackWidth: Int
        get() = resources.displayMetrics.widthPixels

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The last argument is the action number that BookshelfMenuClickListener receives for that
        // row.
        setupItem(binding.importLayout, SifIcon.sif_add_doc, "导入", 1)
        setupItem(binding.menuItem4, SifIcon.sif_write, "我的笔记", 10)
        setupItem(binding.menuItem3, SifIcon.sif_favor, "我的书签", 11)
        setupItem(binding.menuItem5, SifIcon.sif_my, "会员中心", 5)
        setupItem(binding.menuItem1, SifIcon.sif_apps, "功能配置", 7)
        setupItem(binding.menuItem6, SifIcon.sif_info, "版本", 2)
        // Icons are glyphs of an icon font. The text is the glyph's character, and the typeface
        // set below makes it draw as an icon.
        binding.textView9.text = SifIcon.sif_delete.character.toString()
        binding.textView11.text = SifIcon.sif_settings.character.toString()
        binding.tvDayNight.text = if (TtsConfig.isNightMode) "\ueb01" else "\ue6a8"
        listOf(binding.textView9, binding.textView11, binding.tvDayNight).forEach { it.typeface = SummitIconFont.rawTypeface }
        binding.linearLayout5.setOnClickListener(BookshelfMenuClickListener(this, 3))
        binding.linearLayout4.setOnClickListener(BookshelfMenuClickListener(this, 4))
        binding.linearLayout6.setOnClickListener(BookshelfMenuClickListener(this, 6))
        // The statistics block (categories, books, reading time) opens the reading records.
        listOf(binding.linearLayout1, binding.linearLayout2, binding.linearLayout3).forEach { it.setOnClickListener(BookshelfMenuClickListener(this, 12)) }
        // A swipe to the left closes the panel.
        binding.root.listener = { direction -> if (direction < 0) slideOut() }
        // This runs last so that the recursive text colouring also reaches the icon texts set
        // above.
        applyThemeColors()
    }

    private fun setupItem(item: BookshelfMenuItemBinding, icon: SifIcon, title: String, action: Int) {
        item.tvIcon.typeface = SummitIconFont.rawTypeface
        item.tvIcon.text = icon.character.toString()
        item.tvTitle.text = title
        item.root.setOnClickListener(BookshelfMenuClickListener(this, action))
    }

    /** Plays the slide-in and reloads the counts; called each time the menu is shown. */
    fun refresh() {
        BookshelfRefreshRunnable(this, 2).run()
    }

    /** Shows the number of categories, of books and the total reading time. */
    fun refreshCounts() {
        // The view lifecycle scope cancels this coroutine when the view is destroyed, so it never
        // writes to a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val counts = withContext(Dispatchers.IO) {
                // Both counts are read together on the IO dispatcher, and the texts are then set
                // back on the main thread.
                appDb.bookCatDao.getAll().size to appDb.bookDao.getAllBookCount()
            }
            binding.textView1.text = counts.first.toString()
            binding.textView4.text = counts.second.toString()
            // The reading time is filled in after the two counts by CountRefreshLambda.
            CountRefreshLambda(this@BookshelfMenuFragment)()
        }
    }

    /** Puts a dimming view under the panel; tapping it closes the menu. */
    fun addScrim() {
        // Without a view or a ViewGroup parent there is nowhere to add the scrim, so the call does
        // nothing.
        val container = view?.parent as? ViewGroup ?: return
        val scrim = View(requireContext())
        scrim.setBackgroundColor(Color.BLACK)
        // The scrim starts fully transparent, and slideOut fades it back to 0.
        scrim.alpha = 0f
        scrim.setOnClickListener(BookshelfMenuClickListener(this, 0))
        // Index 0 places the scrim beneath every sibling, including the panel, so the panel stays
        // on top and taps outside it reach the scrim.
        container.addView(
            scrim, 0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        scrimView = scrim
    }

    /** Slides the panel out to the left, fades the scrim, then hides the menu. */
    fun slideOut() {
        // Falls back to the screen width when the view is missing or not laid out yet, that is,
        // when its width is 0.
        val width = view?.width?.takeIf { it > 0 } ?: fallbackWidth
        // The scrim fades even when the view is already gone, but the slide only runs when there
        // is a view.
        scrimView?.animate()?.alpha(0f)?.setDuration(250)?.start()
        val panel = view ?: return
        panel.animate().translationX(-width.toFloat()).setDuration(250).withEndAction {
            // Removal waits for the slide to end, so the scrim stays in place while the panel
            // moves.
            scrimView?.let { (it.parent as? ViewGroup)?.removeView(it) }
            scrimView = null
            BookshelfRefreshRunnable(this, 1).run()
        }.start()
    }

    /** Colours of the panel from the current theme settings. */
    fun applyThemeColors() {
        val context = requireContext()
        val bgColor = com.bumptech.glide.c.P(context, "bgColor", ContextCompat.getColor(context, R.color.white))
        val textColor = com.bumptech.glide.c.P(context, "textColor", ContextCompat.getColor(context, R.color.md_light_primary_text))
        binding.root.setBackgroundColor(bgColor)
        // applyTextColor walks the whole view tree depth-first and recolours every TextView in it.
        applyTextColor(binding.root, textColor)
    }

    private fun applyTextColor(view: View, color: Int) {
        if (view is TextView) view.setTextColor(color)
        if (view is ViewGroup) for (i in 0 until view.childCount) applyTextColor(view.getChildAt(i), color)
    }

    /**
     * Runs [action] once the membership check passes; otherwise MembershipCheckLambda opens the
     * member page.
     */
    fun checkMembershipThen(action: NoArgAction) {
        // The loading dialog is only built here, not shown. It is handed to MembershipCheckLambda.
        val tipDialog = QMUITipDialog.Builder(requireContext())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在验证会员...")
            .create()
        // This uses the fragment's own lifecycleScope, not the view's, so the check runs until the
        // fragment itself is destroyed.
        lifecycleScope.launch {
            MembershipCheckLambda(tipDialog, this@BookshelfMenuFragment) { action() }()
        }
    }
}
