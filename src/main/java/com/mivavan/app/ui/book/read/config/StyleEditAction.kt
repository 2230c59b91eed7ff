/*
 * Reacts to value changes in the read-style edit form. Each instance is bound to one control
 * through kind, and invoke receives the control's new value in p1 and its item view in p2. Each
 * branch writes the choice into ReadBookConfig or the dialog's state, then refreshes the dialog's
 * rows. Most branches end with ReadStyleEditDialog.saveAndNotifyPreview so the preview follows the
 * change. The two sharing branches copy shared values into the current theme only when it first
 * switches to per-theme mode.
 */
package com.mivavan.app.ui.book.read.config

import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.utils.showToast
import app.ui.click.FontPickerBuilder
import app.ui.item.BaseItemView
import app.ui.item.SeekBarItem
import app.model.KeyLabelPair

/**
 * Handles value changes of the read style edit form; [kind] selects the handler.
 */
class StyleEditAction(
    private val dialog: ReadStyleEditDialog,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    /**
     * Every branch except kind 3 casts p1 to a nullable KeyLabelPair; kind 3 needs a non-null
     * String, so a null value there throws. Every branch casts p2 to BaseItemView, so any other
     * type throws ClassCastException even though the cast result is not kept.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // 1. Display mode (key - 1): rebuilds the form, whose rows show by displayMode, and
                // enables the items that belong to the chosen mode
                val source = p1 as KeyLabelPair?
                p2 as BaseItemView
                // Keys are shifted down by one: key 1 gives mode 0, key 2 gives mode 1 and key 3
                // gives mode 2. A null pair or key falls back to mode 0.
                val mode = source?.key?.let { it.toInt() - 1 } ?: 0

                dialog.displayMode = mode
                // setupForm runs before the loop, so the enable flags below are set on the rows
                // built for the new displayMode.
                dialog.setupForm()

                val data = dialog.formBuilder
                data.items.forEach { item ->
                    when (item.id) {
                        // Ids in this file follow two schemes: the size, spacing and blur rows use
                        // the bare enum ordinal, and the other rows use ordinal + 1000. A case
                        // whose offset differs from the id the row was built with never matches,
                        // and that row's enabled state stays as it was.
                        StyleFormItem.TITLE_COLOR.ordinal + 1000,
                        StyleFormItem.CONTENT_COLOR.ordinal + 1000,
                        StyleFormItem.INFO_COLOR.ordinal + 1000,
                        StyleFormItem.HIGHLIGHT_COLOR.ordinal + 1000,
                        StyleFormItem.BACKGROUND_COLOR_OR_IMAGE.ordinal + 1000 -> { // 主背景颜色/图片
                            @Suppress("KotlinConstantConditions")
                            item.isEnabled = (mode == 0)
                        }

                        // The single-color row needs mode 0 and a color background, while the
                        // image rows below need mode 0 and an image background, so in mode 0
                        // exactly one of the two groups is enabled.
                        StyleFormItem.BACKGROUND_COLOR.ordinal + 1000 -> {
                            @Suppress("KotlinConstantConditions")
                            item.isEnabled = (mode == 0 && dialog.isColorBackground)
                        }

                        StyleFormItem.BACKGROUND_IMAGE.ordinal + 1000,
                        StyleFormItem.BACKGROUND_TILE_MODE.ordinal + 1000 -> {
                            @Suppress("KotlinConstantConditions")
                            item.isEnabled = (mode == 0 && !dialog.isColorBackground)
                        }

                        // Blur is enabled only in mode 0 with an image background and a tile mode
                        // of at least 2. Of the values kind 2 stores, only its fallback 25 passes
                        // this test; 0 and 1 keep blur disabled.
                        StyleFormItem.BACKGROUND_BLUR_RADIUS.ordinal -> { // 背景图模糊强度
                            @Suppress("KotlinConstantConditions")
                            item.isEnabled = (mode == 0 && !dialog.isColorBackground && ReadBookConfig.backgroundTileMode >= 2)
                        }

                        StyleFormItem.CONTENT_FONTSIZE.ordinal,
                        StyleFormItem.TITLE_FONTSIZE.ordinal,
                        StyleFormItem.LINE_SPACE.ordinal,
                        StyleFormItem.PARAGRAPH_SPACE.ordinal,
                        StyleFormItem.WORD_SPACE.ordinal,
                        StyleFormItem.CONTENT_HOR_SPACE.ordinal,
                        StyleFormItem.CONTENT_TOP_SPACE_TO_INFO.ordinal,
                        StyleFormItem.TITLE_BOTTOM_SPACE_TO_CONTENT.ordinal,
                        StyleFormItem.CONTENT_BOTTOM_SPACE_TO_INFO.ordinal,
                        StyleFormItem.INFO_TOP_SPACE_TO_SCREEN.ordinal,
                        StyleFormItem.INFO_BOTTOM_SPACE_TO_SCREEN.ordinal -> {
                            // Mode 1 (key 2) enables every size and spacing row; choosing key 2
                            // therefore turns these on and the mode-0 color rows off.
                            item.isEnabled = (mode == 1)
                        }

                        StyleFormItem.FONTSIZE_SHARE_TYPE.ordinal + 1000 -> {
                            item.isEnabled = (mode == 1)
                        }

                        // Font rows are enabled only in mode 2, which key 3 selects.
                        StyleFormItem.TITLE_FONT.ordinal + 1000,
                        StyleFormItem.CONTENT_FONT.ordinal + 1000,
                        StyleFormItem.INFO_FONT.ordinal + 1000 -> {
                            @Suppress("KotlinConstantConditions")
                            item.isEnabled = (mode == 2)
                        }

                        StyleFormItem.FONT_SHARE_TYPE.ordinal + 1000 -> {
                            item.isEnabled = (mode == 2)
                        }
                    }
                }

                // The items the dialog holds directly are switched after the loop, each with its
                // own mode test. updateBackgroundVisibility then reapplies the color-or-image
                // split using the current isColorBackground.
                dialog.separatorItem?.isEnabled = (mode == 0)
                dialog.textColorItem?.isEnabled = (mode == 0)
                dialog.highlightItem?.isEnabled = (mode == 1)
                dialog.backgroundItem?.isEnabled = (mode == 1)
                dialog.backgroundImageItem?.isEnabled = (mode == 1)
                dialog.tileModeItem?.isEnabled = (mode == 2)
                dialog.blurRadiusItem?.isEnabled = (mode == 1)
                dialog.fontPreviewItem?.isEnabled = (mode == 2)
                dialog.updateBackgroundVisibility(dialog.isColorBackground)
                return Unit
            }

            1 -> {
                // 2. Toggle between color and image background
                val source = p1 as KeyLabelPair?
                p2 as BaseItemView
                // Only key 2 selects an image. Key 1, any other key or a null pair means a color
                // background, and isColorBackground stores the opposite of this flag.
                val isImage = source?.key?.toInt() == 2

                dialog.isColorBackground = !isImage
                dialog.updateBackgroundVisibility(dialog.isColorBackground)

                // Fall back to a default color if switching to color mode without a color value
                if (dialog.isColorBackground) {
                    // A value without a leading "#" is replaced with a fixed hex color before
                    // updateBackgroundColor reads it, and an existing color value is kept.
                    // Switching to image mode leaves the stored value untouched.
                    if (!ReadBookConfig.backgroundColorOrImage.startsWith("#")) {
                        ReadBookConfig.backgroundColorOrImage = "#EEEEEE"
                    }
                }

                // The background is redrawn only after the fallback above, and saving comes last
                // so the preview reads the final value.
                dialog.updateBackgroundColor()
                ReadStyleEditDialog.saveAndNotifyPreview()
                return Unit
            }

            2 -> {
                // 3. Tile mode (background image)
                val source = p1 as KeyLabelPair?
                p2 as BaseItemView
                val mode = source?.key?.toInt() ?: 0

                // Key 1 maps to tile mode 0 and key 2 maps to 1. Every other key, including a null
                // pair (mode 0), maps to 25.
                val tileMode = when (mode) {
                    1 -> 0
                    2 -> 1
                    else -> 25
                }

                ReadBookConfig.let { config ->
                    config.curConfig.clearCache()
                    config.backgroundTileMode = tileMode
                }

                // updateBlurRadius runs after the new tile mode is stored, so the dialog works
                // from the updated value that the blur row's enable test compares with 2.
                dialog.updateBlurRadius()
                ReadStyleEditDialog.saveAndNotifyPreview()
                return Unit
            }

            3 -> {
                // 4. Restore default or delete
                val name = p1 as String
                p2 as BaseItemView

                // The branch depends on curConfig.isBuiltIn: a built-in theme is reset to its
                // default, while any other theme is removed from the list.
                ReadBookConfig.let { config ->
                    if (config.curConfig.isBuiltIn) {
                        // Restore default
                        val styleIndex = config.styleIndex
                        val configList = ReadBookConfig.defaultConfigs()
                        // Only an index covered by defaultConfigs() can be reset; a built-in theme
                        // past that list is left unchanged and no message is shown. The copy keeps
                        // isBuiltIn true, so the restored entry takes this reset path again
                        // instead of the delete path.
                        if (styleIndex < configList.size) {
                            val defaultConfig = configList[styleIndex].copy(isBuiltIn = true)
                            config.curConfigList[styleIndex] = defaultConfig
                            // The list is saved before setupForm, so the rebuilt form and the
                            // preview read the restored values.
                            config.save()
                            dialog.setupForm()
                            ReadStyleEditDialog.saveAndNotifyPreview()
                            dialog.requireContext().showToast("已恢复默认设置")
                        }
                    } else {
                        // Delete style
                        val styleIndex = config.styleIndex
                        // The last remaining theme is never removed; a message is shown and
                        // nothing changes.
                        if (config.curConfigList.size <= 1) {
                            dialog.requireContext().showToast("至少保留一个主题")
                        } else {
                            config.curConfigList.removeAt(styleIndex)
                            // styleIndex is clamped after removal. With 3 themes and index 2
                            // removed, the size drops to 2 and the index becomes 1. With index 0
                            // removed, the index stays 0 and now points to the theme that was
                            // second.
                            if (styleIndex >= config.curConfigList.size) {
                                config.styleIndex = config.curConfigList.size - 1
                            } else {
                                config.styleIndex = styleIndex
                            }
                            // Saving precedes setupForm, so the form is rebuilt for whichever
                            // theme now sits at styleIndex.
                            config.save()
                            dialog.setupForm()
                            ReadStyleEditDialog.saveAndNotifyPreview()
                            dialog.requireContext().showToast("已删除主题")
                        }
                    }
                }
                return Unit
            }

            4 -> {
                // 5. Font size and spacing: shared or per-theme mode
                val source = p1 as KeyLabelPair?
                p2 as BaseItemView
                // Key 1 means per-theme values; any other key or a null pair means shared values.
                val isLocal = source?.key?.toInt() == 1

                val config = ReadBookConfig
                val wasLocal = config.curConfig.useCustomAdjust
                config.curConfig.useCustomAdjust = isLocal

                // Shared values are copied only on the switch from shared to per-theme, so the
                // theme starts from what was on screen. Re-selecting per-theme keeps edited
                // values. Going back to shared keeps the theme's own values stored but unused, and
                // a later switch to per-theme overwrites them with the shared ones again.
                if (isLocal && !wasLocal) {
                    config.curConfig.contentFontSize = config.shareConfig.contentFontSize
                    config.curConfig.titleFontSize = config.shareConfig.titleFontSize
                    config.curConfig.titleBottomSpaceToContent = config.shareConfig.titleBottomSpaceToContent
                    config.curConfig.lineSpace = config.shareConfig.lineSpace
                    config.curConfig.paragraphSpace = config.shareConfig.paragraphSpace
                    config.curConfig.wordSpace = config.shareConfig.wordSpace
                    config.curConfig.contentHorSpace = config.shareConfig.contentHorSpace
                    config.curConfig.contentTopSpaceToInfo = config.shareConfig.contentTopSpaceToInfo
                    config.curConfig.contentBottomSpaceToInfo = config.shareConfig.contentBottomSpaceToInfo
                    config.curConfig.infoTopSpaceToScreen = config.shareConfig.infoTopSpaceToScreen
                    config.curConfig.infoBottomSpaceToScreen = config.shareConfig.infoBottomSpaceToScreen
                }

                val useLocal = config.curConfig.useCustomAdjust
                // These three dialog items carry the font size, spacing and margin labels, each
                // marked per-theme or shared according to the flag now stored.
                dialog.highlightItem?.setTitle(if (useLocal) "字号（本主题）" else "字号（所有主题共享）")
                dialog.backgroundItem?.setTitle(if (useLocal) "间距（本主题）" else "间距（所有主题共享）")
                dialog.backgroundImageItem?.setTitle(if (useLocal) "边距（本主题）" else "边距（所有主题共享）")

                val formBuilder = dialog.formBuilder
                // runCatching swallows a missing row or a failed SeekBarItem cast. The first
                // failure skips every later assignment in the block, yet setItems and saving still
                // run.
                runCatching {
                    (formBuilder.getItem(StyleFormItem.CONTENT_FONTSIZE.ordinal) as SeekBarItem).value = (
                        if (config.curConfig.useCustomAdjust) config.curConfig.contentFontSize else config.shareConfig.contentFontSize
                    )
                    (formBuilder.getItem(StyleFormItem.TITLE_FONTSIZE.ordinal) as SeekBarItem).value = (
                        if (config.curConfig.useCustomAdjust) config.curConfig.titleFontSize else config.shareConfig.titleFontSize
                    )
                    (formBuilder.getItem(StyleFormItem.LINE_SPACE.ordinal) as SeekBarItem).value = (
                        if (config.curConfig.useCustomAdjust) config.curConfig.lineSpace else config.shareConfig.lineSpace
                    )
                    (formBuilder.getItem(StyleFormItem.PARAGRAPH_SPACE.ordinal) as SeekBarItem).value = (
                        if (config.curConfig.useCustomAdjust) config.curConfig.paragraphSpace else config.shareConfig.paragraphSpace
                    )
                    (formBuilder.getItem(StyleFormItem.WORD_SPACE.ordinal) as SeekBarItem).value = (
                        if (config.curConfig.useCustomAdjust) config.curConfig.wordSpace else config.shareConfig.wordSpace
                    )
                    (formBuilder.getItem(StyleFormItem.TITLE_BOTTOM_SPACE_TO_CONTENT.ordinal) as SeekBarItem).value = (
                        if (config.curConfig.useCustomAdjust) config.curConfig.titleBottomSpaceToContent else config.shareConfig.titleBottomSpaceToContent
                    )
                    (formBuilder.getItem(StyleFormItem.CONTENT_HOR_SPACE.ordinal) as SeekBarItem).value = (
                        if (config.curConfig.useCustomAdjust) config.curConfig.contentHorSpace else config.shareConfig.contentHorSpace
                    )
                    (formBuilder.getItem(StyleFormItem.CONTENT_TOP_SPACE_TO_INFO.ordinal) as SeekBarItem).value = (
                        if (config.curConfig.useCustomAdjust) config.curConfig.contentTopSpaceToInfo else config.shareConfig.contentTopSpaceToInfo
                    )
                    (formBuilder.getItem(StyleFormItem.CONTENT_BOTTOM_SPACE_TO_INFO.ordinal) as SeekBarItem).value = (
                        if (config.curConfig.useCustomAdjust) config.curConfig.contentBottomSpaceToInfo else config.shareConfig.contentBottomSpaceToInfo
                    )
                    (formBuilder.getItem(StyleFormItem.INFO_TOP_SPACE_TO_SCREEN.ordinal) as SeekBarItem).value = (
                        if (config.curConfig.useCustomAdjust) config.curConfig.infoTopSpaceToScreen else config.shareConfig.infoTopSpaceToScreen
                    )
                    (formBuilder.getItem(StyleFormItem.INFO_BOTTOM_SPACE_TO_SCREEN.ordinal) as SeekBarItem).value = (
                        if (config.curConfig.useCustomAdjust) config.curConfig.infoBottomSpaceToScreen else config.shareConfig.infoBottomSpaceToScreen
                    )
                }
                // setItems runs after all values are assigned, so the form redraws with the source
                // that was just chosen.
                formBuilder.setItems()
                ReadStyleEditDialog.saveAndNotifyPreview()
                return Unit
            }

            else -> {
                // 6. Fonts: shared or per-theme mode
                val source = p1 as KeyLabelPair?
                p2 as BaseItemView
                // Key 1 means per-theme fonts; any other key or a null pair means shared fonts.
                val isLocal = source?.key?.toInt() == 1

                val config = ReadBookConfig
                val wasLocal = config.curConfig.useCustomFont
                config.curConfig.useCustomFont = isLocal

                // As with the size and spacing values, shared fonts are copied only on the switch
                // from shared to per-theme, and a later switch overwrites any fonts the theme
                // kept.
                if (isLocal && !wasLocal) {
                    config.curConfig.titleFont = config.shareConfig.titleFont
                    config.curConfig.contentFont = config.shareConfig.contentFont
                    config.curConfig.infoFont = config.shareConfig.infoFont
                }

                dialog.tileModeItem?.setTitle(if (config.curConfig.useCustomFont) "字体（本主题）" else "字体（所有主题共享）")
                val formBuilder = dialog.formBuilder
                // Each picker gets refreshView after its value changes, so it shows the new font.
                // A failed lookup or cast stops the remaining pickers but not the save.
                runCatching {
                    (formBuilder.getItem(StyleFormItem.TITLE_FONT.ordinal + 1000) as FontPickerBuilder).apply {
                        value = (if (config.curConfig.useCustomFont) config.curConfig.titleFont else config.shareConfig.titleFont)
                        refreshView()
                    }
                    (formBuilder.getItem(StyleFormItem.CONTENT_FONT.ordinal + 1000) as FontPickerBuilder).apply {
                        value = (if (config.curConfig.useCustomFont) config.curConfig.contentFont else config.shareConfig.contentFont)
                        refreshView()
                    }
                    (formBuilder.getItem(StyleFormItem.INFO_FONT.ordinal + 1000) as FontPickerBuilder).apply {
                        value = (if (config.curConfig.useCustomFont) config.curConfig.infoFont else config.shareConfig.infoFont)
                        refreshView()
                    }
                }
                formBuilder.setItems()
                ReadStyleEditDialog.saveAndNotifyPreview()
                return Unit
            }
        }
    }
}
