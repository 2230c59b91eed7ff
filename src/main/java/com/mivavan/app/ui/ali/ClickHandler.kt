package com.mivavan.app.ui.ali

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.common.util.concurrent.t_2
import com.mikepenz.iconics.IconicsDrawable
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.mivavan.app.R
import com.mivavan.app.base.adapter.ItemViewHolder
import com.mivavan.app.databinding.CommonSearchHeaderBinding
import com.mivavan.app.databinding.DialogLightEditBinding
import com.mivavan.app.databinding.DialogQuickEditBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.font.FontManagerActivity
import com.mivavan.app.ui.book.import_.ImportBookActivity
import com.mivavan.app.ui.book.read.ReadMenuFrameLayout
import com.mivavan.app.ui.book.recycle.RecycleBinActivity
import com.mivavan.app.ui.book.searchContent.TextSearchActivity
import com.mivavan.app.ui.book.searchContent.TextSearchAdapter
import com.mivavan.app.ui.bookcat.BookCatFragment
import com.mivavan.app.ui.main.MainActivity
import com.mivavan.app.ui.main.MenuItemAdapter
import com.mivavan.app.ui.main.ShelfAddMenuClickListener
import com.mivavan.app.ui.widget.CommonEditDialog
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import com.mivavan.app.utils.ViewUtils

import app.iconfont.SifIcon
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import helpers.icon as createIcon
import app.ui.item.ListPickerItem
import app.ui.item.TextItem

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import app.ui.listeners.ItemClickHandler

/**
 * One shared click listener for many screens: kind selects the branch, and each branch casts
 * target and extra to the exact types it expects, so a mismatched pair throws ClassCastException
 * at click time rather than at construction.
 */
class ClickHandler(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {

    /**
     * Secondary constructor with target first and a fourth argument that is dropped; it only
     * reorders into the primary constructor.
     */
    constructor(target: Any, kind: Int, extra: Any, ignored: Any?) : this(kind, target, extra)

    /**
     * Every branch works on the casts made at its top; none checks types beforehand, so the kind
     * number and the two objects must be chosen together by the caller.
     */
    override fun onClick(view: View) {
        when (kind) {
            7 -> {
                val target = target as ImportBookActivity
                val extra = extra as ImageView
                // Same Ref pattern as the font menu: ItemClickHandler gets popupRef before
                // the popup exists.
                val popupRef = Ref.ObjectRef<QMUIPopup>()
                popupRef.element = QMUIPopups.listPopup(
                    target,
                    QMUIDisplayHelper.dpToPx(140),
                    QMUIDisplayHelper.dpToPx(280),
                    MenuItemAdapter(
                        target,
                        arrayOf("按名称排序", "按大小排序", "按时间排序", "忽略已加入", "忽略已隐藏"),

                        arrayOf(
                            if (target.extractionProgress == 0) {
                                val color = com.bumptech.glide.c.P(
                                    target, "textColor",
                                    ContextCompat.getColor(target, R.color.white)
                                )
                                val icon = IconicsDrawable(
                                    target,
                                    if (target.showHidden) SifIcon.sif_arrow_up
                                    else SifIcon.sif_arrow_down
                                )
                                // n is cleared before the styling call and set back after, then
                                // the drawable is invalidated so the new color and size take
                                // effect; every icon below repeats this sequence.
                                icon.invalidationEnabled = false
                                icon.colorInt = color; icon.sizeDp = 18
                                icon.invalidationEnabled = true
                                icon.invalidateSelf()
                                icon.invalidateSelf()
                                icon
                            } else null,
                            if (target.extractionProgress == 1) {
                                val color = com.bumptech.glide.c.P(
                                    target, "textColor",
                                    ContextCompat.getColor(target, R.color.white)
                                )
                                val icon = IconicsDrawable(
                                    target,
                                    if (target.showHidden) SifIcon.sif_arrow_up
                                    else SifIcon.sif_arrow_down
                                )
                                icon.invalidationEnabled = false
                                icon.colorInt = color; icon.sizeDp = 18
                                icon.invalidationEnabled = true
                                icon.invalidateSelf()
                                icon.invalidateSelf()
                                icon
                            } else null,
                            if (target.extractionProgress == 2) {
                                val color = com.bumptech.glide.c.P(
                                    target, "textColor",
                                    ContextCompat.getColor(target, R.color.white)
                                )
                                val icon = IconicsDrawable(
                                    target,
                                    if (target.showHidden) SifIcon.sif_arrow_up
                                    else SifIcon.sif_arrow_down
                                )
                                icon.invalidationEnabled = false
                                icon.colorInt = color; icon.sizeDp = 18
                                icon.invalidationEnabled = true
                                icon.invalidateSelf()
                                icon.invalidateSelf()
                                icon
                            } else null,
                            run {
                                // Falls back to white when the textColor attribute yields nothing.
                                val color = com.bumptech.glide.c.P(
                                    target, "textColor",
                                    ContextCompat.getColor(target, R.color.white)
                                )
                                val icon = IconicsDrawable(
                                    target,
                                    if (target.hasSelection) SifIcon.sif_round_check
                                    else SifIcon.sif_round
                                )
                                icon.invalidationEnabled = false
                                icon.colorInt = color; icon.sizeDp = 18
                                icon.invalidationEnabled = true
                                icon.invalidateSelf()
                                icon.invalidateSelf()
                                icon
                            },
                            run {
                                val color = com.bumptech.glide.c.P(
                                    target, "textColor",
                                    ContextCompat.getColor(target, R.color.white)
                                )
                                val icon = IconicsDrawable(
                                    target,
                                    if (target.enabled) SifIcon.sif_round_check
                                    else SifIcon.sif_round
                                )
                                icon.invalidationEnabled = false
                                icon.colorInt = color; icon.sizeDp = 18
                                icon.invalidationEnabled = true
                                icon.invalidateSelf()
                                icon.invalidateSelf()
                                icon
                            }
                        ),
                        0
                    ),
                    ItemClickHandler(2, target, popupRef)
                )
                    .animStyle(3)
                    .arrow(false)
                    .preferredDirection(1)
                    .shadow(false)
                    .dimAmount(0.3f)
                    .edgeProtection(QMUIDisplayHelper.dpToPx(10))
                    .bgColor(
                        com.bumptech.glide.c.P(
                            target, "bgColorSecondary",
                            ContextCompat.getColor(target, R.color.md_light_primary_text)
                        )
                    )
                    .show(extra)
            }

            12 -> {
                val target = target as ReadMenuFrameLayout
                val extra = extra as QMUIAlphaImageButton
                // Does nothing when the layout is not attached to an activity.
                target.activity?.showRightMenu(extra)
            }

            13 -> {
                val target = target as RecycleBinActivity
                val extra = extra as ImageView
                val popupRef = Ref.ObjectRef<QMUIPopup>()
                popupRef.element = QMUIPopups.listPopup(
                    target,
                    QMUIDisplayHelper.dpToPx(140),
                    QMUIDisplayHelper.dpToPx(200),
                    MenuItemAdapter(
                        target,
                        arrayOf("清空回收站"),
                        arrayOf(run {
                            val color = com.bumptech.glide.c.P(
                                target, "textColor",
                                ContextCompat.getColor(target, R.color.white)
                            )
                            val icon = IconicsDrawable(target, SifIcon.sif_delete)
                            icon.invalidationEnabled = false
                            icon.colorInt = color; icon.sizeDp = 18
                            icon.invalidationEnabled = true
                            icon.invalidateSelf()
                            icon.invalidateSelf()
                            icon
                        }),
                        0
                    ),
                    ItemClickHandler(3, target, popupRef)
                )
                    .animStyle(3)
                    .arrow(false)
                    .preferredDirection(1)
                    .shadow(false)
                    .dimAmount(0.3f)
                    .offsetYIfBottom(0)
                    .bgColor(
                        com.bumptech.glide.c.P(
                            target, "bgColorSecondary",
                            ContextCompat.getColor(target, R.color.md_light_primary_text)
                        )
                    )
                    .show(extra)
            }

            14 -> {
                val target = target as TextSearchActivity
                val extra = extra as ImageView
                val popupRef = Ref.ObjectRef<QMUIPopup>()
                popupRef.element = QMUIPopups.listPopup(
                    target,
                    QMUIDisplayHelper.dpToPx(140),
                    QMUIDisplayHelper.dpToPx(280),
                    MenuItemAdapter(
                        target, arrayOf("正则表达式", "区分大小写"),
                        arrayOf(run {
                            val color = com.bumptech.glide.c.P(
                                target, "textColor",
                                ContextCompat.getColor(target, R.color.white)
                            )
                            val icon = IconicsDrawable(
                                target,
                                if (target.isRegex) SifIcon.sif_round_check
                                else SifIcon.sif_round
                            )
                            icon.invalidationEnabled = false
                            icon.colorInt = color; icon.sizeDp = 18
                            icon.invalidationEnabled = true
                            icon.invalidateSelf()
                            icon.invalidateSelf()
                            icon
                        }, run {
                            val color = com.bumptech.glide.c.P(
                                target, "textColor",
                                ContextCompat.getColor(target, R.color.white)
                            )
                            val icon = IconicsDrawable(
                                target,
                                if (target.caseSensitive) SifIcon.sif_round_check
                                else SifIcon.sif_round
                            )
                            icon.invalidationEnabled = false
                            icon.colorInt = color; icon.sizeDp = 18
                            icon.invalidationEnabled = true
                            icon.invalidateSelf()
                            icon.invalidateSelf()
                            icon
                        }),
                        0
                    ),
                    ItemClickHandler(4, target, popupRef)
                )
                    .animStyle(3)
                    .arrow(false)
                    .preferredDirection(1)
                    .shadow(false)
                    .dimAmount(0.3f)
                    .offsetYIfBottom(0)
                    .bgColor(
                        com.bumptech.glide.c.P(
                            target, "bgColorSecondary",
                            ContextCompat.getColor(target, R.color.md_light_primary_text)
                        )
                    )
                    .show(extra)
            }

            17 -> {
                val target = target as BookCatFragment
                val extra = extra as View
                // Here bgColor and show are applied after context is read, and popupRef receives
                // the shown popup rather than the builder result from listPopup.
                val popupRef = Ref.ObjectRef<QMUIPopup>()
                val popup = QMUIPopups.listPopup(
                    target.context,
                    QMUIDisplayHelper.dp2px(target.context, 120),
                    QMUIDisplayHelper.dp2px(target.context, 180),
                    MenuItemAdapter(
                        target.requireContext(),
                        arrayOf("名称升序", "名称降序", "默认顺序"),

                        arrayOf(),
                        0
                    ),
                    ItemClickHandler(7, target, popupRef)
                )
                    .animStyle(3)
                    .preferredDirection(0)
                    .shadow(false)
                    .dimAmount(0.3f)
                    .offsetYIfBottom(0)
                val context = target.requireContext()
                popupRef.element = popup
                    .bgColor(
                        com.bumptech.glide.c.P(
                            context, "bgColorSecondary",
                            ContextCompat.getColor(context, R.color.md_light_primary_text)
                        )
                    )
                    .show(extra)
            }

            20 -> ShelfAddMenuClickListener(target as MainActivity).onClick(extra as View)

            21 -> {
                val target = target as DialogButton
                val extra = extra as LightBottomSheetDialog
                // The button action runs before the sheet is dismissed, so it still sees the sheet
                // showing.
                target.onClick?.invoke()
                extra.dismiss()
            }

            26 -> {
                val target = target as DialogQuickEditBinding
                val extra = extra as CommonEditDialog
                val newText = target.originalEditText.text?.toString() ?: ""
                val updatedText = target.inputEditText.text?.toString() ?: ""
                // Original text is passed first, edited text second.
                extra.onConfirm?.invoke(newText, updatedText)
                extra.dismiss()
            }

            // Kinds 6, 15, 16, 18, 19, 22, 23, 24, 25, 27 and the icon-preference default wait in
            // ClickHandlerWaiting.kt (pending/): their classes or members are not in the build.
            else -> Unit
        }
    }
}
