/*
 * Copies a form element's state onto its row views and keeps those views on the element so later
 * reads and updates can reach them. bindFormElement runs in a fixed order: it copies the row
 * flags, then styles the title, hides the error, configures the value widget by its kind, and
 * styles the input container. bindFormElementWithDefaults delegates to it with no footer or error
 * view. One touch listener per bind is shared by the row and the widget. bindClearableText
 * separately wires the clear button of a clearable text widget.
 */
package app.form.listeners

import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import app.ui.item.BaseItemView
import app.ui.item.CounterItem
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.seldato.kformmaster.widget.ClearableEditText
import com.seldato.kformmaster.widget.IconButton
import com.seldato.kformmaster.widget.IconTextView
import com.seldato.kformmaster.widget.SegmentedGroup

abstract class FormElementBinder {
    companion object {
        /**
         * Binds the form element view values/listeners to the form element.
         *
         * @param formElement The form element
         */
        fun bindFormElement(
            formElement: BaseItemView,
            footerView: View?,
            titleView: AppCompatTextView?,
            errorView: AppCompatTextView?,
            itemView: View,
            inputView: View?,
            widget: View?
        ) {
            // Save view to be able to get values from view later
            formElement.container = itemView

            // Row enabled, clickable and focusable flags are copied from the element on every
            // bind, so a recycled view takes the new element's state.
            itemView.isEnabled = formElement.isEnabled
            itemView.isClickable = formElement.clickable
            itemView.isFocusable = formElement.focusable
            formElement.setVisible(formElement.isVisible)

            // Footer View
            formElement.footerView = footerView
            // Footer visibility follows showTitle.
            footerView?.visibility = if (formElement.showTitle) VISIBLE else GONE

            // Title

            formElement.titleView = titleView
            titleView?.apply {
                this.isEnabled = formElement.isEnabled
                this.text = formElement.title
                if (formElement.titleColor != null) setTextColor(formElement.titleColor!!)
                // Title visibility follows showHint, while its enabled state and text follow the
                // element.
                visibility = if (formElement.showHint) VISIBLE else GONE
                if (formElement is CounterItem) {
                    this.gravity = formElement.getGravity()
                }
            }

            // Error
            formElement.errorView = errorView
            // The error view is hidden on every bind; something outside this method must show it
            // again.
            errorView?.visibility = View.GONE

            // Value
            formElement.setInputView(inputView)
            // With rows 1 a text widget becomes single-line; with rows 3 it allows up to three
            // lines.
            val numRows = formElement.rows
            formElement.widget = widget
            widget?.let {
                it.isEnabled = formElement.isEnabled
                it.isClickable = formElement.clickable
                it.isFocusable = formElement.focusable
                // The first matching branch wins: plain text views (not checkbox, button or
                // switch) get layout and colors, IconButton gets color and gravity, SegmentedGroup
                // only gravity, and any other widget only the three flags above.
                when {
                    ((widget is TextView && widget !is AppCompatCheckBox) && widget !is AppCompatButton && widget !is SwitchCompat) -> {
                        (widget as TextView).apply {
                            gravity = formElement.getGravity()
                            isSingleLine = numRows == 1
                            maxLines = numRows
                            if (widget !is AppCompatAutoCompleteTextView)
                                // An empty array removes any filters set on the field, such as a
                                // length limit; autocomplete fields keep theirs.
                                filters = arrayOfNulls<InputFilter>(0)
                            if (formElement.valueColor != null) setTextColor(formElement.valueColor!!)
                            if (formElement.hintColor != null) setHintTextColor(formElement.hintColor!!)
                        }
                    }
                    widget is IconButton -> {
                        if (formElement.valueColor != null) (widget as IconButton).setTextColor(
                            formElement.valueColor!!
                        )
                        (widget as IconButton).gravity = formElement.getGravity()
                    }
                    widget is SegmentedGroup -> {
                        (widget as SegmentedGroup).gravity = formElement.getGravity()
                    }
                }
            }
            // Styling below applies only when the input view's parent is a QMUILinearLayout;
            // otherwise layout is null and the radius, divider and background steps are skipped.
            val layout = inputView?.parent as? QMUILinearLayout
            // Branch order matters: changed and valid gives 0, changed and invalid gives 3,
            // unchanged and valid gives 1, and unchanged and invalid makes no radius call.
            when {
                formElement.changed && formElement.isValid() && layout != null -> {
                    layout.setRadius(
                        QMUIDisplayHelper.dpToPx(13),
                        0
                    )
                }
                formElement.changed && layout != null -> {
                    layout.setRadius(
                        QMUIDisplayHelper.dpToPx(13),
                        3
                    )
                }
                formElement.isValid() && layout != null -> {
                    layout.setRadius(
                        QMUIDisplayHelper.dpToPx(13),
                        1
                    )
                }
            }
            // Only editable elements get the bottom divider, inset 15dp on each side with
            // thickness 1 in the highlight color.
            if (formElement.editable && layout != null)
                layout.onlyShowBottomDivider(
                    QMUIDisplayHelper.dpToPx(15),
                    QMUIDisplayHelper.dpToPx(15),
                    1,
                    formElement.highlightColor
                )
            // The accent color is applied whenever the container exists, whether or not the
            // element is editable.
            layout?.setBackgroundColor(formElement.accentColor)

            // The same listener instance is set on both the row and the widget, so a touch on
            // either has the same effect.
            val listener = touchListener(formElement)
            formElement.container?.setOnTouchListener(listener)
            formElement.widget?.setOnTouchListener(listener)
            // Only an IconTextView title is configured: its icon location, padding and delegate
            // listener are set and its icon cleared before the final call.
            if (formElement.titleView != null && formElement.titleView is IconTextView) {
                (formElement.titleView as IconTextView).also {
                    it.iconLocation = formElement.alignment
                    it.setIcon(null)
                    it.iconPadding = formElement.iconSize
                    it.setListener(FormElementDelegate(formElement))
                    it.b()
                }
            }
        }

        /**
         * A touch on the row or its widget moves the focus to an editable element's widget, so the
         * focus listener commits the text of the field left before; the touch is not consumed.
         */
        private fun touchListener(formElement: BaseItemView) = View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && formElement.editable) formElement.widget?.requestFocus()
            // Returning false leaves the event to the view's own handling, so clicks still fire.
            false
        }

        /**
         * Binds the form element without footer and error views.
         *
         * @param formElement The form element to render
         * @param titleViewId The title text view (optional)
         * @param itemView The item view
         * @param inputViewId The input view (optional)
         * @param widgetViewId The value widget
         */
        fun bindFormElementWithDefaults(
            formElement: BaseItemView,
            titleViewId: AppCompatTextView? = null,
            itemView: View,
            inputViewId: LinearLayout? = null,
            widgetViewId: IconButton
        ) {
            // Null footer and error views make bindFormElement skip those parts and store null on
            // the element.
            bindFormElement(
                formElement,
                null,
                titleViewId,
                null,
                itemView,
                inputViewId,
                widgetViewId)
        }

        /**
         * Bind the widget clear button.
         *
         * @param formElement The form element
         */
        fun bindClearableText(formElement: BaseItemView) {
            // Only a ClearableEditText widget is touched: its clear button is hidden and a
            // delegate for the element becomes its listener.
            if (formElement.widget != null && formElement.widget is ClearableEditText) {
                (formElement.widget as ClearableEditText).run {
                    setDisplayClear(false)
                    listener = FormElementDelegate(formElement)
                }
            }
        }

    }
}
