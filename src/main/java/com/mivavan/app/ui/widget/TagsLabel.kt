package com.mivavan.app.ui.widget

import android.content.Context
import android.util.AttributeSet

/** The tags of a book as labels; the stored text separates tags with "·", "、" or spaces. */
class TagsLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LabelsBar(context, attrs) {

    fun setTags(tags: String?) {
        setLabels(tags.orEmpty().split("·", "、", " ").filter { it.isNotBlank() })
    }
}
