/*
 * Turns one stored tag string into labels through LabelsBar.setLabels, and keeps a chosen text
 * colour across later refills.
 */
package com.mivavan.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The tags of a book as labels; the stored text separates tags with "·", "、" or spaces. */
class TagsLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LabelsBar(context, attrs) {

    private var textColor: Int? = null

    fun setTags(tags: String?) {
        // Example: "a·b、c  d" splits into a, b, c and d, and the blank piece between the two
        // spaces is dropped.
        setLabels(tags.orEmpty().split("·", "、", " ").filter { it.isNotBlank() })
        // The kept colour is applied again to the child views present after setLabels.
        textColor?.let { setTextColor(it) }
    }

    /** The text colour of the labels, kept for the labels of later [setTags] calls too. */
    fun setTextColor(color: Int) {
        textColor = color
        for (i in 0 until childCount) (getChildAt(i) as? TextView)?.setTextColor(color)
    }
}
