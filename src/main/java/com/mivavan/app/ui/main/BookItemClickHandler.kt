/*
 * Responds to a tap on a shelf row in one of two ways, chosen by kind. Kind 0 passes the clicked
 * model, its layout position and a deferred MainActionTask to the activity's selection helper,
 * which decides what happens. Any other kind shows a popup list of actions anchored to the row,
 * but only for a Book or a BookCat. That popup is built from parallel label and icon arrays
 * wrapped in a MenuItemAdapter, and a MultiActionItemClickListener that reaches the popup through
 * a shared reference filled in once the popup is shown.
 */
package com.mivavan.app.ui.main

import com.drake.brv.BindingAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.mivavan.app.R
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.ui.book.chapter.MultiActionItemClickListener
import theme.ThemeColors
import helpers.icon
import app.iconfont.SifIcon
import kotlin.jvm.internal.Ref

/**
 * kind 0 means a plain item click; every other value opens the per-item action popup.
 */
class BookItemClickHandler(private val activity: MainActivity, private val kind: Int) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    /**
     * p2 is never read; both the model and the position come from the holder.
     */
    override fun invoke(
        holder1: BindingAdapter.BindingViewHolder,
        p2: Int
    ) {
        when (kind) {
            0 -> {
                // The model is read as Any?, so the selection helper receives whatever the row is
                // bound to, not only books or categories.
                val item = holder1.getModel<Any?>()
                // layoutPosition is used instead of p2. MainActionTask kind 0 opens a book or
                // enters a category if the helper chooses to run it.
                activity.selectionHelper.handleItemClick(
                    item,
                    holder1.layoutPosition,
                    MainActionTask(activity, item, 0)
                )
            }

            else -> {
                val item = holder1.getModel<Any?>()
                val itemView = holder1.itemView
                // A model that is neither a Book nor a BookCat gets no popup at all.
                if (item is Book) {
                    // The listener is created before the popup exists, so both share this holder.
                    // element stays null until listPopup(...).show returns and the result is
                    // assigned to it.
                    val ref = Ref.ObjectRef<QMUIPopup?>()
                    // There are seven labels, and the first one is a literal rather than a string
                    // resource. Their order must match menuIcons one for one.
                    val menuItems = arrayOf(
                        "详情/作者/标签",
                        activity.getString(R.string.GAIMING),
                        activity.getString(R.string.FENGMIAN),
                        activity.getString(R.string.YIDONG),
                        activity.getString(R.string.SHANCHU),
                        activity.getString(R.string.FENXIANG),
                        activity.getString(R.string.XUANZE)
                    )
                    // Each icon is tinted with the theme text colour, which is looked up again on
                    // every call.
                    val menuIcons = arrayOf(
                        icon(
                            activity,
                            SifIcon.sif_info,
                            ThemeColors.textColor(activity)
                        ),
                        icon(
                            activity,
                            SifIcon.sif_edit,
                            ThemeColors.textColor(activity)
                        ),
                        icon(
                            activity,
                            SifIcon.sif_pic,
                            ThemeColors.textColor(activity)
                        ),
                        icon(
                            activity,
                            SifIcon.sif_folder_close,
                            ThemeColors.textColor(activity)
                        ),
                        icon(
                            activity,
                            SifIcon.sif_delete,
                            ThemeColors.textColor(activity)
                        ),
                        icon(
                            activity,
                            SifIcon.sif_share,
                            ThemeColors.textColor(activity)
                        ),
                        icon(
                            activity,
                            SifIcon.sif_square_check,
                            ThemeColors.textColor(activity)
                        )
                    )
                    // Both arrays go in together and must have the same length: seven entries for
                    // a book.
                    val adapter = MenuItemAdapter(
                        activity,
                        menuItems,
                        menuIcons,
                        1
                    )
                    // The book menu passes 4 here and the category menu passes 3. The category
                    // menu also lacks the leading details entry, so any reordering of either array
                    // must be matched in the listener.
                    val listener = MultiActionItemClickListener(
                        activity,
                        item,
                        ref,
                        4
                    )
                    // The popup is 180 by 320 dp converted to pixels and has no arrow or shadow.
                    // It keeps 10 dp from the screen edges, dims the background to 0.3 and uses
                    // the theme's secondary background colour. It is shown against the row view.
                    ref.element = QMUIPopups.listPopup(
                        activity,
                        com.mivavan.app.utils.DisplayUtils.dpToPx(180).toInt(),
                        com.mivavan.app.utils.DisplayUtils.dpToPx(320).toInt(),
                        adapter,
                        listener
                    ).animStyle(3).arrow(false).preferredDirection(
                        1
                    ).shadow(false).edgeProtection(QMUIDisplayHelper.dpToPx(10))
                        .dimAmount(0.3f).offsetYIfBottom(0)
                        .bgColor(ThemeColors.secondaryBackgroundColor(activity)).show(itemView)
                } else if (item is BookCat) {
                    // Same construction as the book branch, without the details entry: six labels
                    // and six icons.
                    val ref = Ref.ObjectRef<QMUIPopup?>()
                    val menuItems = arrayOf(
                        activity.getString(R.string.GAIMING),
                        activity.getString(R.string.FENGMIAN),
                        activity.getString(R.string.YIDONG),
                        activity.getString(R.string.SHANCHU),
                        activity.getString(R.string.FENXIANG),
                        activity.getString(R.string.XUANZE)
                    )
                    val menuIcons = arrayOf(
                        icon(
                            activity,
                            SifIcon.sif_edit,
                            ThemeColors.textColor(activity)
                        ),
                        icon(
                            activity,
                            SifIcon.sif_pic,
                            ThemeColors.textColor(activity)
                        ),
                        icon(
                            activity,
                            SifIcon.sif_folder_close,
                            ThemeColors.textColor(activity)
                        ),
                        icon(
                            activity,
                            SifIcon.sif_delete,
                            ThemeColors.textColor(activity)
                        ),
                        icon(
                            activity,
                            SifIcon.sif_share,
                            ThemeColors.textColor(activity)
                        ),
                        icon(
                            activity,
                            SifIcon.sif_square_check,
                            ThemeColors.textColor(activity)
                        )
                    )
                    val adapter = MenuItemAdapter(
                        activity,
                        menuItems,
                        menuIcons,
                        1
                    )
                    // Category menus pass 3 where the book menu passes 4.
                    val listener = MultiActionItemClickListener(
                        activity,
                        item,
                        ref,
                        3
                    )
                    // The height drops from 320 to 280 dp to fit six entries instead of seven.
                    ref.element = QMUIPopups.listPopup(
                        activity,
                        com.mivavan.app.utils.DisplayUtils.dpToPx(180).toInt(),
                        com.mivavan.app.utils.DisplayUtils.dpToPx(280).toInt(),
                        adapter,
                        listener
                    ).animStyle(3).arrow(false).preferredDirection(
                        1
                    ).shadow(false).edgeProtection(QMUIDisplayHelper.dpToPx(10))
                        .dimAmount(0.3f).offsetYIfBottom(0)
                        .bgColor(ThemeColors.secondaryBackgroundColor(activity)).show(itemView)
                }
            }
        }
    }
}
