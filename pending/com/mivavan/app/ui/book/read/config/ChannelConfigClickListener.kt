/*
 * Handles clicks on controls of a ChannelConfigDialog. The type given at construction picks the
 * action: 0 toggles the dialog's sort mode, and any other value opens a bottom sheet asking to
 * restore the default configuration. When the dialog's source is "read", the sheet's button color
 * and palette follow ReadBookConfig so it matches the reader menu.
 */
package com.mivavan.app.ui.book.read.config

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import callback.CallbackDispatcher
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetColors
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog

class ChannelConfigClickListener(
    private val dialog: ChannelConfigDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> dialog.toggleSortMode()

            else -> {
                val highlightColor = if (dialog.source == "read") {
                    ReadBookConfig.highlightColor
                } else {
                    val context: Context = dialog.requireContext()
                    com.bumptech.glide.c.P(context, "tintColor",
                        ContextCompat.getColor(context, R.color.md_blue_grey_500))
                }
                val buttons = listOf(DialogButton("确定", highlightColor, CallbackDispatcher(dialog, 10)))
                // Colors are built only for the "read" source: the menu background, then the menu
                // text color repeated for the five remaining slots. Other sources pass null.
                val colors = if (dialog.source == "read") {
                    val config = ReadBookConfig
                    LightBottomSheetColors(
                        config.bgColorInMenu,
                        config.textColorInMenu,
                        config.textColorInMenu,
                        config.textColorInMenu,
                        config.textColorInMenu,
                        config.textColorInMenu
                    )
                } else {
                    null
                }
                val fragment: BaseDialogFragment = LightBottomSheetDialog(
                    "恢复默认配置",
                    "确定要恢复为默认配置吗？当前的自定义设置将会丢失。",
                    buttons,
                    "取消",
                    true,
                    colors,
                    null
                )
                // The sheet is shown on the dialog's parent fragment manager under the tag
                // "resetConfirm".
                fragment.show(dialog.parentFragmentManager, "resetConfirm")
            }
        }
    }
}
