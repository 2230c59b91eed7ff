/*
 * Draws each child as a segment whose background fades between an unchecked and a checked shape,
 * both stroked in the tint colour and rounded by SegmentedCornerCalculator. Each colour setter
 * stores its value and calls b(), which rebuilds every background, text colour and margin and
 * refills w with the fades by button id. The check-change callback that RadioGroup fires is a
 * SegmentedCheckListener on this group; listeners set from outside are only stored in v.
 */
package com.seldato.kformmaster.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import app.segment.SegmentedCheckListener
import app.segment.SegmentedCornerCalculator
import com.seldato.kformmaster.R

/**
 * Segmented control: a RadioGroup whose buttons are drawn as joined segments, rounded only on the
 * outer corners. Checking a segment fades it to the tint colour (see [SegmentedCheckListener]).
 */
class SegmentedGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {

    /** Set by code that changes the check itself, so that the next change event is skipped once. */
    var holdup = false

    /**
     * One dp in whole pixels, used both as the stroke width and as the overlap between segments;
     * toInt truncates, so at density 1.5 it is 1 px.
     */
    private val borderWidth = dp(1f).toInt()
    private val layoutSelector = SegmentedCornerCalculator(this, dp(5f))
    private var tintColor = ContextCompat.getColor(context, R.color.colorFormMasterElementFocusedTitle)
    private var unCheckedTintColor = Color.TRANSPARENT
    private var checkedTextColor = Color.WHITE
    private var unCheckedTextColor: Int? = null

    /** The fade between unchecked and checked look of each segment, by button id. */
    @JvmField
    val w = HashMap<Int, TransitionDrawable>()

    /** Id of the segment checked last, 0 for none. */
    @JvmField
    var x = 0

    /** The caller's listener, told after the segments have faded. */
    @JvmField
    var v: OnCheckedChangeListener? = null

    init {
        // This calls super because the override below only stores into v, which keeps this
        // callback as the one RadioGroup fires.
        super.setOnCheckedChangeListener(SegmentedCheckListener(this))
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        v = listener
    }

    fun setTintColor(color: Int?) {
        // A null colour keeps the current tint, whereas a null unchecked tint below falls back to
        // transparent.
        tintColor = color ?: tintColor
        b()
    }

    fun setUnCheckedTintColor(color: Int?) {
        unCheckedTintColor = color ?: Color.TRANSPARENT
        b()
    }

    fun setCheckedTextColor(color: Int) {
        checkedTextColor = color
        b()
    }

    fun setUnCheckedTextColor(color: Int?) {
        unCheckedTextColor = color
        b()
    }

    /** Redraws every segment for the current colours, order and checked state. */
    fun b() {
        // w is emptied first so that children removed since the last call leave no stale fades
        // behind.
        w.clear()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            updateBackground(child)
            // Neighbouring segments overlap by the border width so the shared border is drawn
            // once; the last segment keeps its full margin.
            val params = child.layoutParams as? LayoutParams ?: continue
            val overlap = if (i == childCount - 1) 0 else -borderWidth
            // setMargins replaces all four margins, so a child's start, top or bottom margin
            // becomes 0; a vertical group overlaps downward instead of sideways.
            if (orientation == HORIZONTAL) params.setMargins(0, 0, overlap, 0)
            else params.setMargins(0, 0, 0, overlap)
            child.layoutParams = params
        }
    }

    private fun updateBackground(view: View) {
        val radii = layoutSelector.getCornerRadii(view)
        val checked = segment(R.drawable.radio_checked, tintColor, radii)
        val unchecked = segment(R.drawable.radio_unchecked, unCheckedTintColor, radii)
        // Layer 0 is the unchecked shape and layer 1 the checked one.
        val transition = TransitionDrawable(arrayOf(unchecked, checked))
        if (view is RadioButton) {
            // Unchecked labels take unCheckedTextColor, or the tint when that is null, and checked
            // labels take checkedTextColor. The negated attribute makes the first state set match
            // whenever state_checked is absent.
            view.setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                    intArrayOf(unCheckedTextColor ?: tintColor, checkedTextColor)
                )
            )
            // A checked segment starts fully faded in; the listener fades it out when another is
            // checked.
            if (view.isChecked) {
                // On a new TransitionDrawable, reverseTransition runs toward layer 1, so with 0 ms
                // the checked shape shows at once.
                transition.reverseTransition(0)
                x = view.id
            }
        }
        view.background = transition
        w[view.id] = transition
    }

    private fun segment(res: Int, fill: Int, radii: FloatArray): GradientDrawable =
        (ContextCompat.getDrawable(context, res)!!.mutate() as GradientDrawable).apply {
            setColor(fill)
            setStroke(borderWidth, tintColor)
            cornerRadii = radii
        }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
