/*
 * Draws five gold stars in a row, filled left to right according to rating, with a fractional star
 * clipped. One unit-sized star path is built once and scaled into each slot; stars with no rating
 * are not drawn.
 */
package app.ui.overlay

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import androidx.core.graphics.toColorInt
import com.mivavan.app.utils.DisplayUtils
import math.MathUtil
import kotlin.math.cos
import kotlin.math.sin

@SuppressLint("ViewConstructor")
class StarRatingView(context: Context) : View(context) {

    var rating: Float = 0f
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val starPath = Path()

    // starSize 也通常根据密度定义
    private val starSize = DisplayUtils.dpToPx(14).toInt().toFloat()
    private val starSpacing = DisplayUtils.dpToPx(2).toInt().toFloat()

    init {
        val fillColor = "#FEAA31".toColorInt()

        fillPaint.color = fillColor
        fillPaint.style = Paint.Style.FILL

        // 绘制五角星路径
        starPath.reset()
        // Builds a star outline around the origin with points every 36° starting at the top. Even
        // i use the outer radius 0.5 and odd i the inner radius 0.191.
        starPath.moveTo(0f, -0.5f)
        for (i in 1 until 10) {
            val angle = Math.toRadians((i * 36 - 90).toDouble())
            val radius = if (i % 2 == 0) 0.5f else 0.191f // 外半径和内半径
            val x = (radius * cos(angle)).toFloat()
            val y = (radius * sin(angle)).toFloat()
            starPath.lineTo(x, y)
        }
        starPath.close()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // E.g. starSize 28 and spacing 4 give a desired width of 5*28+4*4 = 156 and a height of
        // 28.
        val desiredWidth = (5 * starSize + 4 * starSpacing).toInt()
        val desiredHeight = starSize.toInt()

        val measuredWidth = resolveSize(desiredWidth, widthMeasureSpec)
        val measuredHeight = resolveSize(desiredHeight, heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val starHalfSize = starSize / 2f

        for (i in 0 until 5) {
            val centerX = i * (starSize + starSpacing) + starHalfSize
            val centerY = starHalfSize

            canvas.save()
            canvas.translate(centerX, centerY)
            // Path units now map to starSize pixels, so the unit box -0.5..0.5 covers exactly one
            // star slot.
            canvas.scale(starSize, starSize)

            val starRating = rating - i
            val clampedRating = MathUtil.clamp(starRating, 0f, 1f)

            if (clampedRating > 0) {
                if (clampedRating < 1f) {
                    // E.g. with rating 3.4, star 3 gets 0.4 and a clip right edge of -0.1, so its
                    // left 40% is drawn. Star 4 gets a non-positive value and is skipped.
                    val clipRight = (-0.5f + clampedRating)
                    canvas.clipRect(-0.5f, -0.5f, clipRight, 0.5f)
                }
                canvas.drawPath(starPath, fillPaint)
            }

            canvas.restore()
        }
    }
}
