/*
 * Binds a list element to a horizontal RecyclerView backed by HorListAdapter. Each bind resets
 * padding and the layout manager and sets a new adapter for the element.
 */
package app.form.listeners

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import formbuilder.FormBuilder
import com.github.vivchar.rendererrecyclerviewadapter.ViewFinder
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer
import app.ui.item.RecyclerListItem
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.seldato.kformmaster.R

class HorListRenderer(formBuilder: FormBuilder) : FormElementBinder() {
    val viewRenderer = ViewRenderer(
        R.layout.form_element_hor_list,
        RecyclerListItem::class.java) { o: RecyclerListItem, finder: ViewFinder, payloads: List<Any> ->
        finder.getRootView<View>().findViewById<RecyclerView>(R.id.recycle_list).run {
            // 4dp times 3 gives 12dp of spacing in pixels.
            val spacing =
                (QMUIDisplayHelper.dp2px(context, 4) * 3f).toInt()
            setHasFixedSize(true)
            setPadding(0, 0, 0, 0)
            // The decoration is added only once because the view may be rebound; adding it on
            // every bind would stack the spacing.
            if (itemDecorationCount == 0) addItemDecoration(
                QMUIHorizontalSpaceItemDecoration(0, spacing)
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = HorListAdapter(o)
        }
    }
}
