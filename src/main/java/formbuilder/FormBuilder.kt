/*
 * Construction wires the list: it gives the RecyclerView a vertical LinearLayoutManager and the
 * adapter, then registers the built-in renderers. Elements are collected with addElement or add
 * and reach the adapter only when setItems is called. Tag lookups keep searching that same list.
 */
package formbuilder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.item.BaseItemView
import app.ui.item.CounterItem
import app.ui.item.IconItem
import com.github.vivchar.rendererrecyclerviewadapter.BaseViewRenderer
import com.seldato.kformmaster.helper.FormViewAdapter
import com.seldato.kformmaster.view.FormRenderers

/**
 * A form of the app's kformmaster library: its elements in display order, shown in [recyclerView]
 * through a [FormViewAdapter] that draws each element with the renderer registered for its class.
 */
class FormBuilder(val recyclerView: RecyclerView) {
    val adapter = FormViewAdapter()

    val elements = mutableListOf<BaseItemView>()

    /**
     * Holds the types whose renderer is already registered, so that addRenderer never registers a
     * type twice.
     */
    private val rendered = mutableSetOf<java.lang.reflect.Type>()

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // These are registered in the constructor, so a renderer added later for any of these
        // element types, such as IconItem or CounterItem, is ignored.
        addRenderer(FormRenderers.switchRenderer())
        addRenderer(FormRenderers.listPickerRenderer())
        addRenderer(FormRenderers.buttonRenderer(IconItem::class.java))
        addRenderer(FormRenderers.buttonRenderer(CounterItem::class.java))
        addRenderer(FormRenderers.labelRenderer())
        addRenderer(FormRenderers.sliderRenderer())
        addRenderer(FormRenderers.segmentedRenderer())
    }

    /** A class keeps the first renderer given for it (the adapter refuses a second one). */
    fun addRenderer(renderer: BaseViewRenderer<*, *, *>) {
        // Set.add returns false for a type that is already present, so a second switch renderer,
        // for example, never reaches the adapter.
        if (rendered.add(renderer.type)) adapter.registerRenderer(renderer)
    }

    fun <T : BaseItemView> addElement(element: T): T {
        elements.add(element)
        return element
    }

    /**
     * items is a read-only view of the same list, so elements added later appear in it.
     */
    val items: List<BaseItemView> get() = elements

    fun add(element: BaseItemView) = addElement(element)

    /** The element built with [tag]; it must exist. */
    fun getItem(tag: Int): BaseItemView = getElement(tag)!!

    /** The first element built with [tag], or null. */
    fun getElement(tag: Int): BaseItemView? = elements.firstOrNull { it.tag == tag }

    /** Hands the elements to the adapter; the list shows them once a renderer serves each class. */
    fun setItems() {
        adapter.setItems(elements)
    }
}
