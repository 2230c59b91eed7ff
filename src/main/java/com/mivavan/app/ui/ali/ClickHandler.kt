/*
 * Routes clicks from many screens through one View.OnClickListener. The kind code picks a branch
 * in onClick, and each branch casts the untyped target and extra to the types it expects. Several
 * branches build a QMUI list popup anchored at the clicked view. Each pairs a MenuItemAdapter of
 * labels and icons with an ItemClickHandler that gets a Ref to the popup, and the icons show
 * target state read at the moment of the click. Other branches confirm or dismiss dialogs, reset a
 * file browser to its root, clear a search box, or pass a click on to a list item or settings row.
 * The handler itself keeps only its three constructor values, and all changing state lives in the
 * targets.
 */
package com.mivavan.app.ui.ali

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import theme.ThemeColors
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
import com.mivavan.app.ui.file.FileManageActivity
import com.mivavan.app.ui.file.FilePickerDialog
import com.mivavan.app.ui.main.MainActivity
import com.mivavan.app.ui.main.MenuItemAdapter
import com.mivavan.app.ui.main.ShelfAddMenuClickListener
import com.mivavan.app.ui.widget.CommonEditDialog
import com.mivavan.app.ui.widget.PopupAction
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
import app.ui.item.SwitchElement as SwitchItem
import com.mivavan.app.ui.widget.dialog.LightEditLineMode as EditMode

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import app.ui.listeners.ItemClickHandler

/**
 * One instance serves one view. The kind code fixes which branch runs, and target and extra must
 * match the casts of that branch. A mismatch only shows up at click time, as a ClassCastException
 * thrown from onClick.
 */
class ClickHandler(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {

    /**
     * Takes target before kind and hands them to the primary constructor in its order, so both
     * argument orders build the same handler.
     */
    constructor(target: Any, kind: Int, extra: Any, ignored: Any?) : this(kind, target, extra)

    /**
     * The kind code picks the branch, not the order of the branches. Any code with no branch, for
     * example 8, falls through to else and the click does nothing.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Import screen menu with five rows. Only one of the first three rows gets an arrow:
            // the row whose index equals extractionProgress. The arrow points up when showHidden
            // is true. Example: with extractionProgress 1 and showHidden false, only the second
            // row shows a down arrow. The last two rows always carry a round icon, checked or not
            // by hasSelection and enabled.
            7 -> {
                val target = target as ImportBookActivity
                val extra = extra as ImageView
                // Same Ref pattern as the font menu: ItemClickHandler gets popupRef before
                // the popup exists.
                val popupRef = Ref.ObjectRef<QMUIPopup>()
                // The ref gets the value returned by show(extra), so ItemClickHandler kind 2 can
                // reach the displayed popup when a row is picked. The menu is 140 dp wide with a
                // 280 dp height limit.
                popupRef.element = QMUIPopups.listPopup(
                    target,
                    QMUIDisplayHelper.dpToPx(140),
                    QMUIDisplayHelper.dpToPx(280),
                    MenuItemAdapter(
                        target,
                        arrayOf("按名称排序", "按大小排序", "按时间排序", "忽略已加入", "忽略已隐藏"),

                        arrayOf(
                            if (target.extractionProgress == 0) {
                                // The Int returned here becomes the icon colour. It is computed
                                // again for every row and on every click, so a theme change shows
                                // up the next time the menu opens.
                                val color = com.bumptech.glide.c.P(
                                    target, "textColor",
                                    ContextCompat.getColor(target, R.color.white)
                                )
                                val icon = IconicsDrawable(
                                    target,
                                    if (target.showHidden) SifIcon.sif_arrow_up
                                    else SifIcon.sif_arrow_down
                                )
                                // Turning invalidation off while colour and size are set keeps
                                // those two setters from each asking for a redraw. After it is
                                // turned back on, invalidateSelf asks for the redraw with both
                                // values in place.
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
                                // This row's icon depends on hasSelection, not on
                                // extractionProgress, so it always has a drawable and is never
                                // null.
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
                                // Same round icon as the row above, driven by the enabled flag.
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

            // The safe call skips the click when the layout has no activity, so no menu opens
            // then.
            12 -> {
                val target = target as ReadMenuFrameLayout
                val extra = extra as QMUIAlphaImageButton
                target.activity?.showRightMenu(extra)
            }

            // Recycle-bin menu with a single row and a delete icon. ItemClickHandler kind 3 gets
            // the popup ref. Unlike the import menu, it sets offsetYIfBottom(0) instead of edge
            // protection, and its height limit is 200 dp.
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

            // Search options menu with two toggle rows. Each round icon is checked when isRegex or
            // caseSensitive is true at click time. ItemClickHandler kind 4 handles the picks.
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

            // Sort menu for the catalogue fragment. Its icon array is empty, so no row shows an
            // icon. Sizes come from dp2px with the fragment's context, 120 dp wide and at most 180
            // dp tall. Unlike the other menus it uses preferredDirection(0) and does not call
            // arrow(false).
            17 -> {
                val target = target as BookCatFragment
                val extra = extra as View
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
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached. The popup builder exists before this line, but the ref is only filled
                // once show returns, so ItemClickHandler kind 7 sees the displayed popup.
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

            // A new ShelfAddMenuClickListener is made for each click and handed the clicked view.
            20 -> ShelfAddMenuClickListener(target as MainActivity).onClick(extra as View)

            // Runs the button's callback if one is set, then always closes the sheet, even when
            // onClick is null.
            21 -> {
                val target = target as DialogButton
                val extra = extra as LightBottomSheetDialog
                target.onClick?.invoke()
                extra.dismiss()
            }

            // A null field becomes an empty string. The first argument to onConfirm is the
            // original field's text and the second is the input field's text. The dialog closes
            // after the callback returns.
            26 -> {
                val target = target as DialogQuickEditBinding
                val extra = extra as CommonEditDialog
                val newText = target.originalEditText.text?.toString() ?: ""
                val updatedText = target.inputEditText.text?.toString() ?: ""
                extra.onConfirm?.invoke(newText, updatedText)
                extra.dismiss()
            }

            // Clearing the shared pathList and pushing it to the adapter empties the breadcrumb
            // before openDir(rootDoc) runs. Otherwise the old path entries would stay in front of
            // the root.
            18 -> {
                val target = target as FileManageActivity
                val extra = extra as FileManageActivity.PathAdapter
                target.viewModel.pathList.clear()
                extra.setItems(target.viewModel.pathList)
                target.viewModel.openDir(target.viewModel.rootDoc)
            }

            // Same reset as the file manager, applied to the picker dialog's own view model and
            // path adapter.
            19 -> {
                val target = target as FilePickerDialog
                val extra = extra as FilePickerDialog.PathAdapter
                target.viewModel.pathList.clear()
                extra.setItems(target.viewModel.pathList)
                target.viewModel.openDir(target.viewModel.rootDoc)
            }

            // getOrNull returns null when layoutPosition is outside the list, such as -1 for a
            // holder no longer bound, instead of throwing.
            27 -> {
                val target = target as PopupAction.Adapter
                val extra = extra as ItemViewHolder
                target.items.getOrNull(extra.layoutPosition)
            }

            6 -> {
                target as FontManagerActivity
                extra as ImageView
                val popupRef = Ref.ObjectRef<QMUIPopup>()
                popupRef.element = QMUIPopups.listPopup(
                    target,
                    QMUIDisplayHelper.dpToPx(140),
                    QMUIDisplayHelper.dpToPx(200),
                    MenuItemAdapter(
                        target,
                        arrayOf("下载字体包", "拼音排序", "文件大小"),
                        arrayOf(
                            createIcon(target, SifIcon.sif_text, ThemeColors.textColor(target)),
                            if (target.sortMode == 0) createIcon(
                                target, if (target.ascending) SifIcon.sif_arrow_up
                                else SifIcon.sif_arrow_down, ThemeColors.textColor(target)
                            ) else null,
                            if (target.sortMode == 1) createIcon(
                                target, if (target.ascending) SifIcon.sif_arrow_up
                                else SifIcon.sif_arrow_down, ThemeColors.textColor(target)
                            ) else null
                        ),
                        0
                    ),
                    ItemClickHandler(1, target, popupRef)
                ).animStyle(3)
                    .arrow(false)
                    .preferredDirection(1)
                    .shadow(false)
                    .dimAmount(0.3f)
                    .offsetYIfBottom(0)
                    .bgColor(ThemeColors.secondaryBackgroundColor(target))
                    .show(extra)
            }

            // Looks up the clicked result by holder position. A missing item or blank resultText
            // stops the click there. For example, a result of only spaces never reaches
            // onResultClick.
            15 -> {
                target as TextSearchAdapter
                extra as TextSearchAdapter.ItemViewHolder
                target.items.getOrNull(extra.layoutPosition)?.let {
                    if (!it.resultText.isBlank()) {
                        target.callback.onResultClick(
                            extra.layoutPosition,
                            it
                        )
                    }
                }
            }

            // Resets the search header that belongs to the catalogue fragment.
            16 -> {
                target as CommonSearchHeaderBinding
                extra as BookCatFragment
                target.searchEditText.apply {
                    // Clearing the field comes first, so the box is already empty when the keyword
                    // and trigger change.
                    text?.clear()
                    val model = extra.viewModel
                    // A null key plus an incremented refreshTrigger forces observers to rerun even
                    // when the key was already null.
                    model.searchKeyword.value = null
                    // Example: a trigger value of 4 becomes 5, so the value always differs from
                    // the previous one.
                    model.refreshTrigger.value = model.refreshTrigger.value + 1
                    // The cancel control is hidden along with the text it would clear.
                    target.cancelText.visibility = View.GONE
                    // Inside apply, this is the search field, so the keyboard is hidden for that
                    // field.
                    ViewUtils.hideSoftInput(this)
                }
            }

            // The confirm action depends on the dialog's editMode. In each of the three modes the
            // dialog is dismissed after its own callback.
            22 -> {
                target as LightEditDialog
                extra as DialogLightEditBinding
                when (target.editMode) {
                    // Sends only the first field, with null text turned into an empty string.
                    EditMode.OneLineEdit -> {
                        val newText = extra.firstEditText.text?.toString() ?: ""
                        target.onConfirm?.invoke(newText)
                        target.dismiss()
                    }

                    EditMode.TwoLineEdit -> {
                        val firstText = extra.firstEditText.text?.toString() ?: ""
                        val secondText = extra.secondEditText.text?.toString() ?: ""
                        // The dialog closes after the two-line callback, whatever it does.
                        target.onTwoLineConfirm?.invoke(
                            firstText,
                            secondText
                        )
                        target.dismiss()
                    }

                    // No text is read here. Only the plain listener runs, if one is set.
                    EditMode.NoneLineEdit -> {
                        target.listener?.invoke()
                        target.dismiss()
                    }
                }
            }

            // The builder is read from the ref at click time, so a builder stored after this
            // handler was made is still used. A new sheet is built on each click. If the ref holds
            // null, the click action still runs but no sheet is shown.
            23 -> {
                target as ListPickerItem
                extra as Ref.ObjectRef<QMUIBottomSheet.BottomListSheetBuilder?>
                target.clickAction?.invoke()
                val builder = extra.element
                val bottomSheet = builder?.build()
                bottomSheet?.show()
            }

            // Each listener gets the item's value and the item itself.
            24 -> {
                target as TextItem
                target.action?.invoke()
                // The item's current value goes to its listeners after the click action has run.
                target.listeners.forEach { it(target.getValue(), target) }
            }

            // The item's click action runs first, and the switch is flipped afterwards. Setting
            // isChecked also calls any OnCheckedChangeListener attached to the SwitchCompat, so
            // listeners see the new state after clickAction.
            25 -> {
                target as SwitchItem
                extra as SwitchCompat
                target.clickAction?.invoke()
                extra.isChecked = !extra.isChecked
            }

            // The icon-preference default waits in ClickHandlerWaiting.kt (pending/):
            // lib.prefs.IconListPreference is in no file.
            else -> Unit
        }
    }
}
