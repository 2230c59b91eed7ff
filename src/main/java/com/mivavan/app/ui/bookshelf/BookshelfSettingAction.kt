/*
 * Builds the bookshelf settings page and configures its three spacing sliders, with the integer
 * mode picking the branch. Mode 0 fills a FormBuilder with six headed sections. Each row is
 * registered by a c.* call that takes the page, a BookshelfSettingKey ordinal and the callback for
 * that row, which is a BookshelfOptionAction, a ReadSettingLambda, a RowCountDropDownInit or
 * another BookshelfSettingAction. The other modes set up SeekBarItems for column spacing, list row
 * height and row spacing. The enabled flag splits them: the grid sliders are enabled only when it
 * is false, and the list height slider only when it is true.
 */
package com.mivavan.app.ui.bookshelf

import android.view.Gravity
import androidx.core.content.ContextCompat
import formbuilder.FormBuilder
import com.mivavan.app.R
import com.mivavan.app.help.config.TtsConfig
import com.mivavan.app.ui.book.read.config.ReadSettingLambda
import formitem.LabelItem as HeaderItem
import app.ui.item.SeekBarItem
import appcontext.AppContextProvider
import callback.IntCallback

/**
 * The receiver must be a FormBuilder in mode 0 and a SeekBarItem in every other mode, otherwise
 * the cast throws. The enabled flag is passed unchanged to the nested slider actions and to
 * RowCountDropDownInit.
 */
class BookshelfSettingAction(val fragment: BookshelfSettingFragment, val enabled: Boolean, val mode: Int) : IntCallback {
    override operator fun invoke(receiver: Any?) {
        when(mode) {
            0 -> {
                val page = receiver as FormBuilder
                with(page) {
                    // Each header is made with -1, its title is cleared, its gravity is set to
                    // START and then it gets its real title. It is added before the calls that
                    // register its section's rows.
                    val appearanceHeader = HeaderItem(-1)
                    appearanceHeader.setTitle(null)
                    appearanceHeader.textGravity = Gravity.START
                    appearanceHeader.setTitle("外观")
                    addElement(appearanceHeader)
                    // Appearance rows: the layout selector (mode 6, which falls to
                    // BookshelfOptionAction's else branch), the per-line count dropdown, and then
                    // sliders built by modes 3, 1 and 2 of this class.
                    com.bumptech.glide.c.l0(page, BookshelfSettingKey.GRID_OR_LIST.ordinal, BookshelfOptionAction(fragment, 6))
                    com.bumptech.glide.c.x(page, BookshelfSettingKey.GRID_BOOK_NUMBERS_PER_LINE.ordinal, RowCountDropDownInit(enabled))
                    com.bumptech.glide.c.q0(page, BookshelfSettingKey.GRID_ROW_SPACING.ordinal, BookshelfSettingAction(fragment, enabled, 3))
                    com.bumptech.glide.c.q0(page, BookshelfSettingKey.GRID_COL_SPACING.ordinal, BookshelfSettingAction(fragment, enabled, 1))
                    com.bumptech.glide.c.q0(page, BookshelfSettingKey.LIST_ROW_HEIGHT.ordinal, BookshelfSettingAction(fragment, enabled, 2))
                    com.bumptech.glide.c.x(page, BookshelfSettingKey.SHOW_CAT_NUMBERS.ordinal, ReadSettingLambda(22))


                    val sortHeader = HeaderItem(-1)
                    sortHeader.setTitle(null)
                    sortHeader.textGravity = Gravity.START
                    sortHeader.setTitle("排序")
                    addElement(sortHeader)
                    com.bumptech.glide.c.x(page, BookshelfSettingKey.ORDER_FILE.ordinal, ReadSettingLambda(23))
                    com.bumptech.glide.c.l0(page, BookshelfSettingKey.GRID_OR_LIST.ordinal, BookshelfOptionAction(fragment, 0))
                    com.bumptech.glide.c.x(page, BookshelfSettingKey.ORDER_CAT.ordinal, ReadSettingLambda(24))

                    val refreshHeader = HeaderItem(-1)
                    refreshHeader.setTitle(null)
                    refreshHeader.textGravity = Gravity.START
                    refreshHeader.setTitle("刷新")
                    addElement(refreshHeader)
                    // The refresh row uses BookshelfOptionAction mode 2, whose tap runs the
                    // fragment's refreshBookshelf.
                    com.bumptech.glide.c.e(page, BookshelfSettingKey.SYNC_FOLDER.ordinal, BookshelfOptionAction(fragment, 2))

                    val importHeader = HeaderItem(-1)
                    importHeader.setTitle(null)
                    importHeader.textGravity = Gravity.START
                    importHeader.setTitle("导入")
                    addElement(importHeader)
                    // The import, cover and auto-resume switches use BookshelfOptionAction modes
                    // 3, 4 and 5.
                    com.bumptech.glide.c.s0(page, BookshelfSettingKey.IMPORT_KEEP_ORIGIN_FOLDER.ordinal, BookshelfOptionAction(fragment, 3))

                    val coverHeader = HeaderItem(-1)
                    coverHeader.setTitle(null)
                    coverHeader.textGravity = Gravity.START
                    coverHeader.setTitle("封面")
                    addElement(coverHeader)
                    com.bumptech.glide.c.s0(page, BookshelfSettingKey.IGNORE_SELF_COLOR.ordinal, BookshelfOptionAction(fragment, 4))

                    val continueHeader = HeaderItem(-1)
                    continueHeader.setTitle(null)
                    continueHeader.textGravity = Gravity.START
                    continueHeader.setTitle("续读")
                    addElement(continueHeader)
                    com.bumptech.glide.c.x(page, BookshelfSettingKey.CONTINUE_READING_ACTION.ordinal, ReadSettingLambda(25))
                    com.bumptech.glide.c.s0(page, BookshelfSettingKey.AUTO_RESUME_LAST_READ.ordinal, BookshelfOptionAction(fragment, 5))
                }
            }

            1 -> {
                val param = receiver as SeekBarItem
                with(param) {
                    setTitle("列间距")
                    // The column-spacing slider starts from TtsConfig.gridColSpacing, with a
                    // maximum of 100.
                    value = (TtsConfig.gridColSpacing)
                    progress = 0
                    tint = 100
                    maxValue = 100
                    startValue = com.bumptech.glide.c.P(fragment.requireContext(), "tintColor", ContextCompat.getColor(fragment.requireContext(), R.color.md_blue_grey_500))
                    endValue = com.bumptech.glide.c.P(fragment.requireContext(), "tintColor", ContextCompat.getColor(fragment.requireContext(), R.color.md_blue_grey_500))
                    // Disabled when enabled is true, the same rule the row-spacing slider follows.
                    isEnabled = !enabled
                    listeners.add(com.mivavan.app.ui.book.read.config.SettingValueListener(28))
                }
            }

            2 -> {
                val param = receiver as SeekBarItem
                with(param) {
                    setTitle("每行高度")
                    // The slider shows the stored height minus 40. With the default of 90 it shows
                    // 50, and whatever writes listRowHeight must keep this 40 offset in step.
                    value = (com.bumptech.glide.c.P(AppContextProvider.appContext, "listRowHeight", 90) - 40)
                    progress = 0
                    tint = 200
                    maxValue = 200
                    startValue = com.bumptech.glide.c.P(fragment.requireContext(), "tintColor", ContextCompat.getColor(fragment.requireContext(), R.color.md_blue_grey_500))
                    endValue = com.bumptech.glide.c.P(fragment.requireContext(), "tintColor", ContextCompat.getColor(fragment.requireContext(), R.color.md_blue_grey_500))
                    // This is the only slider enabled by a true flag, the opposite of the two grid
                    // spacing sliders.
                    isEnabled = enabled
                    listeners.add(BookshelfAction(0))
                }
            }

            else -> {
                // Handles mode 3 and any other value outside 0 to 2. It reads "gridRowSpacing"
                // with 16 as the third argument of c.P and has a maximum of 100.
                val param = receiver as SeekBarItem
                with(param) {
                    setTitle("行间距")
                    value = (com.bumptech.glide.c.P(AppContextProvider.appContext, "gridRowSpacing", 16))
                    progress = 0
                    tint = 100
                    maxValue = 100
                    startValue = com.bumptech.glide.c.P(fragment.requireContext(), "tintColor", ContextCompat.getColor(fragment.requireContext(), R.color.md_blue_grey_500))
                    endValue = com.bumptech.glide.c.P(fragment.requireContext(), "tintColor", ContextCompat.getColor(fragment.requireContext(), R.color.md_blue_grey_500))
                    isEnabled = !enabled
                    listeners.add(com.mivavan.app.ui.book.read.config.SettingValueListener(27))
                }
            }
        }
    }
}
