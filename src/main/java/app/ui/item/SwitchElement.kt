package app.ui.item

import androidx.appcompat.widget.SwitchCompat

class SwitchElement(tag: Int) : BaseItemView(tag) {
	var trackColor: Int? = null

	/** Runs on a tap of the row, before the switch flips. */
	var clickAction: (() -> Unit)? = null

	var checkedValue: String? = null

	var uncheckedValue: String? = null

	/** The values stored for on and off, under the names some screens use. */
	var textOn: String? by this::checkedValue

	var textOff: String? by this::uncheckedValue

	/** Colour of the switch's thumb; null keeps white. */
	var thumbTint: Int? = null

	override fun reset() {
		// Reset goes to uncheckedValue rather than null, and this triggers updateView.
		value = uncheckedValue
	}

	override fun updateView() {
		(widget as? SwitchCompat)?.isChecked = checkedValue != null && this.value != null && checkedValue == this.value
	}
}
