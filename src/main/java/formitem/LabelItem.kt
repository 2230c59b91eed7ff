/*
 * setGravity and getGravity write and read the same textGravity, which stays START until changed.
 */
package formitem

import android.view.Gravity
import app.ui.item.BaseItemView

/** A section caption of a form: only its title, placed by [textGravity]. */
class LabelItem(tag: Int) : BaseItemView(tag) {
    var textGravity = Gravity.START

    override fun getGravity() = textGravity

    fun setGravity(gravity: Int) {
        textGravity = gravity
    }
}
