/*
 * Shows the fixed label "简/繁" and colors one of its characters with the theme accent according to
 * a converter type. The type is applied once at construction from the result of c.P, and
 * setConverterType can change it later.
 */
package com.mivavan.app.ui.book.read.config

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import appcontext.AppContextProvider
import app.ui.click.ClickDispatcher
import com.mivavan.app.ui.widget.text.StrokeTextView
import theme.ThemeColors

class ChineseConverter(context: Context, attrs: AttributeSet?) : StrokeTextView(context, attrs) {

    private val converterText = SpannableString("简/繁")

    private val highlightSpan = ForegroundColorSpan(ThemeColors.accentColor(context))

    init {
        text = converterText

        if (!isInEditMode) {
            setConverterType(com.bumptech.glide.c.P(AppContextProvider.getAppContext(), "chineseConverterType", DEFAULT_TYPE))
        }

        setOnClickListener(ClickDispatcher(this@ChineseConverter, 14))
    }

    fun setConverterType(type: Int) {
        // The same span object is removed first, so at most one character is ever highlighted.
        converterText.removeSpan(highlightSpan)
        when (type) {
            1 -> converterText.setSpan(highlightSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Index 2 is the character after the slash, and type 1 marks index 0. A type of 0, or
            // any other value, leaves the label plain.
            2 -> converterText.setSpan(highlightSpan, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            else -> {}
        }

        // The text is set again after the spans change, so the view is given the updated
        // highlight.
        text = converterText
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
