package app.ui.item

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import buttonicons.IconLocation
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel as FormItem
import com.seldato.kformmaster.widget.SegmentedGroup

abstract class BaseItemView(val tag: Int) : FormItem {
	var id = 0

	@JvmField
	var widget: View? = null

	lateinit var validationRule: () -> Boolean

	var container: View? = null

	var changed = false

	@JvmField
	var inputView: View? = null

	@JvmField
	var errorView: AppCompatTextView? = null

	/** Set by the screens that build the row; nothing reads it back. */
	var valid = false

	/**
	 * Valid when not required, or when the text form of value is not blank. A null value counts as
	 * blank.
	 */
	private val validator: () -> Boolean = { !required || stringValue.isNotBlank() }

	var required = false

	var editable = true//字段是否可编辑

	var accentColor = Color.YELLOW

	var highlightColor = Color.BLUE//字体高亮颜色

	var hintColor: Int? = null

	val rows = 1 //文本框行数

	val iconSize = 20//图标大小

	private val gravity = Gravity.END

	val alignment = IconLocation.LEFT

	val showTitle = true//是否显示标题

	val showHint = true//是否显示提示文本

	private var visible = true

	protected open val enabled = true

	val focusable = true

	val clickable = true


	/** Row background and title colours a screen sets before the form is shown; null keeps the layout's. */
	var bgColor: Int? = null

	var textColor: Int? = null

	/** Colour of the summary/value text. */
	@JvmField
	var contentColor: Int? = null

	fun setContentColor(color: Int?) {
		contentColor = color
	}

	/** Second line of a button row, shown while the row has no value. */
	var summary: String? = null

	/** The library's title-icon options; the rows here draw no icon before their title. */
	var showIcon = true

	var showIconOnly = false

	/** Whether a tap on the row runs its action. */
	var isClickable = true

	/** A button row that is checked shows its arrow icon. */
	var isChecked = false

	@JvmField
	var titleColor: Int? = null

	@JvmField
	var valueColor: Int? = null

	open fun getValidator(): () -> Boolean = validator

	/**
	 * Null becomes "", so validation and widget text treat it as empty.
	 */
	open val stringValue: String get() = value?.toString() ?: ""

	@JvmField
	var title: String? = null

	var footerView: View? = null

	open fun getGravity() = gravity

	private val valueDelegate = ObservableValue<Any?>(this)

	internal var value by valueDelegate

	fun getValue(): Any? = value

	val isVisible: Boolean get() = visible

	fun hideError() {
		errorView?.apply {
			visibility = View.GONE
			text = null
		}
	}

	fun setInputView(view: View?) {
		inputView = view
		// The input view mirrors isEnabled at assignment time only.
		view?.isEnabled = isEnabled
	}

	fun setTitle(newTitle: String?) {
		title = newTitle
		titleView?.apply {
			text = title
			// Only segmented groups hide the title view when the title is null or empty. Other
			// widgets keep it visible.
			if (widget is SegmentedGroup) {
				visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
			}
		}
	}

	open fun updateView() {
		(widget as? AppCompatEditText)?.run {
			val content = stringValue
			// setText only runs on a real change, so an equal value does not reset the text and
			// cursor.
			if (text.toString() != content)
				setText(content)
		}
	}

	open var isEnabled: Boolean = enabled

	open fun isValid(): Boolean {
		return getValidator()()
	}

	open fun reset() {
		value = null
	}

	fun setTitleColor(color: Int?) {
		titleColor = color
		// A null color leaves the title view's current colour.
		titleView?.apply { color?.let { setTextColor(it) } }
	}

	fun setValue(newValue: Any?) {
		value = newValue
	}

	fun setValueColor(color: Int?) {
		valueColor = color
		(widget as? TextView)?.apply { color?.let { setTextColor(it) } }
	}

	fun setVisible(show: Boolean) {
		visible = show
		container?.apply {
			if (show) {
				visibility = View.VISIBLE
				with(layoutParams) {
					width = ViewGroup.LayoutParams.MATCH_PARENT
					height = ViewGroup.LayoutParams.WRAP_CONTENT
				}
			}
			else {
				visibility = View.GONE
				with(layoutParams) {
					width = ViewGroup.LayoutParams.MATCH_PARENT
					// Hidden items also get zero height, so they take no space.
					height = 0
				}
			}
			// Reassigning layoutParams makes the container lay out again with the changed size.
			layoutParams = layoutParams
		}
	}

	@JvmField
	var titleView: AppCompatTextView? = null

	/**
	 * Building the string runs the validator through isValid().
	 */
	override fun toString(): String = "FormElement(tag=$tag" +
			", title=$title" +
			", id=${id}" +
			", value=${value}" +
			", hint=null" +
			", error=${null}" +
			", required=${required}" +
			", isValid=${isValid()}" +
			", visible=${visible}" +
			")"

	/**
	 * Identity is id alone, so items sharing an id, including the default 0, compare equal and
	 * hash alike.
	 */
	override fun hashCode(): Int {
		return id
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BaseItemView) return false
		return id == other.id
	}

	val listeners = arrayListOf<(Any?, BaseItemView) -> Unit>()

	/** Rows of one group: the first has rounded top corners, the last rounded bottom ones. */
	var roundedTop = false

	var roundedBottom = false

	/** A line under the row, in [separatorColor]. */
	var showDivider = true

	var separatorColor: Int? = null
}
