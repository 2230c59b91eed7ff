/*
 * Shows an end-side clear icon only while clearing is on and the field holds text, and works this
 * out again after every edit and on each setDisplayClear call. A touch released over the icon's
 * area empties the field, and the text watcher then hides the icon again.
 */
package com.seldato.kformmaster.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.segment.SegmentListener
import com.seldato.kformmaster.R

/**
 * A form text field with a clear icon at its end while clearing is on and it holds text; a tap on
 * the icon empties it.
 */
class ClearableEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    var listener: SegmentListener? = null
    private var displayClear = true
    private val clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_clear_all)

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showClear()
        })
    }

    fun setDisplayClear(display: Boolean) {
        displayClear = display
        showClear()
    }

    private fun showClear() {
        val show = displayClear && !text.isNullOrEmpty()
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, clearIcon.takeIf { show }, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Slot 2 of the relative compound drawables is the end slot. It is null while showClear
        // has hidden the icon, so touches then fall through to normal handling.
        val icon = compoundDrawablesRelative[2]
        // Only a release counts, and only at or past the icon's start edge: in a 600 px wide field
        // with 16 px end padding and a 24 px icon, x must be at least 560.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.intrinsicWidth
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
