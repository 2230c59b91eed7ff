/*
 * Shows a row of text labels and reuses their TextViews between calls. setLabels moves every shown
 * view into the recycle list and empties the row. addLabel then takes the last recycled view, or
 * builds a new AccentBgTextView, and tracks it as used so the next setLabels can recycle it again.
 */
package com.mivavan.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.mivavan.app.utils.DisplayUtils
import com.mivavan.app.ui.widget.text.AccentBgTextView

open class LabelsBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val recycledViews = ArrayList<TextView>()
    private val usedViews = ArrayList<TextView>()
    /**
     * The size is applied on each addLabel, so a change only affects labels added afterwards.
     */
    var textSize: Float = 12f

    fun addLabel(label: String) {
        val tv = if (recycledViews.isEmpty()) {
            AccentBgTextView(context, null).apply {
                // Padding, radius and margins are set only on newly built views. Reused views keep
                // the ones they already have.
                setPadding(DisplayUtils.dpToPx(3f).toInt(), 0, DisplayUtils.dpToPx(3f).toInt(), 0)
                setRadius(2)
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, DisplayUtils.dpToPx(2f).toInt(), 0)
                }
                this.text = label
                maxLines = 1
                usedViews.add(this)
            }
        } else {
            // 复用回收的视图
            recycledViews.last().apply {
                usedViews.add(this)
                // Views are taken from the end of the recycle list. After three labels, a
                // setLabels with two labels reuses two views and leaves one recycled.
                recycledViews.removeAt(recycledViews.lastIndex)
            }
        }

        tv.textSize = textSize
        tv.text = label
        addView(tv)
    }

    fun setLabels(labels: List<String>) {
        // Moving used views to the recycle list before removeAllViews keeps them available for the
        // addLabel calls below.
        recycledViews.addAll(usedViews)
        usedViews.clear()
        removeAllViews()

        for (item in labels) {
            addLabel(item)
        }
    }

    fun setLabels(labels: Array<String>) {
        recycledViews.addAll(usedViews)
        usedViews.clear()
        removeAllViews()

        for (item in labels) {
            addLabel(item)
        }
    }
}
