/*
 * Adds button rows to FormBuilder forms, with ButtonItem as the row type. Each builder's single
 * OnButtonClickListener is kept in a file-level map, so setOnButtonClickListener stores what
 * buttonClickListener later reads.
 */
package com.mivavan.app.ui.theme

import android.view.View
import app.ui.item.BaseItemView
import com.github.vivchar.rendererrecyclerviewadapter.BaseViewRenderer
import formbuilder.FormBuilder
import java.util.WeakHashMap

/** A form row with a title and a button text; a tap goes to the form's [OnButtonClickListener]. */
class ButtonItem(val key: Int, value: String) : BaseItemView(key) {
    var buttonText: String? = null

    init {
        setValue(value)
    }
}

interface OnButtonClickListener<T> {
    fun onClick(item: T, view: View, position: Int)
}

/**
 * The keys are weak, so an entry goes away once its FormBuilder is no longer referenced, and
 * setting a listener again replaces the old one.
 */
private val buttonClickListeners = WeakHashMap<FormBuilder, OnButtonClickListener<ButtonItem>>()

fun FormBuilder.buttonItem(key: Int, value: String) = ButtonItem(key, value)

fun FormBuilder.setOnButtonClickListener(listener: OnButtonClickListener<ButtonItem>) {
    buttonClickListeners[this] = listener
}

val FormBuilder.buttonClickListener: OnButtonClickListener<ButtonItem>? get() = buttonClickListeners[this]

/** Registers the renderer that draws a kind of row. */
fun FormBuilder.setFormStyle(renderer: BaseViewRenderer<*, *, *>) = addRenderer(renderer)
