/*
 * Configures one settings row of the reading-style edit dialog when called with that row's item.
 * Mode 0 sets up the background image style choice, 1 the blur slider, 2 the choice of sharing
 * settings with other themes, and any other mode the font size counter. Each branch reads the
 * dialog's displayMode and isColorBackground together with ReadBookConfig to set the row's title,
 * values and checked state. Modes 0 to 2 also attach a listener built from the same dialog and a
 * case number, and the row's later changes reach the dialog through it.
 */
package com.mivavan.app.ui.book.read.config

import com.mivavan.app.help.config.ReadBookConfig
import app.ui.item.CounterItem
import app.ui.item.SeekBarHolderItem
import app.ui.item.SeekBarItem
import app.model.KeyLabelPair

/**
 * A single callback class shared by several settings rows; mode picks which row is configured, and
 * every mode other than 0, 1 and 2 is treated as the font size counter.
 */
class ReadStyleEditLambda(val dialog: ReadStyleEditDialog, val mode: Int) :
    (Any?) -> Any {

    /**
     * The receiver must be the item type the mode expects, otherwise the cast throws
     * ClassCastException; the return value is always Unit.
     */
    override fun invoke(receiver: Any?): Any {
        when (mode) {
            // 背景图样式
            0 -> {
                return dialog.let {
                    (receiver as SeekBarHolderItem).let { item ->
                        item.title = "背景图样式"
                        // A color background always leaves this row unchecked; it is checked only
                        // for an image background in display mode 0.
                        item.checked = it.displayMode == 0 && !it.isColorBackground
                        // The options go in before the selection, because selectedItem is taken
                        // from item.options by index, and the !! below throws a
                        // NullPointerException if options is still null.
                        item.setItems(
                            listOf(
                                KeyLabelPair(1L, "拉伸"),
                                KeyLabelPair(2L, "平铺"),
                                KeyLabelPair(3L, "模糊")
                            )
                        )
                        // Tile mode 0 and 1 map to the first two options and every other value,
                        // including negatives, selects the third.
                        item.selectedItem = when (ReadBookConfig.backgroundTileMode) {
                            // For example a tile mode of 1 selects the second option, and a tile
                            // mode of 40 selects the third.
                            0 -> item.options!![0]
                            1 -> item.options!![1]
                            else -> item.options!![2]
                        }
                        // Changes to this choice go to ReadStyleEditListener case 2 of the same
                        // dialog.
                        item.listeners.add(ReadStyleEditListener(it, 2))
                        item.showDivider = false
                    }
                    // Each let block ends in Unit, so every branch returns Unit as the Any result.
                    Unit
                }
            }

            // 模糊度
            1 -> {
                return dialog.let {
                    (receiver as SeekBarItem).let { item ->
                        item.title = "模糊度"
                        val backgroundTileMode = ReadBookConfig.backgroundTileMode
                        // Tile modes of 2 and above double as the blur amount, so for example a
                        // mode of 40 shows 40; below 2 the slider starts at 25.
                        item.value =
                            if (backgroundTileMode < 2) 25 else backgroundTileMode
                        // progress, tint and maxValue are the same constants on every call; only
                        // value and checked depend on the current configuration.
                        item.progress = 2
                        item.tint = 100
                        item.maxValue = 98
                        // Enabled only for image backgrounds in display mode 0 whose tile mode is
                        // 2 or more.
                        item.checked =
                            it.displayMode == 0 && !it.isColorBackground && ReadBookConfig.backgroundTileMode >= 2
                        // Slider changes go to SettingValueListener case 22 of the same dialog.
                        item.listeners.add(com.mivavan.app.ui.book.read.config.SettingValueListener(it, 22))
                        item.showDivider = true
                        item.showLabel = false
                    }
                    Unit
                }
            }

            // 共享给其他主题
            2 -> {
                return dialog.let {
                    (receiver as SeekBarHolderItem).let { item ->
                        item.title = "共享给其他主题"
                        // Old options are cleared and the item rebuilt before new options are set,
                        // so repeated invocation does not stack duplicate options.
                        item.clearItems()
                        item.expanded = true
                        item.showDivider = true
                        item.showLabel = false
                        item.topPadding = 32
                        item.rebuild()

                        item.setItems(
                            listOf(
                                KeyLabelPair(0L, "共享设定"),
                                KeyLabelPair(1L, "单独设定")
                            )
                        )
                        // Custom adjustment maps to the second option, the shared setting to the
                        // first.
                        item.selectedItem = if (ReadBookConfig.curConfig.useCustomAdjust) {
                            item.options!![1]
                        } else {
                            item.options!![0]
                        }
                        // Modes 0 and 1 need display mode 0, but this row is checked only in
                        // display mode 1.
                        item.checked = it.displayMode == 1
                        // Changes to this choice go to ReadStyleEditListener case 4 of the same
                        // dialog.
                        item.listeners.add(ReadStyleEditListener(it, 4))
                    }
                    Unit
                }
            }

            // 字号
            else -> {
                // The counter's label depends on ReadBookConfig.useCustomAdjust: with it on, the
                // title says the size applies to this theme only, otherwise that it is shared by
                // all themes.
                return dialog.let {
                    (receiver as CounterItem).let { item ->
                        item.title =
                            if (ReadBookConfig.useCustomAdjust) "字号（本主题）" else "字号（所有主题共享）"
                        // Like mode 2, the counter is checked only in display mode 1; this branch
                        // attaches no listener and only sets the title and checked state.
                        item.checked = it.displayMode == 1
                    }
                    Unit
                }
            }
        }
    }
}
