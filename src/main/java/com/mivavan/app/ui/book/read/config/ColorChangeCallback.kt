/*
 * Handles a picked colour string for one of four reading-style colours chosen by type: title,
 * small info text, highlight, or body text for any other type. Each branch stores the parsed
 * colour in ReadBookConfig, shows the code in the element's title, then saves and refreshes the
 * preview.
 */
package com.mivavan.app.ui.book.read.config

import android.graphics.Color
import com.mivavan.app.help.config.ReadBookConfig
import app.ui.item.BaseItemView
import app.ui.item.RadiusImageItem

class ColorChangeCallback(
    private val element: RadiusImageItem,
    dialog: ReadStyleEditDialog,
    private val type: Int
) : (Any?, BaseItemView) -> Unit {

    override fun invoke(value: Any?, changed: BaseItemView) {
        val color = value as String?
        when (type) {
            0 -> {
                // color!! throws on null, and Color.parseColor throws IllegalArgumentException on
                // a string it cannot recognise. In either case nothing is stored, retitled or
                // saved.
                ReadBookConfig.titleColor = Color.parseColor(color!!)
                element.setTitle(ReadStyleEditDialog.appendColorCode("标题颜色", color))
                ReadStyleEditDialog.saveAndNotifyPreview()
            }
            1 -> {
                ReadBookConfig.infoColor = Color.parseColor(color!!)
                element.setTitle(ReadStyleEditDialog.appendColorCode("小字颜色", color))
                ReadStyleEditDialog.saveAndNotifyPreview()
            }
            2 -> {
                ReadBookConfig.highlightColor = Color.parseColor(color!!)
                element.setTitle(ReadStyleEditDialog.appendColorCode("高亮颜色", color))
                ReadStyleEditDialog.saveAndNotifyPreview()
            }
            else -> {
                ReadBookConfig.contentColor = Color.parseColor(color!!)
                element.setTitle(ReadStyleEditDialog.appendColorCode("正文颜色", color))
                ReadStyleEditDialog.saveAndNotifyPreview()
            }
        }
    }
}
