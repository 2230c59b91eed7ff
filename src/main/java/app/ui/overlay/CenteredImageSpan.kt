/*
 * An ImageSpan that centers its drawable on the midpoint between the line's ascent and descent
 * instead of sitting it on the baseline.
 */
package app.ui.overlay

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 自定义一个上下居中的 ImageSpan。
 */
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val dr = drawable
        val fm = paint.fontMetricsInt

        // 计算中心位置
        val textCenterY = y + fm.descent + y + fm.ascent
        // E.g. y=100, ascent=-40 and descent=10 give a center of 170/2=85. A 30px-tall drawable
        // then gets transY 85-15=70 and spans 70 to 100.
        val transY = (textCenterY / 2) - dr.bounds.bottom / 2

        canvas.save()
        canvas.translate(x, transY.toFloat())
        dr.draw(canvas)
        canvas.restore()
    }
}
