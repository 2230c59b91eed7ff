/*
 * A form row that shows its options as a segmented radio group. setOptions and setEqualWeight
 * rebuild one button per option and check the button equal to the current value. Writes to the
 * value then reach updateView, which re-checks buttons by their text. Each method that touches the
 * group returns early when no SegmentedGroup is attached, but it still keeps the setting.
 */
package app.ui.item

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.ViewCompat
import com.seldato.kformmaster.R
import com.seldato.kformmaster.widget.RadioButtonCenter
import com.seldato.kformmaster.widget.SegmentedGroup
import buttonicons.IconLocation

open class SegmentedBuilder(
	tag: Int
) : BaseItemView(tag) {
	@JvmField
	var options: List<Any?>? = null

	var itemHeight: Int? = null

	var equalWeight = false

	private val choiceEnabled = true

	// loads the alignment enum; the value is not kept
	init {
		IconLocation.LEFT
	}

	private val horizontal = true

	var tintColor: Int? = null

	var unCheckedTintColor: Int? = null

	var checkedTextColor: Int? = null

	/** Text colour of the unchecked segments; null keeps the group's. */
	var unCheckedTextColor: Int? = null

	var dividerColor: Int? = null

	/**
	 * The row always reports itself enabled, and any assignment is ignored.
	 */
	final override var isEnabled: Boolean
		get() = choiceEnabled
		set(_) {}

	@SuppressLint("InflateParams")
	fun rebuildOptions() {
		val g = widget as? SegmentedGroup ?: return
		g.orientation = if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
		// Old buttons are removed first, so a rebuild replaces them rather than adding to them.
		g.removeAllViews()
		options?.forEach {
			val option = LayoutInflater.from(g.context).inflate(R.layout.template_radiobutton_center, null) as RadioButtonCenter
			option.text = it.toString()
			option.id = ViewCompat.generateViewId()
			if (!choiceEnabled) g.holdup = true
			// Here the option object itself is compared with the value. For options ["A", "B"] and
			// value "B", only the second button starts checked.
			option.isChecked = it == value
			option.isEnabled = choiceEnabled
			// itemHeight is in dp and is converted with the system display metrics. At density
			// 2.0, a height of 40 becomes 80 px.
			itemHeight?.let { height ->
				option.setHeight(TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP,
					height.toFloat(),
					Resources.getSystem().displayMetrics
				).toInt())
			}
			// With equalWeight, every button gets weight 1 in the group's layout params.
			if (equalWeight)
				g.addView(option, RadioGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT,
					1f
				))
			else
				g.addView(option)
		}
		g.b()
	}

	/**
	 * Without an attached group the list is still stored, and a later rebuild uses it.
	 */
	fun setOptions(list: List<Any?>?) {
		options = list
		rebuildOptions()
	}

	fun setTintColor2(integer: Int?) {
		tintColor = integer
		val g = widget as? SegmentedGroup ?: return
		g.setTintColor(integer)
	}

	fun setUnCheckedTintColor2(integer: Int?) {
		unCheckedTintColor = integer
		val g = widget as? SegmentedGroup ?: return
		g.setUnCheckedTintColor(integer)
	}

	fun resetCheckedTextColor() {
		checkedTextColor = Color.WHITE
		val g = widget as? SegmentedGroup ?: return
		g.setCheckedTextColor(Color.WHITE)
	}

	fun setEqualWeight() {
		equalWeight = true
		rebuildOptions()
	}

	/**
	 * Clearing the value notifies listeners through the delegate. clearCheck then unchecks the
	 * group even if updateView returned early because of a pending holdup.
	 */
	final override fun reset() {
		value = null
		val g = widget as? SegmentedGroup ?: return
		g.clearCheck()
		g.b()
	}

	final override fun updateView() {
		val g = widget as? SegmentedGroup ?: return
		val value = stringValue
		// A set holdup flag skips exactly one sync and is cleared, so the next write syncs
		// normally.
		if (g.holdup) {
			g.holdup = false // reset the hold up flag
			return
		}
		for (i in 0 until g.childCount) {
			val v = g.getChildAt(i)
			if (v !is RadioButton) continue
			// Unlike rebuildOptions, this compares each button's text with stringValue. A null
			// value gives "", which unchecks every button with non-empty text.
			v.isChecked = v.text == value
		}
		g.b()
	}
}
