package formdsl

import app.ui.click.FontPickerBuilder
import formbuilder.FormBuilder

/** Adds a font picker row with [tag], set up by [init]. */
fun FormBuilder.fontPicker(tag: Int, init: (FontPickerBuilder) -> Any?): FontPickerBuilder =
    addElement(FontPickerBuilder(tag).also { init(it) })
