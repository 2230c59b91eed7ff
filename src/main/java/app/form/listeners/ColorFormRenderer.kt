package app.form.listeners

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import formbuilder.FormBuilder
import com.github.vivchar.rendererrecyclerviewadapter.ViewFinder
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer
import app.ui.item.RadiusImageItem
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.seldato.kformmaster.R
import com.seldato.kformmaster.view.FormRenderers
import com.seldato.kformmaster.view.bindStyledRow

/**
 * Form renderer for color related elements.
 */
class ColorFormRenderer(@JvmField val formBuilder: FormBuilder) : FormElementBinder() {
    /**
     * Bound elements are kept in insertion order under their tag, the picker's dialog id. Binding
     * the same tag again replaces the entry.
     */
    @JvmField
    val elementCache = linkedMapOf<Any, Any>()

    val viewRenderer = ViewRenderer(
        R.layout.form_element_color,
        RadiusImageItem::class.java
    ){o: RadiusImageItem, finder: ViewFinder, payloads: List<Any> ->
        elementCache[o.tag] = o
        bindStyledRow(o, finder.getRootView(), finder.find(R.id.formElementTitle), finder.find(R.id.formElementValue))
        o.updateView()
        FormRenderers.bindColorRow(this, o, finder.getRootView(), o.widget!!)
    }

    fun showColorPicker(context: Context, id: Int, element: RadiusImageItem) {
        // overrideColor wins over defaultColor. When both are null, the picker opens transparent.
        val color = element.overrideColor ?: element.defaultColor
        // The served picker takes its title only as a string resource, so it keeps its own.
        ColorPickerDialog.newBuilder()
            .setAllowCustom(false)
            .setAllowPresets(false)
            .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
            .setColor(color ?: Color.TRANSPARENT)
            .setShowAlphaSlider(false)
            .setColorShape(0)
            .setDialogId(id)
            .create().run {
                // The listener is set before show. The context must be a FragmentActivity. With id
                // 4 the fragment tag is "color_picker_4".
                setColorPickerDialogListener(ColorChangeListener(this@ColorFormRenderer))
                show((context as FragmentActivity).supportFragmentManager, "color_picker_$id")
            }
    }
}
