/*
 * Configures single rows of the bookshelf settings page. The integer mode given at construction
 * picks the branch, and each invoke call casts its receiver to the type that branch expects, then
 * sets its title, colors, current value and change listener. Mode 0 is the sort-order selector, 1
 * tints and sizes an icon drawable, 2 is the refresh row, 3 to 5 are Yes/No switches, and every
 * other mode is the grid/list layout selector. Colors come from ReadBookConfig when the fragment's
 * context is a ReadBookActivity and from c.P otherwise. Each branch calls requireContext, so
 * invoke must run while the fragment is attached.
 */
package com.mivavan.app.ui.bookshelf

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import appcontext.AppContextProvider
import callback.IntCallback
import com.mivavan.app.R
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.help.config.TtsConfig
import app.model.KeyLabelPair
import com.mivavan.app.ui.book.read.ReadBookActivity
import app.ui.item.IconItem
import app.ui.item.SeekBarHolderItem
import app.ui.item.SwitchElement as SwitchItem
import com.seldato.kformmaster.widget.SegmentedGroup
import app.iconfont.SifIcon
import com.mikepenz.iconics.IconicsDrawable
import icontint.tint
import iconsize.setIconSize
import kotlinx.coroutines.launch

/**
 * The mode and the receiver's type must match: 0 and the else branch cast to SeekBarHolderItem, 1
 * to IconicsDrawable, 2 to IconItem, and 3 to 5 to SwitchElement. A mismatch throws
 * ClassCastException at the cast.
 */
class BookshelfOptionAction(val fragment: BookshelfSettingFragment, val mode: Int) : IntCallback {
    override operator fun invoke(receiver: Any?) {
        when(mode) {
            0 -> {
                val param = receiver as SeekBarHolderItem
                with(param) {
                    setTitle("升序降序")
                    setEqualWeight()
                    setTintColor2(
                        com.bumptech.glide.c.P(
                            fragment.requireContext(),
                            "tintColor",
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.md_blue_grey_500
                            )
                        )
                    )
                    resetCheckedTextColor()
                    // Inside the reader, unchecked labels use the reader's content color. The as?
                    // cast below pushes the color onto the widget only if it is already a
                    // SegmentedGroup; if it is null or another type, only the property is set.
                    unCheckedTextColor = if(fragment.requireContext() is ReadBookActivity)
                        ReadBookConfig.contentColor else com.bumptech.glide.c.P(
                        fragment.requireContext(),
                        "textColor",
                        ContextCompat.getColor(fragment.requireContext(), R.color.white)
                    )
                    (widget as? SegmentedGroup)?.setUnCheckedTextColor(unCheckedTextColor)

                    bgColor = (
                        if(fragment.requireContext() is ReadBookActivity)
                            ReadBookConfig.bgColorInMenu else com.bumptech.glide.c.P(
                            fragment.requireContext(),
                            "bgColor",
                            ContextCompat.getColor(fragment.requireContext(), R.color.white)
                        )
                    )
                    // Options must be set before the next line, because options!! throws if they
                    // are still null. Index 0 holds key 0 (descending) and index 1 holds key 1
                    // (ascending).
                    setOptions(listOf(KeyLabelPair(0L, "降序"), KeyLabelPair(1L, "升序")))
                    // The selection is made by list index, not by key: shelfOrderDesc true selects
                    // options[0], false selects options[1].
                    value = if(TtsConfig.shelfOrderDesc) options!![0] else options!![1]
                    listeners.add(BookshelfAction(2))
                }
            }

            1 -> {
                val param = receiver as IconicsDrawable
                with(param) {
                    tint(if(fragment.requireContext() is ReadBookActivity)
                        ReadBookConfig.infoColor else com.bumptech.glide.c.P(
                            fragment.requireContext(),
                            "infoColor",
                            ContextCompat.getColor(fragment.requireContext(), R.color.white)
                        ))
                    setIconSize(12)
                }
            }

            2 -> {
                val param = receiver as IconItem
                with(param) {
                    setTitle("刷新书架")
                    label = "文件系统和数据库刷新为一致"
                    val iconDrawable = IconicsDrawable(fragment.requireContext(), SifIcon.sif_right)
                    // let passes the drawable to a mode-1 instance, so the arrow icon gets the
                    // info color and size 12 before it is assigned to the item.
                    iconDrawable.let(BookshelfOptionAction(fragment, 1))
                    icon = iconDrawable
                    showDivider = true
                    showIconOnly = true
                    showIcon = false
                    // The refresh runs in a coroutine on the fragment's lifecycleScope, so it is
                    // cancelled if the fragment's lifecycle is destroyed while it runs.
                    model = { fragment.lifecycleScope.launch { fragment.refreshBookshelf() } }
                }
            }

            3 -> {
                val param = receiver as SwitchItem
                with(param) {
                    setTitle("导入时保留原目录")
                    // The switch value is the string "Yes" or "No", matching textOn and textOff.
                    // This setting passes true as the third argument of c.O, whereas modes 4 and 5
                    // pass false.
                    setValue(if(com.bumptech.glide.c.O(AppContextProvider.appContext, "importKeepOriginFolder", true)) "Yes" else "No")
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
                    showDivider = true
                    showIconOnly = true
                    showIcon = false
                    listeners.add(com.mivavan.app.ui.book.read.config.SettingValueListener(29))
                }
            }

            4 -> {
                val param = receiver as SwitchItem
                with(param) {
                    setTitle("忽略自带封面")
                    // Reads the "ignoreCoverJPG" key and maps the boolean onto the same "Yes"/"No"
                    // strings the switch labels use.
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
                    // Works like the other switches, reading the "autoResumeLastRead" key with
                    // false as the third argument, and attaches BookshelfAction(5) as the
                    // listener.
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
                // Reached by mode 6, which BookshelfSettingAction uses, and by any other mode
                // outside 0 to 5.
                val param = receiver as SeekBarHolderItem
                with(param) {
                    setTitle("显示为")
                    setEqualWeight()
                    showDivider = true
                    setTintColor2(
                        com.bumptech.glide.c.P(
                            fragment.requireContext(),
                            "tintColor",
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.md_blue_grey_500
                            )
                        )
                    )
                    resetCheckedTextColor()
                    bgColor = (
                        if(fragment.requireContext() is ReadBookActivity)
                            ReadBookConfig.bgColorInMenu else com.bumptech.glide.c.P(
                            fragment.requireContext(),
                            "bgColor",
                            ContextCompat.getColor(fragment.requireContext(), R.color.white)
                        )
                    )
                    // Key 1 is grid and key 2 is list, but both the selection and the listener
                    // below work by list index, not by these keys.
                    setOptions(listOf(KeyLabelPair(1L, "宫格"), KeyLabelPair(2L, "列表")))
                    // A stored true selects options[1], the list option; false or an absent value
                    // selects options[0], the grid option.
                    value = if(com.bumptech.glide.c.O(AppContextProvider.appContext, "shelfUseListMode", false))
                        options!![1] else options!![0]
                    // Example: picking the list option gives indexOf 1, so true is passed under
                    // "shelfUseListMode"; picking grid gives 0 and thus false. A value not in
                    // options gives -1, which also maps to false.
                    listeners.add { picked, _ ->
                        com.bumptech.glide.c.d0(AppContextProvider.appContext, "shelfUseListMode", options!!.indexOf(picked) == 1)
                        // After the boolean is passed, an empty payload is posted on the
                        // "bookshelfLayoutChanged" channel, and then the fragment is rebuilt.
                        LiveEventBus.get<String>("bookshelfLayoutChanged").post("")
                        // Re-runs the fragment's setup on its current view. requireView throws
                        // IllegalStateException if the view has already been destroyed when the
                        // listener fires.
                        fragment.onFragmentCreated(fragment.requireView(), null)
                    }
                }
            }
        }
    }
}
