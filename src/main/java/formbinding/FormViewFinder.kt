/*
 * findView is a shortcut over the inherited find for callers that need only a plain View.
 */
package formbinding

import android.view.View
import com.github.vivchar.rendererrecyclerviewadapter.ViewFinderImpl

/** The view finder of a form row (kformmaster): finds the row's views by id, caching them. */
class FormViewFinder(itemView: View) : ViewFinderImpl<FormViewFinder>(itemView) {
    fun findView(id: Int): View? = find<View>(id)
}
