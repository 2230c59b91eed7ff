/*
 * Turns a click on a bookshelf menu control into one of several actions, chosen by the integer
 * action code fixed at construction. The actions are an import popup, activity or fragment-page
 * launches, a day/night switch, a delayed shelf refresh, or sliding the menu out. Every branch
 * works through the menuFragment it was given: its context, binding views and host activity. The
 * listener therefore only makes sense while that fragment is attached and has a view.
 */
package com.mivavan.app.ui.main

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import appinfo.AppInfo
import com.mikepenz.iconics.IconicsDrawable
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.mivavan.app.help.config.ThemeConfig
import com.mivavan.app.help.config.TtsConfig
import com.mivavan.app.ui.book.mark.BooksWithMarkFragment
import com.mivavan.app.ui.book.note.BooksWithNoteFragment
import com.mivavan.app.ui.book.recycle.RecycleBinActivity
import com.mivavan.app.ui.bookshelf.SystemSettingFragment
import com.mivavan.app.ui.file.MathFunction
import com.mivavan.app.ui.my.MemberActivity
import com.mivavan.app.ui.stats.ReadStatsFragment
import com.mivavan.app.utils.showFragmentToast
import helpers.icon
import app.iconfont.SifIcon
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup
import kotlin.jvm.internal.Ref
import landau.sweb.SummitWebActivity
import theme.ThemeColors

class BookshelfMenuClickListener(
    private val menuFragment: BookshelfMenuFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Code 0 slides the menu out and 8 does nothing. Code 11, and any value not listed,
        // negative ones included, falls to the else branch and opens the bookmarks page.
        when (action) {
            1 -> {
                // The item listener is created before listPopup returns, so it reaches the popup
                // through this holder. The element is filled in by the assignment below and read
                // only when an item is clicked.
                val dismissPopup = Ref.ObjectRef<QMUIPopup>()
                val options = arrayOf("本地导入", "百度网盘", "阿里云盘", "115网盘")
                val icons = arrayOf<IconicsDrawable>(
                    icon(menuFragment.requireContext(), SifIcon.sif_add_doc, ThemeColors.textColor(menuFragment.requireContext())),
                    icon(menuFragment.requireContext(), SifIcon.sif_baidu, ThemeColors.textColor(menuFragment.requireContext())),
                    icon(menuFragment.requireContext(), SifIcon.sif_aliyunpan, ThemeColors.textColor(menuFragment.requireContext())),
                    icon(menuFragment.requireContext(), SifIcon.sif_oneonefive, ThemeColors.textColor(menuFragment.requireContext()))
                )
                // Builds a 120 by 220 dp list popup of four import options shown under the import
                // layout. Whichever item is picked, it only shows a coming-soon toast and closes
                // the popup.
                dismissPopup.element =
                    QMUIPopups.listPopup(
                            menuFragment.context,
                            QMUIDisplayHelper.dp2px(menuFragment.context, 120),
                            QMUIDisplayHelper.dp2px(menuFragment.context, 220),
                            MenuItemAdapter(menuFragment.requireContext(), options, icons, 0),
                            AdapterView.OnItemClickListener { _, _, _, _ ->
                                menuFragment.showFragmentToast("即将上线")
                                dismissPopup.element?.dismiss()
                            }
                        )
                        .animStyle(QMUINormalPopup.ANIM_GROW_FROM_CENTER)
                        .preferredDirection(QMUINormalPopup.DIRECTION_BOTTOM)
                        .shadow(false)
                        .dimAmount(0.3f)
                        .arrow(false)
                        .offsetYIfBottom(0)
                        .bgColor(ThemeColors.secondaryBackgroundColor(menuFragment.requireContext()))
                        .show(menuFragment.binding.importLayout.root)
            }

            2 -> {
                // The web page address carries the app's current version name as a query parameter
                // and reaches SummitWebActivity under the url extra.
                val appVer = "https://app.example/android?v=${AppInfo.get().versionName}"
                menuFragment.startActivity(
                    Intent(menuFragment.activity, SummitWebActivity::class.java).apply {
                        putExtra("url", appVer)
                    }
                )
            }
            3 -> {
                menuFragment.startActivity(Intent(menuFragment.requireContext(), RecycleBinActivity::class.java))
            }
            4 -> {
                // Order matters here. The theme is toggled and colours reapplied first, and only
                // then is the night flag read, so the label glyph is picked after the switch.
                ThemeConfig.toggleDayNight(menuFragment.requireContext())
                menuFragment.applyThemeColors()
                val icon = if (TtsConfig.isNightMode) "\ueb01" else "\ue6a8"
                menuFragment.binding.tvDayNight.text = icon
            }
            5 -> {
                menuFragment.startActivity(Intent(menuFragment.requireContext(), MemberActivity::class.java))
            }
            6 -> {
                // The host is cast straight to MainActivity, so this branch, like the notes, stats
                // and bookmarks branches, expects that host.
                MathFunction.startFragmentActivity(menuFragment.activity as MainActivity, SystemSettingFragment::class.java, false, null)
            }
            7 -> {
                (menuFragment.activity as? MainActivity)?.hideMenuFragment()
                // The menu is hidden only when the host is MainActivity. BookshelfRefreshRunnable
                // is posted 250 ms later, and if the fragment has no view at that moment nothing
                // is posted.
                menuFragment.view?.postDelayed(BookshelfRefreshRunnable(menuFragment, 0), 250L)
            }
            8 -> {}
            9 -> {
                menuFragment.showFragmentToast("即将上线")
            }
            10 -> {
                MathFunction.startFragmentActivity(menuFragment.activity as MainActivity, BooksWithNoteFragment::class.java, false, null)
            }
            12 -> MathFunction.startFragmentActivity(menuFragment.activity as MainActivity, ReadStatsFragment::class.java, false, null)
            0 -> menuFragment.slideOut()
            else -> {
                MathFunction.startFragmentActivity(menuFragment.activity as MainActivity, BooksWithMarkFragment::class.java, false, null)
            }
        }
    }
}
