/*
 * Picks, once at construction, how one form element is drawn: the integer type selects a layout
 * resource, an item class and a click handler built around this binder. The resulting ViewRenderer
 * is exposed as element.
 */
package app.ui.click

import com.seldato.kformmaster.R

import app.ui.item.IconItem
import app.ui.item.CounterItem
import app.ui.item.PlainItem
import app.ui.item.ListPickerItem
import app.ui.item.SeekBarHolderItem
import app.ui.item.SegmentedBuilder
import app.ui.item.SeekBarItem
import app.ui.item.SwitchElement

import formbuilder.FormBuilder
import com.mivavan.app.ui.theme.MultiRoleDispatcher
import renderer.ViewRenderer
import app.form.listeners.FormElementBinder

class FormElementSet(builder: FormBuilder, type: Int) : FormElementBinder() {

    /**
     * Types 1 to 8 each have their own branch. Zero, negatives and anything above 8 fall to else,
     * which uses the font picker layout and FontPickerBuilder. Types 3 and 4 share
     * R.layout.form_element and differ only in item class and handler number.
     */
    val element: ViewRenderer<*> = when (type) {
        1 -> ViewRenderer(R.layout.form_element_arrow, IconItem::class.java, MultiRoleDispatcher(this, 2))
        2 -> ViewRenderer(R.layout.form_element_header, CounterItem::class.java, com.google.android.material.search.a_2(this, 13))
        3 -> ViewRenderer(R.layout.form_element, PlainItem::class.java, MultiRoleDispatcher(this, 5))
        4 -> ViewRenderer(R.layout.form_element, ListPickerItem::class.java, MultiRoleDispatcher(this, 6))
        5 -> ViewRenderer(R.layout.form_element_segmented_inline_title, SeekBarHolderItem::class.java, com.google.android.material.search.a_2(this, 14))
        6 -> ViewRenderer(R.layout.form_element_segmented, SegmentedBuilder::class.java, com.google.android.material.search.a_2(this, 15))
        7 -> ViewRenderer(R.layout.form_element_slider, SeekBarItem::class.java, com.google.android.material.search.a_2(this, 17))
        8 -> ViewRenderer(R.layout.form_element_switch, SwitchElement::class.java, com.google.android.material.search.a_2(this, 18))
        else -> ViewRenderer(com.mivavan.app.R.layout.form_element_font_picker, FontPickerBuilder::class.java, androidx.media3.common.text.a_2(this))
    }
}
