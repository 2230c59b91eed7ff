/*
 * Click listener that opens the renderer's color picker for one element. Either mode value makes
 * the same call, using the element's tag as the dialog id and the context held in contextHolder.
 */
package app.form.listeners

import android.content.Context
import android.view.View
import app.ui.item.RadiusImageItem
import kotlin.jvm.internal.Ref

/**
 * On color click listener.
 */
class ColorPickerClickListener(
    private val renderer: ColorFormRenderer,
    private val contextHolder: Ref.ObjectRef<Any?>,
    private val element: RadiusImageItem,
    private val mode: Int
) : View.OnClickListener {
    /**
     * contextHolder.element must hold a Context by the time of the click, or the cast throws.
     */
    override fun onClick(v: View) = when (mode) {
        0 -> renderer.showColorPicker(
            contextHolder.element as Context,
            element.tag,
            element
        )
        else -> renderer.showColorPicker(contextHolder.element as Context, element.tag, element)
    }
}
