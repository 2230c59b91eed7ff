/*
 * Fills in the items of the reading-style edit form, picking one item's setup by the mode given at
 * construction. Mode 20 builds the whole form in display order, creates each item and runs a new
 * instance of this class with another mode on it. Other modes read the current values from
 * ReadBookConfig and attach listeners that carry the user's edits back to the dialog. Item
 * visibility follows dialog.displayMode, where 0 shows colours and background, 1 shows text size
 * and spacing, and 2 shows fonts. Mode 27 handles a theme pick from the selector and calls
 * dialog.setupForm.
 */
package com.mivavan.app.ui.book.read.config

import android.graphics.Color
import android.net.Uri
import buttonstyle.ButtonStyleProvider
import callback.IntCallback
import com.mikepenz.iconics.IconicsDrawable
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.utils.ColorPalette
import com.mivavan.app.utils.FileUtils
import app.ui.click.FontPickerBuilder
import com.mikepenz.iconics.utils.colorInt
import formbuilder.FormBuilder
import formdsl.fontPicker
import app.ui.item.CounterItem
import app.ui.item.HorListItem
import app.ui.item.ImageItem
import app.ui.item.RadiusImageItem
import app.ui.item.RecyclerListItem
import app.ui.item.SegmentedBuilder
import app.ui.item.SeekBarHolderItem
import app.ui.item.SeekBarItem
import app.ui.item.TextItem
import app.model.KeyLabelPair
import app.iconfont.SifIcon
import itemaction.HandleItemAction
import math.MathUtil
import styleaction.AddNewStyleAction
import java.io.File

/**
 * One callback class serves every item of the reading-style form; mode picks which item it
 * configures, and the shape of the argument depends on mode (an item builder for most modes, an
 * Int index for 27, a FormBuilder for 20). Modes 30 to 33 configure the background tile style,
 * blur, font-sharing and font-size rows.
 */
class ReadStyleEditLambda(
    val dialog: ReadStyleEditDialog,
    val mode: Int
) : IntCallback {

    /**
     * Casts the argument to the type the mode expects, so an argument of the wrong type throws
     * ClassCastException at the cast. Modes 0 to 28 and the else branch reach the final return
     * Unit, and modes 30 to 33 return the Unit produced inside dialog.let, so every path returns
     * Unit.
     */
    override fun invoke(it: Any?): Any? {
        when (mode) {
            // Slider rows read the per-theme value from curConfig when useCustomAdjust is set,
            // otherwise from shareConfig. The same selector pattern repeats for every size and
            // spacing row below.
            0 -> { // contentSize
                it as SeekBarItem
                it.setTitle("正文字号")
                val curConfig = ReadBookConfig
                // With useCustomAdjust false, the slider shows shareConfig.contentFontSize even
                // when the theme has its own stored value.
                it.value = (if (curConfig.curConfig.useCustomAdjust) curConfig.curConfig.contentFontSize else curConfig.shareConfig.contentFontSize)
                it.progress = 6
                it.tint = 60
                it.maxValue = 54
                it.setVisible(dialog.displayMode == 1)
                // Each slider passes its own number to SettingValueListener. The numbers used in
                // this file (16, 14, 23, 13, 18, 12, 21, 20, 19, 17, 15, 22) are all distinct, so
                // a new slider needs an unused number.
                it.listeners.add(SettingValueListener(dialog, 16))
                // roundedTop here and roundedBottom on the last row of a group mark the first and
                // last rows of a visual group, together with showDivider = false on the group's
                // end.
                it.roundedTop = true
            }

            1 -> { // titleSize
                it as SeekBarItem
                it.setTitle("标题字号")
                val curConfig = ReadBookConfig
                it.value = (if (curConfig.curConfig.useCustomAdjust) curConfig.curConfig.titleFontSize else curConfig.shareConfig.titleFontSize)
                it.progress = 6
                it.tint = 60
                it.maxValue = 54
                it.setVisible(dialog.displayMode == 1)
                it.listeners.add(SettingValueListener(dialog, 14))
                it.roundedBottom = true
                it.showDivider = false
            }

            2 -> { // theme selector
                it as RecyclerListItem
                // Builds one cell per style in curConfigList, showing its 1-based number in that
                // style's content colour.
                val items = ReadBookConfig.curConfigList.mapIndexed { i, readStyleItem ->
                    val picked = if (ReadBookConfig.styleIndex == i) 1 else 0
                    // Only the cell whose index equals styleIndex gets the style's highlight
                    // colour as its border. Every other cell gets #CCCCCC. For example, with
                    // styleIndex 2, only the third cell is outlined in its highlight colour.
                    HorListItem(
                        cellBGDrawable = readStyleItem.curSmallBgDrawable(),
                        numberText = (i + 1).toString(),
                        numberTextColor = Color.parseColor(readStyleItem.contentColor),
                        cellBorderColor = if (picked > 0) Color.parseColor(readStyleItem.highlightColor) else Color.parseColor(
                            "#CCCCCC"
                        )
                    )
                }
                it.items = items
                // Clamps the selection into the list's index range. A stored styleIndex of 5 with
                // three styles selects index 2.
                it.value = (MathUtil.clamp(ReadBookConfig.styleIndex, 0, ReadBookConfig.curConfigList.size - 1))
                it.startX = 30f
                it.startY = 40f
                it.scale = 4f
                ReadBookConfig.textColor
                ReadBookConfig.highlightColor
                // requireContext throws IllegalStateException if the dialog is not attached, so
                // this mode must only run while the dialog is attached.
                val context = dialog.requireContext()
                val addIcon = IconicsDrawable(context, SifIcon.sif_round_add_fill)
                // Turns invalidation off while the colour and size are set, then turns it back on
                // and invalidates, so the drawable redraws once with the final values.
                addIcon.invalidationEnabled = false
                addIcon.invalidateSelf()
                addIcon.colorInt = ReadBookConfig.textColor
                MathUtil.setSizeDp(addIcon, 16)
                addIcon.invalidationEnabled = true
                addIcon.invalidateSelf()
                addIcon.invalidateSelf()
                it.iconModel = addIcon
                // The selector reports a tapped cell through mode 27, which receives the cell
                // index as an Int.
                it.settings = ReadStyleEditLambda(dialog, 27)
                // The add icon's action is AddNewStyleAction with code 11, kept apart from the
                // per-cell callback above.
                it.styleModel = AddNewStyleAction(dialog, 11)
                it.roundedTop = true
                it.roundedBottom = true
                it.showDivider = false
            }

            3 -> { // spacing header
                it as CounterItem
                // The header's wording shows whether the spacing rows below edit this theme or the
                // shared settings. It reads ReadBookConfig.useCustomAdjust, the same flag the
                // sliders use through curConfig.
                it.setTitle(if (ReadBookConfig.useCustomAdjust) "间距（本主题）" else "间距（所有主题共享）")
                it.setVisible(dialog.displayMode == 1)
            }

            4 -> { // lineSpace
                it as SeekBarItem
                it.setTitle("行间距")
                val curConfig = ReadBookConfig
                // Picks the whole config object first, then reads lineSpace from it, which is
                // equivalent to the ternary used for the font sizes.
                it.value = ((if (curConfig.curConfig.useCustomAdjust) curConfig.curConfig else curConfig.shareConfig).lineSpace)
                it.progress = 0
                it.tint = 100
                it.maxValue = 100
                it.setVisible(dialog.displayMode == 1)
                it.listeners.add(SettingValueListener(dialog, 23))
                it.roundedTop = true
            }

            5 -> { // paragraphSpace
                it as SeekBarItem
                it.setTitle("段间距")
                val curConfig = ReadBookConfig
                it.value = ((if (curConfig.curConfig.useCustomAdjust) curConfig.curConfig else curConfig.shareConfig).paragraphSpace)
                it.progress = 0
                it.tint = 300
                it.maxValue = 300
                it.setVisible(dialog.displayMode == 1)
                it.listeners.add(SettingValueListener(dialog, 13))
            }

            6 -> { // wordSpace
                it as SeekBarItem
                it.setTitle("字符间距")
                val curConfig = ReadBookConfig
                it.value = ((if (curConfig.curConfig.useCustomAdjust) curConfig.curConfig else curConfig.shareConfig).wordSpace)
                it.progress = 0
                it.tint = 100
                it.maxValue = 100
                it.setVisible(dialog.displayMode == 1)
                it.listeners.add(SettingValueListener(dialog, 18))
                it.roundedBottom = true
                it.showDivider = false
            }

            7 -> { // margin header
                it as CounterItem
                it.setTitle(if (ReadBookConfig.useCustomAdjust) "边距（本主题）" else "边距（所有主题共享）")
                it.setVisible(dialog.displayMode == 1)
            }

            8 -> { // contentHorSpace
                it as SeekBarItem
                it.setTitle("左右边距")
                val curConfig = ReadBookConfig
                it.value = ((if (curConfig.curConfig.useCustomAdjust) curConfig.curConfig else curConfig.shareConfig).contentHorSpace)
                it.progress = 0
                it.tint = 100
                it.maxValue = 100
                it.setVisible(dialog.displayMode == 1)
                it.listeners.add(SettingValueListener(dialog, 12))
                it.roundedTop = true
            }

            9 -> { // infoTopSpaceToScreen
                it as SeekBarItem
                it.setTitle("小字上边距")
                val curConfig = ReadBookConfig
                it.value = ((if (curConfig.curConfig.useCustomAdjust) curConfig.curConfig else curConfig.shareConfig).infoTopSpaceToScreen)
                it.progress = 0
                it.tint = 200
                it.maxValue = 100
                it.setVisible(dialog.displayMode == 1)
                it.listeners.add(SettingValueListener(dialog, 21))
            }

            10 -> { // contentTopSpaceToInfo
                it as SeekBarItem
                it.setTitle("正文上边距")
                val curConfig = ReadBookConfig
                it.value = ((if (curConfig.curConfig.useCustomAdjust) curConfig.curConfig else curConfig.shareConfig).contentTopSpaceToInfo)
                it.progress = 0
                it.tint = 200
                it.maxValue = 100
                it.setVisible(dialog.displayMode == 1)
                it.listeners.add(SettingValueListener(dialog, 20))
            }

            11 -> { // titleBottomSpaceToContent
                it as SeekBarItem
                it.setTitle("标题距内容")
                val curConfig = ReadBookConfig
                it.value = ((if (curConfig.curConfig.useCustomAdjust) curConfig.curConfig else curConfig.shareConfig).titleBottomSpaceToContent)
                it.progress = 0
                it.tint = 200
                it.maxValue = 100
                it.setVisible(dialog.displayMode == 1)
                it.listeners.add(SettingValueListener(dialog, 19))
            }

            12 -> { // contentBottomSpaceToInfo
                it as SeekBarItem
                it.setTitle("正文下边距")
                val curConfig = ReadBookConfig
                it.value = ((if (curConfig.curConfig.useCustomAdjust) curConfig.curConfig else curConfig.shareConfig).contentBottomSpaceToInfo)
                it.progress = 0
                it.tint = 200
                it.maxValue = 100
                it.setVisible(dialog.displayMode == 1)
                it.listeners.add(SettingValueListener(dialog, 17))
            }

            13 -> { // infoBottomSpaceToScreen
                it as SeekBarItem
                it.setTitle("小字下边距")
                val curConfig = ReadBookConfig
                it.value = ((if (curConfig.curConfig.useCustomAdjust) curConfig.curConfig else curConfig.shareConfig).infoBottomSpaceToScreen)
                it.progress = 0
                it.tint = 200
                it.maxValue = 100
                it.setVisible(dialog.displayMode == 1)
                it.listeners.add(SettingValueListener(dialog, 15))
                it.roundedBottom = true
                it.showDivider = false
            }

            14 -> { // font share switch
                it as SeekBarHolderItem
                it.setTitle("本主题字体")
                // The options are replaced after rebuildOptions, and the value is then picked from
                // the new list. Setting value before setOptions would index into whatever list the
                // item held before.
                it.setEqualWeight()
                it.roundedTop = true
                it.roundedBottom = true
                it.showDivider = false
                it.itemHeight = 32
                it.rebuildOptions()
                it.setOptions(listOf(KeyLabelPair(0L, "共享设定"), KeyLabelPair(1L, "单独设定")))
                // Option index 1 ("单独设定", key 1) is selected when the theme uses its own font,
                // otherwise index 0 ("共享设定", key 0).
                it.value = (if (ReadBookConfig.curConfig.useCustomFont) it.options!![1] else it.options!![0])
                it.setVisible(dialog.displayMode == 2)
                it.listeners.add(StyleEditAction(dialog, 5))
            }

            15 -> { // font header
                it as CounterItem
                it.setTitle(if (ReadBookConfig.useCustomFont) "字体（本主题）" else "字体（所有主题共享）")
                it.setVisible(dialog.displayMode == 2)
            }

            16 -> { // titleFont
                it as FontPickerBuilder
                it.setTitle("标题字体")
                // Each font row shares the dialog's font picker launcher. The key set below
                // ("title", "content" or "info") matches the keys mode 20 stores in formValueCache
                // against the row ids.
                it.launcher = dialog.fontPickerLauncher
                it.key = "title"
                val curConfig = ReadBookConfig
                // Shows the theme's own title font when useCustomFont is set, otherwise the shared
                // one.
                it.value = ((if (curConfig.curConfig.useCustomFont) curConfig.curConfig else curConfig.shareConfig).titleFont)
                it.setVisible(dialog.displayMode == 2)
                it.roundedTop = true
                // A chosen font goes to ReadSettingLambda with code 8 for title, 6 for content and
                // 7 for info.
                it.onFontSelected = ReadSettingLambda(dialog, 8)
            }

            17 -> { // contentFont
                it as FontPickerBuilder
                it.setTitle("正文字体")
                it.launcher = dialog.fontPickerLauncher
                it.key = "content"
                val curConfig = ReadBookConfig
                it.value = ((if (curConfig.curConfig.useCustomFont) curConfig.curConfig else curConfig.shareConfig).contentFont)
                it.setVisible(dialog.displayMode == 2)
                it.onFontSelected = ReadSettingLambda(dialog, 6)
            }

            18 -> { // infoFont
                it as FontPickerBuilder
                it.setTitle("小字字体")
                it.launcher = dialog.fontPickerLauncher
                it.key = "info"
                val curConfig = ReadBookConfig
                it.value = ((if (curConfig.curConfig.useCustomFont) curConfig.curConfig else curConfig.shareConfig).infoFont)
                it.setVisible(dialog.displayMode == 2)
                it.roundedBottom = true
                it.showDivider = false
                it.onFontSelected = ReadSettingLambda(dialog, 7)
            }

            19 -> { // reset/delete current theme
                it as TextItem
                // Built-in themes offer "恢复默认" and user themes offer "删除本主题". Both labels go to
                // the same StyleEditAction code 3.
                it.value = (if (ReadBookConfig.curConfig.isBuiltIn) "恢复默认" else "删除本主题")
                it.listeners.add(StyleEditAction(dialog, 3))
                it.roundedTop = true
                it.roundedBottom = true
                it.showDivider = false
            }

            20 -> { // form
                it as FormBuilder
                // item ids are the enum ordinal offset by 1000; sliders take the plain ordinal
                it.add(CounterItem(-1).apply {
                    // Each section header is a CounterItem with id -1. Its title is cleared and
                    // then set, with an empty title used as a plain spacer.
                    setTitle(null)
                    count = 8388611
                    setTitle("所有主题")
                })
                // Items are added in display order, so moving a call here moves the row on screen.
                val themeSelector = RecyclerListItem(StyleFormItem.THEME_SELECTOR.ordinal + 1000)
                themeSelector.items = emptyList<HorListItem>()
                themeSelector.startX = 40f
                themeSelector.startY = 50f
                themeSelector.scale = 20f
                // Mode 2 then sets items, startX, startY and scale again, so the values it writes
                // are the ones the selector ends with.
                ReadStyleEditLambda(dialog, 2).invoke(themeSelector)
                it.add(themeSelector)
                it.add(CounterItem(-1).apply {
                    setTitle(null)
                    count = 8388611
                    setTitle("")
                })
                val configType = SegmentedBuilder(StyleFormItem.STYLE_CONFIG_TYPE.ordinal + 1000)
                ReadStyleEditLambda(dialog, 21).invoke(configType)
                it.add(configType)
                it.add(CounterItem(-1).apply {
                    setTitle(null)
                    count = 8388611
                    setTitle("颜色")
                    // Headers carry a visibility tied to one displayMode, like the rows they
                    // introduce. The colour header shows only in mode 0.
                    setVisible(dialog.displayMode == 0)
                }.also {
                    // The header object is also stored on a dialog field, so the dialog can reach
                    // it after the form is built.
                    dialog.separatorItem = it
                })
                // Each of these calls is given the form, a row id and a ReadStyleEditLambda whose
                // mode configures that row. Here it is the four colour rows, modes 22 to 25.
                com.bumptech.glide.c.l(
                    it,
                    StyleFormItem.TITLE_COLOR.ordinal + 1000,
                    ReadStyleEditLambda(dialog, 22)
                )
                com.bumptech.glide.c.l(
                    it,
                    StyleFormItem.CONTENT_COLOR.ordinal + 1000,
                    ReadStyleEditLambda(dialog, 23)
                )
                com.bumptech.glide.c.l(
                    it,
                    StyleFormItem.INFO_COLOR.ordinal + 1000,
                    ReadStyleEditLambda(dialog, 24)
                )
                com.bumptech.glide.c.l(
                    it,
                    StyleFormItem.HIGHLIGHT_COLOR.ordinal + 1000,
                    ReadStyleEditLambda(dialog, 25)
                )
                it.add(CounterItem(-1).apply {
                    setTitle(null)
                    count = 8388611
                    setTitle("背景")
                    setVisible(dialog.displayMode == 0)
                }.also {
                    dialog.textColorItem = it
                })
                com.bumptech.glide.c.l0(
                    it,
                    StyleFormItem.BACKGROUND_COLOR_OR_IMAGE.ordinal + 1000,
                    ReadStyleEditLambda(dialog, 26)
                )
                com.bumptech.glide.c.l(
                    it,
                    StyleFormItem.BACKGROUND_COLOR.ordinal + 1000,
                    ReadStyleEditLambda(dialog, 28)
                )
                // The background image row is created directly, given animate and cacheKey, and
                // then passed through the else branch of this method (mode 29). That branch
                // overwrites animate, cacheKey and other fields.
                it.add(ImageItem(StyleFormItem.BACKGROUND_IMAGE.ordinal + 1000).apply {
                    animate = true
                    cacheKey = "封面图"
                    hint = ""
                }.also { image -> ReadStyleEditLambda(dialog, 29).invoke(image) })
                com.bumptech.glide.c.l0(
                    it,
                    StyleFormItem.BACKGROUND_TILE_MODE.ordinal + 1000,
                    ReadStyleEditLambda(dialog, 30)
                )
                // The blur slider's id is the plain ordinal, unlike the +1000 ids of non-slider
                // rows.
                com.bumptech.glide.c.q0(
                    it,
                    StyleFormItem.BACKGROUND_BLUR_RADIUS.ordinal,
                    ReadStyleEditLambda(dialog, 31)
                )
                it.add(CounterItem(-1).apply {
                    setTitle(null)
                    count = 8388611
                    setTitle("共享")
                    setVisible(dialog.displayMode == 1)
                }.also { dialog.blurRadiusItem = it })
                com.bumptech.glide.c.l0(
                    it,
                    StyleFormItem.FONTSIZE_SHARE_TYPE.ordinal + 1000,
                    ReadStyleEditLambda(dialog, 32)
                )
                // The value returned here is kept on the dialog, like the header fields above.
                dialog.highlightItem = com.bumptech.glide.c.W(it, ReadStyleEditLambda(dialog, 33))

                com.bumptech.glide.c.q0(
                    it,
                    StyleFormItem.CONTENT_FONTSIZE.ordinal,
                    ReadStyleEditLambda(dialog, 0)
                )
                com.bumptech.glide.c.q0(
                    it,
                    StyleFormItem.TITLE_FONTSIZE.ordinal,
                    ReadStyleEditLambda(dialog, 1)
                )
                dialog.backgroundItem = com.bumptech.glide.c.W(it, ReadStyleEditLambda(dialog, 3))
                com.bumptech.glide.c.q0(
                    it,
                    StyleFormItem.LINE_SPACE.ordinal,
                    ReadStyleEditLambda(dialog, 4)
                )
                com.bumptech.glide.c.q0(
                    it,
                    StyleFormItem.PARAGRAPH_SPACE.ordinal,
                    ReadStyleEditLambda(dialog, 5)
                )
                com.bumptech.glide.c.q0(
                    it,
                    StyleFormItem.WORD_SPACE.ordinal,
                    ReadStyleEditLambda(dialog, 6)
                )
                dialog.backgroundImageItem = com.bumptech.glide.c.W(it, ReadStyleEditLambda(dialog, 7))
                com.bumptech.glide.c.q0(
                    it,
                    StyleFormItem.CONTENT_HOR_SPACE.ordinal,
                    ReadStyleEditLambda(dialog, 8)
                )
                com.bumptech.glide.c.q0(
                    it,
                    StyleFormItem.INFO_TOP_SPACE_TO_SCREEN.ordinal,
                    ReadStyleEditLambda(dialog, 9)
                )
                com.bumptech.glide.c.q0(
                    it,
                    StyleFormItem.CONTENT_TOP_SPACE_TO_INFO.ordinal,
                    ReadStyleEditLambda(dialog, 10)
                )
                com.bumptech.glide.c.q0(
                    it,
                    StyleFormItem.TITLE_BOTTOM_SPACE_TO_CONTENT.ordinal,
                    ReadStyleEditLambda(dialog, 11)
                )
                com.bumptech.glide.c.q0(
                    it,
                    StyleFormItem.CONTENT_BOTTOM_SPACE_TO_INFO.ordinal,
                    ReadStyleEditLambda(dialog, 12)
                )
                com.bumptech.glide.c.q0(
                    it,
                    StyleFormItem.INFO_BOTTOM_SPACE_TO_SCREEN.ordinal,
                    ReadStyleEditLambda(dialog, 13)
                )

                it.add(CounterItem(-1).apply {
                    setTitle(null)
                    count = 8388611
                    setTitle("共享")
                    setVisible(dialog.displayMode == 2)
                }.also { dialog.fontPreviewItem = it })
                com.bumptech.glide.c.l0(
                    it,
                    StyleFormItem.FONT_SHARE_TYPE.ordinal + 1000,
                    ReadStyleEditLambda(dialog, 14)
                )
                dialog.tileModeItem = com.bumptech.glide.c.W(it, ReadStyleEditLambda(dialog, 15))
                // Each font picker's row id is stored in formValueCache under the same key its
                // mode (16, 17 or 18) assigns to the picker.
                it.fontPicker(
                    StyleFormItem.TITLE_FONT.ordinal + 1000,
                    ReadStyleEditLambda(dialog, 16)
                ).also {
                    dialog.formValueCache.put("title", StyleFormItem.TITLE_FONT.ordinal + 1000)
                }
                it.fontPicker(
                    StyleFormItem.CONTENT_FONT.ordinal + 1000,
                    ReadStyleEditLambda(dialog, 17)
                ).also {
                    dialog.formValueCache.put("content", StyleFormItem.CONTENT_FONT.ordinal + 1000)
                }
                it.fontPicker(
                    StyleFormItem.INFO_FONT.ordinal + 1000,
                    ReadStyleEditLambda(dialog, 18)
                ).also {
                    dialog.formValueCache.put("info", StyleFormItem.INFO_FONT.ordinal + 1000)
                }
                it.add(CounterItem(-1).apply {
                    setTitle(null)
                    count = 8388611
                    setTitle("")
                })
                // The last row is a TextItem styled by ButtonStyleProvider(7) and filled in by
                // mode 19, so its label depends on whether the theme is built in.
                val button = TextItem(StyleFormItem.DELETE_OR_RESET.ordinal + 1000)
                button.textModel = ButtonStyleProvider(7)
                button.setGravity(17)
                ReadStyleEditLambda(dialog, 19).invoke(button)
                it.add(button)
            }

            21 -> { // style config type
                it as SegmentedBuilder
                it.setEqualWeight()
                it.roundedTop = true
                it.itemHeight = 32
                it.rebuildOptions()
                it.setOptions(
                    listOf(
                        KeyLabelPair(1L, "颜色和背景"),
                        KeyLabelPair(2L, "文字和间距"),
                        KeyLabelPair(3L, "字体")
                    )
                )
                // Maps displayMode to the selected segment: 0 picks "颜色和背景", 1 picks "文字和间距", and
                // any other value, such as 2, picks "字体". The option keys are 1 to 3, one higher
                // than the displayMode that selects them.
                it.value = (
                    when (dialog.displayMode) {
                        0 -> it.options!![0]
                        1 -> it.options!![1]
                        else -> it.options!![2]
                    }
                )
                // Switching the segment goes through StyleEditAction, which rebuilds the form for
                // the new displayMode.
                it.listeners.add(StyleEditAction(dialog, 0))
            }

            22 -> { // title color
                it as RadiusImageItem
                val bookColor = ReadBookConfig
                // The title has the colour's hex code appended, so the label shows the value now
                // stored.
                it.setTitle(ReadStyleEditDialog.Companion.appendColorCode(
                    "标题颜色",
                    ColorPalette.toHexString(bookColor.titleColor)
                ))
                it.defaultColor = bookColor.titleColor
                it.roundedTop = true
                it.setVisible(dialog.displayMode == 0)
                // ColorChangeCallback codes do not follow row order. Title uses 0, info uses 1,
                // highlight uses 2 and content uses 3, so each row must keep its own code.
                it.listeners.add(ColorChangeCallback(it, dialog, 0))
            }

            23 -> { // content color
                it as RadiusImageItem
                val bookColor = ReadBookConfig
                it.setTitle(ReadStyleEditDialog.Companion.appendColorCode(
                    "正文颜色",
                    ColorPalette.toHexString(bookColor.contentColor)
                ))
                it.defaultColor = bookColor.contentColor
                it.setVisible(dialog.displayMode == 0)
                it.listeners.add(ColorChangeCallback(it, dialog, 3))
            }

            24 -> { // info color
                it as RadiusImageItem
                val bookColor = ReadBookConfig
                it.setTitle(ReadStyleEditDialog.Companion.appendColorCode(
                    "小字颜色",
                    ColorPalette.toHexString(bookColor.infoColor)
                ))
                it.defaultColor = bookColor.infoColor
                it.setVisible(dialog.displayMode == 0)
                it.listeners.add(ColorChangeCallback(it, dialog, 1))
            }

            25 -> { // highlight color
                it as RadiusImageItem
                val bookColor = ReadBookConfig
                it.setTitle(ReadStyleEditDialog.Companion.appendColorCode(
                    "高亮颜色",
                    ColorPalette.toHexString(bookColor.highlightColor)
                ))
                it.defaultColor = bookColor.highlightColor
                it.roundedBottom = true
                it.showDivider = false
                it.setVisible(dialog.displayMode == 0)
                it.listeners.add(ColorChangeCallback(it, dialog, 2))
            }

            26 -> { // background color or image
                it as SeekBarHolderItem
                it.setTitle("阅读背景")
                it.setEqualWeight()
                it.roundedTop = true
                it.setVisible(dialog.displayMode == 0)
                it.setOptions(listOf(KeyLabelPair(1L, "颜色背景"), KeyLabelPair(2L, "图片背景")))
                // A colour background selects option index 0 ("颜色背景"), otherwise index 1 ("图片背景").
                // Changes go to StyleEditAction code 1.
                it.value = (if (dialog.isColorBackground) it.options!![0] else it.options!![1])
                it.listeners.add(StyleEditAction(dialog, 1))
            }

            27 -> {
                // Here the argument is the tapped cell's index, not an item builder.
                val index = it as Int
                // Indexes outside 0 until curConfigList.size are ignored, and nothing is saved or
                // rebuilt.
                if (index >= 0 && index < ReadBookConfig.curConfigList.size) {
                    ReadBookConfig.styleIndex = index
                    // The new styleIndex is saved and the preview notified before the form is set
                    // up again, so the rebuilt rows read the newly selected theme.
                    ReadStyleEditDialog.Companion.saveAndNotifyPreview()
                    dialog.setupForm()
                }
            }

            28 -> { // background color
                it as RadiusImageItem
                val curConfig = ReadBookConfig
                it.setTitle(ReadStyleEditDialog.Companion.appendColorCode("背景颜色", curConfig.backgroundColorOrImage))
                it.roundedBottom = true
                // backgroundColorOrImage holds either a colour starting with "#" or an image name
                // or path. Any non-"#" value falls back to "#EEEEEE", so an image path is never
                // passed to Color.parseColor.
                val color = Color.parseColor(
                    curConfig.backgroundColorOrImage.takeIf { it.startsWith("#") } ?: "#EEEEEE"
                )
                // The same parsed colour is both override and default, and updateView is called at
                // once so the swatch shows it without waiting for a change.
                it.overrideColor = color
                it.defaultColor = color
                it.updateView()
                // Shown only on the colour page when the background is a colour. The image rows
                // use the opposite isColorBackground test, so at most one of the two groups is
                // visible.
                it.setVisible(dialog.displayMode == 0 && dialog.isColorBackground)
                it.listeners.add(
                    HandleItemAction(9, it, dialog)
                )
            }

            // 背景图样式
            30 -> {
                // Modes 30 to 33 keep the argument in receiver because the dialog.let lambda
                // rebinds the name it to the dialog.
                val receiver = it
                return dialog.let {
                    (receiver as SeekBarHolderItem).let { item ->
                        item.title = "背景图样式"
                        // The tile-style row shows only for an image background on the colour
                        // page.
                        item.setVisible(it.displayMode == 0 && !it.isColorBackground)
                        item.setOptions(
                            listOf(
                                KeyLabelPair(1L, "拉伸"),
                                KeyLabelPair(2L, "平铺"),
                                KeyLabelPair(3L, "模糊")
                            )
                        )
                        // backgroundTileMode 0 selects "拉伸", 1 selects "平铺", and any other value,
                        // including every blur value from 2 up, selects "模糊".
                        item.value = (when (ReadBookConfig.backgroundTileMode) {
                            0 -> item.options!![0]
                            1 -> item.options!![1]
                            else -> item.options!![2]
                        })
                        item.listeners.add(StyleEditAction(it, 2))
                        item.showDivider = false
                    }
                    Unit
                }
            }

            // 模糊度
            31 -> {
                val receiver = it
                return dialog.let {
                    (receiver as SeekBarItem).let { item ->
                        item.title = "模糊度"
                        val backgroundTileMode = ReadBookConfig.backgroundTileMode
                        // Below 2 the slider starts at 25. From 2 up it shows backgroundTileMode
                        // itself, so a stored mode of 40 shows 40.
                        item.value = (
                            if (backgroundTileMode < 2) 25 else backgroundTileMode)
                        item.progress = 2
                        item.tint = 100
                        item.maxValue = 98
                        // The blur slider shows only when the tile mode is 2 or more, the same
                        // range that selects "模糊" in mode 30.
                        item.setVisible(
                            it.displayMode == 0 && !it.isColorBackground && ReadBookConfig.backgroundTileMode >= 2)
                        item.listeners.add(SettingValueListener(it, 22))
                        item.showDivider = true
                    }
                    Unit
                }
            }

            // 共享给其他主题
            32 -> {
                val receiver = it
                return dialog.let {
                    (receiver as SeekBarHolderItem).let { item ->
                        item.title = "共享给其他主题"
                        // Options are cleared before rebuildOptions and set again afterwards,
                        // unlike mode 14, which only sets them after the rebuild.
                        item.setOptions(null)
                        item.setEqualWeight()
                        item.showDivider = true
                        item.itemHeight = 32
                        item.rebuildOptions()

                        item.setOptions(
                            listOf(
                                KeyLabelPair(0L, "共享设定"),
                                KeyLabelPair(1L, "单独设定")
                            )
                        )
                        // useCustomAdjust selects "单独设定" (key 1), otherwise "共享设定" (key 0).
                        // Changes go to StyleEditAction code 4.
                        item.value = (if (ReadBookConfig.curConfig.useCustomAdjust) {
                            item.options!![1]
                        } else {
                            item.options!![0]
                        })
                        item.setVisible(it.displayMode == 1)
                        item.listeners.add(StyleEditAction(it, 4))
                    }
                    Unit
                }
            }

            // 字号
            33 -> {
                // The size header's wording follows useCustomAdjust, like the spacing and margin
                // headers, and it shows only on the text page.
                val receiver = it
                return dialog.let {
                    (receiver as CounterItem).let { item ->
                        item.title =
                            if (ReadBookConfig.useCustomAdjust) "字号（本主题）" else "字号（所有主题共享）"
                        item.setVisible(it.displayMode == 1)
                    }
                    Unit
                }
            }

            else -> { // background image
                // Reached by mode 29 and by any mode this when does not list. Any such mode must
                // be given an ImageItem, or the cast throws.
                it as ImageItem
                // The row uses the dialog's background image launcher, and its loader is set at
                // the end of this branch.
                it.launcher = dialog.backgroundImageLauncher
                it.setTitle("背景图片")
                it.cacheKey = "浅色"
                it.animate = false
                it.placeholderRes = null
                it.setVisible(dialog.displayMode == 0 && !dialog.isColorBackground)
                val curConfig = ReadBookConfig
                val img = curConfig.backgroundColorOrImage
                // A value starting with "#" is a colour, so the image row's value is left unset.
                if (!img.startsWith("#")) {
                    // A value containing the path separator is used as a path as given. A bare
                    // name such as bg.jpg is looked up in config/readbgimages, or in the app's
                    // files directory when FileUtils.getDirPath returns null.
                    val imgFile = if (img.contains(File.separator)) {
                        File(img)
                    } else {
                        val dir = FileUtils.getDirPath("config/readbgimages")
                            ?: dialog.requireContext().filesDir.absolutePath
                        File(FileUtils.getPath(File(dir), img))
                    }
                    // The value is set to a file URI only when the file exists. A missing file
                    // leaves the row's value as it was, and nothing is thrown.
                    if (imgFile.exists()) {
                        it.value = (Uri.fromFile(imgFile).toString())
                    }
                }
                // The loader is HandleItemAction code 8 with the dialog first. The colour row in
                // mode 28 uses code 9 with the item first.
                it.loader = HandleItemAction(8, dialog, it)
            }
        }
        return Unit
    }
}
