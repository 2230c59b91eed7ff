/*
 * A Drawable that strokes an X with round caps, centered in its bounds. The stroke width and color
 * are fixed at construction, and size is used as both intrinsic width and height.
 */
package app.ui.overlay

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * 自定义关闭图标 Drawable（绘制 X 形状）
 */
class CloseIconDrawable(
    strokeWidth: Int,
    color: Int,
    private val size: Int,
) : Drawable() {

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth.toFloat()
        strokeCap = Paint.Cap.ROUND
        this.color = color
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val centerX = bounds.centerX().toFloat()
        val centerY = bounds.centerY().toFloat()
        // Each arm reaches size/4 from the center, so the X spans half of size. With size 24, the
        // lines run from center-6 to center+6.
        val halfSize = size / 4f

        // 绘制 X 形状
        canvas.drawLine(
            centerX - halfSize, centerY - halfSize,
            centerX + halfSize, centerY + halfSize, paint
        )
        canvas.drawLine(
            centerX + halfSize, centerY - halfSize,
            centerX - halfSize, centerY + halfSize, paint
        )
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
    }

    /**
     * Reported as translucent because only the strokes are painted.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size
}
