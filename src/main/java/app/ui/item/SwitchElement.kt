package app.ui.item

import androidx.appcompat.widget.SwitchCompat

class SwitchElement(tag: Int) : BaseItemView(tag) {
	var trackColor: Int? = null

	var checkedValue: String? = null

	var uncheckedValue: String? = null

	override fun reset() {
		// Reset goes to uncheckedValue rather than null, and this triggers updateView.
		value = uncheckedValue
	}

	override fun updateView() {
		(widget as? SwitchCompat)?.isChecked = checkedValue != null && this.value != null && checkedValue == this.value
	}
}
