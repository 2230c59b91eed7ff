/*
 * A property delegate that keeps one value and reacts to writes depending on its owner. For a form
 * row, each write notifies the row's listeners and then refreshes the row's view. For a
 * RendererOptions owner, writes are rejected once that owner is read-only.
 */
package app.ui.item

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import renderer.RendererOptions

class ObservableValue<T: Any?>(private var value: T?): ReadWriteProperty<Any?, T?> {
	private var owner: Any? = null
	private var mode = 0

	override fun getValue(thisRef: Any?, property: KProperty<*>) = value

	override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
		// The read-only check runs before the store, so a rejected write keeps the old value.
		if (mode == 1 && (owner as RendererOptions).isReadonly)
			throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
		this.value = value
		if (mode == 0) {
			val itemView = owner as BaseItemView
			itemView.run {
				listeners.forEach { it(value, this) }
				// Listeners run before the view refresh, and a row with no widget yet only
				// notifies its listeners.
				if (widget != null) updateView()
			}
		}
	}

	constructor(itemView: BaseItemView): this(null) {
		mode = 0
		owner = itemView
	}

	constructor(value: T?, owner: RendererOptions): this(value) {
		mode = 1
		this.owner = owner
	}

	override fun toString(): String {
		return "ObservableProperty(value=$value)"
	}
}
