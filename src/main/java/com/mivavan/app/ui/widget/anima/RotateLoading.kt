/*
 * Spins itself from within onDraw. Each draw paints a 270° arc starting at angle and moves angle
 * on by 10°, so a full turn takes 36 frames. It asks for the next frame only while the view is
 * shown.
 */
package com.mivavan.app.ui.widget.anima

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.mivavan.app.R

/** A loading ring: an arc in the accent colour that turns while the view is shown. */
class RotateLoading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.accent)
    }

    private var angle = 0f

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth
        // The arc is inset by the stroke width so the round-capped stroke is not clipped at the
        // view's edges.
        canvas.drawArc(inset, inset, width - inset, height - inset, angle, 270f, false, paint)
        angle = (angle + 10f) % 360f
        if (isShown) postInvalidateOnAnimation()
    }
}
