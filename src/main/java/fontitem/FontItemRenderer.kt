package fontitem

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.click.ClickDispatcher
import app.ui.click.FontPickerBuilder
import com.github.vivchar.rendererrecyclerviewadapter.ViewFinder
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer
import com.mivavan.app.R
import formbuilder.FormBuilder
import com.seldato.kformmaster.view.bindStyledRow

/** Renders [FontPickerBuilder] rows: title and font name; a tap opens the font screen for its scope. */
class FontItemRenderer(val formBuilder: FormBuilder, val kind: Int) {
    val viewRenderer = ViewRenderer(R.layout.form_element_font_picker, FontPickerBuilder::class.java) { element: FontPickerBuilder, finder: ViewFinder, _: List<Any> ->
        val root = finder.getRootView<View>()
        val valueView = finder.find<TextView>(R.id.formElementValue)
        bindStyledRow(element, root, finder.find<AppCompatTextView>(R.id.formElementTitle), valueView)
        element.updateView()
        root.setOnClickListener(ClickDispatcher(element, 0))
    }
}
