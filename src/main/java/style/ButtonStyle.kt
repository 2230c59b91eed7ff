/*
 * Builds a ViewRenderer for ButtonItem rows of form_element_button. Each bind writes the title and
 * button text and sets a row click that reports the item, the view and the item's position to the
 * FormBuilder's listener.
 */
package style

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.github.vivchar.rendererrecyclerviewadapter.ViewFinder
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer
import com.mivavan.app.ui.theme.ButtonItem
import com.mivavan.app.ui.theme.buttonClickListener
import com.seldato.kformmaster.R
import formbuilder.FormBuilder

/** The renderer of a form's button rows: title and button text; a tap goes to the form's button listener. */
class ButtonStyle(private val formBuilder: FormBuilder) {
    val style = ViewRenderer(R.layout.form_element_button, ButtonItem::class.java) { item: ButtonItem, finder: ViewFinder, _: List<Any> ->
        val root = finder.getRootView<View>()
        finder.find<AppCompatTextView>(R.id.formElementTitle).text = item.title
        finder.find<AppCompatTextView>(R.id.formElementValue).text = item.buttonText
        // The position comes from indexOf at click time, so it follows later changes to elements;
        // an item no longer in the list gives -1, and with no listener set the tap does nothing.
        root.setOnClickListener { formBuilder.buttonClickListener?.onClick(item, it, formBuilder.elements.indexOf(item)) }
    }
}
