package formbuilder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.item.BaseItemView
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

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        addRenderer(FormRenderers.switchRenderer())
        addRenderer(FormRenderers.listPickerRenderer())
    }

    fun addRenderer(renderer: BaseViewRenderer<*, *, *>) {
        adapter.registerRenderer(renderer)
    }

    fun <T : BaseItemView> addElement(element: T): T {
        elements.add(element)
        return element
    }

    /** The first element built with [tag], or null. */
    fun getElement(tag: Int): BaseItemView? = elements.firstOrNull { it.tag == tag }

    /** Hands the elements to the adapter; the list shows them once a renderer serves each class. */
    fun setItems() {
        adapter.setItems(elements)
    }
}
