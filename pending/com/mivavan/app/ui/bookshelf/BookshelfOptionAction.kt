package com.mivavan.app.ui.bookshelf

import androidx.core.content.ContextCompat
import action.ActivityRefAction
import appcontext.AppContextProvider
import callback.IntCallback
import com.mivavan.app.R
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.help.config.TtsConfig
import app.model.KeyLabelPair
import com.mivavan.app.ui.book.read.ReadBookActivity
import app.ui.item.IconItem
import app.ui.item.SeekBarHolderItem
import formitem.SwitchItem
import com.seldato.kformmaster.widget.SegmentedGroup
import iconfont.SifIcon
import iconutil.IconColorUtil
import util.MathUtil

/**
 * Like BookshelfSettingAction, mode selects which item this configures, and receiver must be of
 * the type that mode casts to: 0 and any unlisted mode take a SeekBarHolderItem, 1 an icon
 * drawable, 2 an IconItem, 3 to 5 a SwitchItem.
 */
class BookshelfOptionAction(val fragment: BookshelfSettingFragment, val mode: Int) : IntCallback {
    override operator fun invoke(receiver: Any?) {
        when(mode) {
            0 -> {
                val param = receiver as SeekBarHolderItem
                with(param) {
                    setTitle("升序降序")
                    applyDefaultLayout()
                    setTintColor(
                        com.bumptech.glide.c.P(
                            fragment.requireContext(),
                            "tintColor",
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.md_blue_grey_500
                            )
                        )
                    )
                    applyDefaultStyle()
                    // Inside the reader the colours come from ReadBookConfig so the panel matches
                    // the page theme; elsewhere they come from stored prefs with white as
                    // fallback.
                    unCheckedTextColor = if(fragment.requireContext() is ReadBookActivity)
                        ReadBookConfig.contentColor else com.bumptech.glide.c.P(
                        fragment.requireContext(),
                        "textColor",
                        ContextCompat.getColor(fragment.requireContext(), R.color.white)
                    )
                    (editView as? SegmentedGroup)?.setUnCheckedTextColor(unCheckedTextColor)

                    setBackgroundColor(
                        if(fragment.requireContext() is ReadBookActivity)
                            ReadBookConfig.bgColorInMenu else com.bumptech.glide.c.P(
                            fragment.requireContext(),
                            "bgColor",
                            ContextCompat.getColor(fragment.requireContext(), R.color.white)
                        )
                    )
                    // Option order matters: index 0 is descending and index 1 ascending, and the
                    // value below picks by index, so reordering this list swaps the meaning of
                    // shelfOrderDesc.
                    setOptions(listOf(KeyLabelPair(0L, "降序"), KeyLabelPair(1L, "升序")))
                    // options is non-null here only because setOptions ran on the line before;
                    // moving this above it would throw.
                    setValue(if(TtsConfig.shelfOrderDesc) options!![0] else options!![1])
                    listeners.add(BookshelfAction(2))
                }
            }

            1 -> {
                val param = receiver as com.mikepenz.iconics.e
                with(param) {
                    IconColorUtil.setColor(this, if(fragment.requireContext() is ReadBookActivity)
                        ReadBookConfig.infoColor else com.bumptech.glide.c.P(
                            fragment.requireContext(),
                            "infoColor",
                            ContextCompat.getColor(fragment.requireContext(), R.color.white)
                        ))
                    MathUtil.setSizeDp(this, 12)
                }
            }

            2 -> {
                val param = receiver as IconItem
                with(param) {
                    setTitle("刷新书架")
                    label = "文件系统和数据库刷新为一致"
                    val iconDrawable = com.mikepenz.iconics.e(fragment.requireContext(), SifIcon.sif_right)
                    // The arrow icon is styled by mode 1 of this same class, which sets its colour
                    // and a 12 dp size.
                    iconDrawable.a(BookshelfOptionAction(fragment, 1))
                    icon = iconDrawable
                    showDivider = true
                    showIconOnly = true
                    showIcon = false
                    // Tapping the row runs ActivityRefAction with code 16 to bring the file system
                    // and database back in step.
                    model = ActivityRefAction(fragment, 16)
                }
            }

            3 -> {
                val param = receiver as SwitchItem
                with(param) {
                    setTitle("导入时保留原目录")
                    // Switch values are stored as the strings "Yes" and "No", which must match
                    // textOn and textOff exactly for the switch to show the right state.
                    setValue(if(com.bumptech.glide.c.O(AppContextProvider.appContext, "importKeepOriginFolder", true)) "Yes" else "No")
                    textOn = "Yes"
                    textOff = "No"
                    // This colour is computed but its result is never assigned.
                    com.bumptech.glide.c.P(
                        fragment.requireContext(),
                        "tintColor",
                        ContextCompat.getColor(fragment.requireContext(), R.color.md_blue_grey_500)
                    )
                    thumbTint = com.bumptech.glide.c.P(
                        fragment.requireContext(),
                        "tintColor",
                        ContextCompat.getColor(fragment.requireContext(), R.color.md_blue_grey_500)
                    )
                    showDivider = true
                    showIconOnly = true
                    showIcon = false
                    listeners.add(androidx.compose.ui.text.d_2(29))
                }
            }

            4 -> {
                val param = receiver as SwitchItem
                with(param) {
                    setTitle("忽略自带封面")
                    // Without a stored value, own covers are not ignored (false); the import
                    // switch above defaults to true instead.
                    setValue(if(com.bumptech.glide.c.O(AppContextProvider.appContext, "ignoreCoverJPG", false)) "Yes" else "No")
                    listeners.add(BookshelfAction(1))
                    showIconOnly = true
                    showIcon = false
                    textOn = "Yes"
                    textOff = "No"
                    com.bumptech.glide.c.P(
                        fragment.requireContext(),
                        "tintColor",
                        ContextCompat.getColor(fragment.requireContext(), R.color.md_blue_grey_500)
                    )
                    thumbTint = com.bumptech.glide.c.P(
                        fragment.requireContext(),
                        "tintColor",
                        ContextCompat.getColor(fragment.requireContext(), R.color.md_blue_grey_500)
                    )
                    showIconOnly = true
                    showIcon = false
                }
            }

            5 -> {
                val param = receiver as SwitchItem
                with(param) {
                    setTitle("自动续读上次的文件")
                    // Auto-resume defaults to off when the preference has never been written.
                    setValue(if(com.bumptech.glide.c.O(AppContextProvider.appContext, "autoResumeLastRead", false)) "Yes" else "No")
                    textOn = "Yes"
                    textOff = "No"
                    com.bumptech.glide.c.P(
                        fragment.requireContext(),
                        "tintColor",
                        ContextCompat.getColor(fragment.requireContext(), R.color.md_blue_grey_500)
                    )
                    thumbTint = com.bumptech.glide.c.P(
                        fragment.requireContext(),
                        "tintColor",
                        ContextCompat.getColor(fragment.requireContext(), R.color.md_blue_grey_500)
                    )
                    showIconOnly = true
                    showIcon = false
                    listeners.add(BookshelfAction(5))
                }
            }

            else -> {
                val param = receiver as SeekBarHolderItem
                with(param) {
                    setTitle("显示为")
                    applyDefaultLayout()
                    showDivider = true
                    setTintColor(
                        com.bumptech.glide.c.P(
                            fragment.requireContext(),
                            "tintColor",
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.md_blue_grey_500
                            )
                        )
                    )
                    applyDefaultStyle()
                    setBackgroundColor(
                        if(fragment.requireContext() is ReadBookActivity)
                            ReadBookConfig.bgColorInMenu else com.bumptech.glide.c.P(
                            fragment.requireContext(),
                            "bgColor",
                            ContextCompat.getColor(fragment.requireContext(), R.color.white)
                        )
                    )
                    // Keys 1 and 2 are labels only; selection is by index, so index 1 ("列表") means
                    // shelfUseListMode is true and index 0 the grid.
                    setOptions(listOf(KeyLabelPair(1L, "宫格"), KeyLabelPair(2L, "列表")))
                    setValue(if(com.bumptech.glide.c.O(AppContextProvider.appContext, "shelfUseListMode", false))
                        options!![1] else options!![0])
                    // Changing the display mode calls back into the fragment, which needs the page
                    // to be rebuilt since the spacing and height bars depend on the mode.
                    listeners.add(androidx.compose.runtime.snapshots.c(fragment, 9))
                }
            }
        }
    }
}
