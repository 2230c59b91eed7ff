/*
 * Draws a small info text and, in battery mode, a battery outline with a filled tip over the end
 * of the text. setBattery switches to a bundled Barlow font and redraws. While battery mode is on,
 * setTypeface ignores other fonts so that font stays. setColor keeps the text and the drawn
 * outline the same colour.
 */
package com.mivavan.app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.mivavan.app.utils.DisplayUtils

class ReadInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var batteryMode: Boolean = false
    /**
     * The font is loaded from assets only the first time battery mode is turned on outside edit
     * mode.
     */
    private val batteryTypefaceDelegate = lazy {
        Typeface.createFromAsset(context.assets, "font/Barlow-Regular.ttf")
    }
    private val batteryTypeface: Typeface by batteryTypefaceDelegate
    private val paint = Paint()
    private val bounds = Rect()
    private val fillBounds = Rect()

    init {
        setPadding(DisplayUtils.dpToPx(4f).toInt(), DisplayUtils.dpToPx(2f).toInt(), DisplayUtils.dpToPx(6f).toInt(), DisplayUtils.dpToPx(3f).toInt())
        paint.strokeWidth = DisplayUtils.dpToPx(1f)
        paint.isAntiAlias = true
        paint.color = getPaint().color
    }

    override fun setTypeface(tf: Typeface?) {
        if (!batteryMode) {
            super.setTypeface(tf)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!batteryMode)
            return
        layout.getLineBounds(0, bounds)
        // 在末尾数字后绘制电池外框与正极
        val text = 0.toString()
        // With the one-character string "0", the box starts 2dp right of where the last character
        // begins and spans one digit's width plus 4dp.
        val textWidth = layout.getPrimaryHorizontal(this.text.length - text.length).toInt() + DisplayUtils.dpToPx(2f).toInt()
        // The box runs from 10% to 70% of the view height, so a height of 40 gives a top of 4 and
        // a bottom of 28.
        val vPadding = (height * 0.1F).toInt()
        val totalHeight = (height * 0.3F).toInt()
        bounds.set(
            textWidth,
            vPadding,
            Layout.getDesiredWidth(text, getPaint()).toInt() + textWidth + DisplayUtils.dpToPx(4f).toInt(),
            height - totalHeight
        )
        // The tip is 2dp wide at the box's right edge and covers its middle third. A box height of
        // 24 places the tip from top+8 to bottom-8.
        val batteryHeight = bounds.height() / 3
        fillBounds.set(
            bounds.right,
            bounds.top + batteryHeight,
            bounds.right + DisplayUtils.dpToPx(2f).toInt(),
            bounds.bottom - batteryHeight
        )
        paint.style = Paint.Style.STROKE
        canvas.drawRect(bounds, paint)
        paint.style = Paint.Style.FILL
        canvas.drawRect(fillBounds, paint)
    }

    fun setBattery(battery: Boolean) {
        batteryMode = battery
        if (battery && !isInEditMode) {
            // The super call bypasses the override, which rejects fonts once batteryMode is true.
            // Turning the mode off stops the drawing but keeps this font until setTypeface is
            // called again.
            super.setTypeface(batteryTypeface)
            postInvalidate()
        }
    }

    fun setColor(@ColorInt color: Int) {
        setTextColor(color)
        paint.color = color
        invalidate()
    }
}
