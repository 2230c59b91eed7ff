/*
 * Wires the reading-style list in the setting dialog through a BRV BindingAdapter, with the type
 * code choosing the role. Type 0 sets up the adapter, type 1 handles a tap on a style image, and
 * any other type handles a long press. Setup creates new binders of types 1 and 2 for the click
 * and long-click handlers on R.id.iv_style, so all three roles act on the same dialog.
 */
package com.mivavan.app.ui.book.read.config

import com.drake.brv.BindingAdapter
import com.mivavan.app.R
import com.mivavan.app.help.config.ReadBookConfig
import java.lang.reflect.Modifier

class ReadStyleBinder(
    private val dialog: ReadSettingDialog,
    private val type: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (type) {
            0 -> {
                val adapter = first as BindingAdapter
                val layout = R.layout.read_style_button_item
                // register the style item layout, interfaces and classes are kept in separate pools
                if (Modifier.isInterface(ReadBookConfig.Config::class.java.modifiers)) {
                    adapter.interfacePool.put(ReadBookConfig.Config::class, StyleButtonLayoutFunction(layout))
                } else {
                    adapter.typePool.put(ReadBookConfig.Config::class, StyleItemLayoutFunction(layout))
                }
                // Binding of each item is delegated to ReadSettingLambda with code 5.
                adapter.onBind { ReadSettingLambda(5).invoke(this) }
                adapter.onClick(R.id.iv_style) { ReadStyleBinder(dialog, 1).invoke(this, it) }
                adapter.onLongClick(R.id.iv_style) { ReadStyleBinder(dialog, 2).invoke(this, it) }
            }
            1 -> {
                val holder = first as BindingAdapter.BindingViewHolder
                // Rows whose model is not a style config are ignored. For the others,
                // layoutPosition is used as the style index.
                if (holder.getModel<Any?>() is ReadBookConfig.Config) {
                    // Tapping the style that is already selected opens the editor on it; tapping
                    // any other style selects it and opens the view.
                    if (ReadBookConfig.styleIndex == holder.layoutPosition) {
                        dialog.upSelectedStyle(holder.layoutPosition)
                    } else {
                        dialog.selectStyleAndOpenView(holder.layoutPosition)
                    }
                }
            }
            else -> {
                val holder = first as BindingAdapter.BindingViewHolder
                // A long press opens the editor on the pressed position whether or not that style
                // is currently selected.
                dialog.upSelectedStyle(holder.layoutPosition)
            }
        }
    }
}
