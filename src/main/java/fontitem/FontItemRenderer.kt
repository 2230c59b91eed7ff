/*
 * Binds each FontPickerBuilder row. A view binding is made from the recycled root every time,
 * bindStyledRow applies the shared title and value styling, and the element refreshes its own
 * views. The row's click listener is then replaced with a new ClickDispatcher for that element.
 */
package fontitem

import app.ui.click.ClickDispatcher
import app.ui.click.FontPickerBuilder
import com.github.vivchar.rendererrecyclerviewadapter.ViewFinder
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer
import com.mivavan.app.R
import com.mivavan.app.databinding.FormElementFontPickerBinding
import formbuilder.FormBuilder
import com.seldato.kformmaster.view.bindStyledRow

/** Renders [FontPickerBuilder] rows: title and font name; a tap opens the font screen for its scope. */
class FontItemRenderer(val formBuilder: FormBuilder, val kind: Int) {
    val viewRenderer = ViewRenderer(R.layout.form_element_font_picker, FontPickerBuilder::class.java) { element: FontPickerBuilder, finder: ViewFinder, _: List<Any> ->
        val binding = FormElementFontPickerBinding.bind(finder.getRootView())
        val root = binding.root
        bindStyledRow(element, root, binding.formElementTitle, binding.formElementValue)
        element.updateView()
        root.setOnClickListener(ClickDispatcher(element, 0))
    }
}
