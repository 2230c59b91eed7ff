package app.form.listeners

import android.content.Context
import androidx.compose.ui.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.form.builder.FormBuilder
import app.form.renderer.ViewRenderer
import app.ui.item.RadiusImageItem
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.seldato.kformmaster.R

/**
 * Form renderer for color related elements.
 */
class ColorFormRenderer(val formBuilder: FormBuilder) : FormElementBinder() {
    /**
     * Bound elements are kept in insertion order under "color_<tag>". Binding the same tag again
     * replaces the entry.
     */
    private val elementCache = linkedMapOf<Any, Any>()

    val adapter = ViewRenderer(
        R.layout.form_element_color,
        RadiusImageItem::class.java
    ){o: RadiusImageItem, view: View?, index: Int, parent: ViewGroup? ->
        elementCache["color_${o.tag}"] = o
    }

    fun showColorPicker(context: Context, id: Int, element: RadiusImageItem) {
        // overrideColor wins over defaultColor. When both are null, the picker opens transparent.
        val color = element.overrideColor ?: element.defaultColor
        ColorPickerDialog.h()
            .setDialogTitle(element.title)
            .setAllowCustom(false)
            .setAllowPresets(false)
            .setDialogType(0)
            .setColor(color ?: Color.TRANSPARENT)
            .setShowAlphaSlider(false)
            .setColorShape(0)
            .setDialogId(id)
            .create().run {
                // The listener is set before show. The context must be a FragmentActivity. With id
                // 4 the fragment tag is "color_picker_4".
                a = ColorChangeListener(this@ColorFormRenderer)
                show((context as FragmentActivity).supportFragmentManager, "color_picker_$id")
            }
    }
}
