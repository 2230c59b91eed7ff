package com.mivavan.app.ui.book.read.config

import android.graphics.Color
import com.mivavan.app.help.config.ReadBookConfig
import form.ColorPickerElement
import form.FormElement

/**
 * The type picks which ReadBookConfig color is set; types above 2 all set the content color.
 */
class ColorChangeCallback(
    private val element: ColorPickerElement,
    dialog: ReadStyleEditDialog,
    private val type: Int
) : (String?, FormElement) -> Unit {

    override fun invoke(color: String?, changed: FormElement) {
        when (type) {
            0 -> {
                // A null color throws here, and Color.parseColor throws IllegalArgumentException
                // on a string it cannot parse, so nothing is saved in either case.
                ReadBookConfig.titleColor = Color.parseColor(color!!)
                element.updateTitle(ReadStyleEditDialog.colorTitle("标题颜色", color))
                ReadStyleEditDialog.notifyConfigChanged()
            }
            1 -> {
                ReadBookConfig.infoColor = Color.parseColor(color!!)
                element.updateTitle(ReadStyleEditDialog.colorTitle("小字颜色", color))
                ReadStyleEditDialog.notifyConfigChanged()
            }
            2 -> {
                ReadBookConfig.highlightColor = Color.parseColor(color!!)
                element.updateTitle(ReadStyleEditDialog.colorTitle("高亮颜色", color))
                ReadStyleEditDialog.notifyConfigChanged()
            }
            else -> {
                ReadBookConfig.contentColor = Color.parseColor(color!!)
                element.updateTitle(ReadStyleEditDialog.colorTitle("正文颜色", color))
                ReadStyleEditDialog.notifyConfigChanged()
            }
        }
    }
}
