/*
 * Opens a list popup of four shelf actions, anchored on the clicked view. Item clicks go to
 * ItemClickHandler kind 10, which receives a reference that ends up holding the popup. The popup
 * is built, styled and shown in one chain.
 */
package com.mivavan.app.ui.main

import android.view.View
import theme.ThemeColors
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import app.iconfont.SifIcon
import helpers.icon
import kotlin.jvm.internal.Ref
import app.ui.listeners.ItemClickHandler

/**
 * The "+" button of the shelf's top bar (kind 20 of the shared ClickHandler): a popup with system
 * settings, shelf settings, batch management and day/night.
 */
class ShelfAddMenuClickListener(private val target: MainActivity) : View.OnClickListener {

    override fun onClick(extra: View) {
        // The ref goes to the item handler while still null. Its element is assigned the result of
        // the whole chain, so it is set only after show has run.
        val popupRef = Ref.ObjectRef<QMUIPopup>()
        // The popup is 120dp wide and at most 260dp tall. This dpToPx gives a value that needs
        // toInt, while the edge protection below uses QMUI's own int helper. The four titles and
        // the four icons are listed in the same order.
        popupRef.element = QMUIPopups.listPopup(
            target,
            com.mivavan.app.utils.DisplayUtils.dpToPx(120).toInt(),
            com.mivavan.app.utils.DisplayUtils.dpToPx(260).toInt(),
            MenuItemAdapter(
                target,
                arrayOf(
                    "系统设置",
                    "书架设置",
                    "批量管理",
                    "切换日夜"
                ),
                arrayOf(

                    icon(
                        target, SifIcon.sif_settings,
                        ThemeColors.textColor(target)
                    ),

                    icon(
                        target, SifIcon.sif_book_ios,
                        ThemeColors.textColor(target)
                    ),

                    icon(
                        target, SifIcon.sif_square_check,
                        ThemeColors.textColor(target)
                    ),

                    icon(
                        target, SifIcon.sif_clothes,
                        ThemeColors.textColor(target)
                    )
                ),
                0
            ),
            ItemClickHandler(10, target, popupRef)
        )
            .animStyle(3)
            .arrow(false)
            .preferredDirection(1)
            .shadow(false)
            .edgeProtection(QMUIDisplayHelper.dpToPx(10))
            .dimAmount(0.3f)
            .offsetYIfBottom(0)
            .bgColor(ThemeColors.secondaryBackgroundColor(target))
            .show(extra)
    }
}
