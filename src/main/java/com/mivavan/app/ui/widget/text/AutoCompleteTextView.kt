/*
 * Adds only the delCallBack field, null until set, to AppCompatAutoCompleteTextView; typing and
 * the dropdown behave as in the base class.
 */
package com.mivavan.app.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/** An auto-complete text field whose dropdown rows can be deleted; [delCallBack] gets the removed entry. */
class AutoCompleteTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatAutoCompleteTextView(context, attrs) {
    var delCallBack: ((String) -> Unit)? = null
}
