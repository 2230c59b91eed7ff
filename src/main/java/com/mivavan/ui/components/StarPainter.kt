/*
 * Draws a five-pointed star into whatever DrawScope it is invoked with, so it can be passed
 * wherever a DrawScope lambda is expected. The outline is rebuilt on each call, then painted
 * solid, outlined with its left half filled, or outlined only.
 */
package com.mivavan.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class StarPainter(
    private val fillColor: Color,
    private val strokeColor: Color,
    private val filled: Boolean,
    private val halfFilled: Boolean
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val path = androidx.compose.ui.graphics.Path()
        val canvasWidth = scope.size.width
        val canvasHeight = scope.size.height
        val centerX = canvasWidth / 2f
        val centerY = canvasHeight / 2f
        // The radius comes from the width alone, and dividing by 2.2 rather than 2 keeps the tips
        // inside the edges.
        val outerRadius = canvasWidth / 2.2f
        val innerRadius = outerRadius * 0.5f
        // Ten points alternating between the outer and inner radius form a five-pointed star
        for (i in 0 until 10) {
            // Each step turns 36 degrees, and the -90 offset puts point 0 straight above the
            // centre because y grows downward: i=1 lands at -54 degrees on the inner radius.
            val angle = Math.toRadians((i * 36.0 - 90.0))
            val radius = if (i % 2 == 0) outerRadius else innerRadius
            val x = (radius * kotlin.math.cos(angle) + centerX).toFloat()
            val y = (radius * kotlin.math.sin(angle) + centerY).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        // filled is checked first, so it wins when both flags are true.
        when {
            filled -> scope.drawPath(path, fillColor, style = androidx.compose.ui.graphics.drawscope.Fill)
            halfFilled -> {
                scope.drawPath(path, strokeColor, style = Stroke(with(scope) { 1.dp.toPx() }))
                // Fill only the left half of the star
                val drawScope = scope.drawContext
                val prevSize = drawScope.size
                drawScope.canvas.save()
                drawScope.transform.clipRect(right = canvasWidth / 2f, bottom = canvasHeight, clipOp = androidx.compose.ui.graphics.ClipOp.Intersect)
                scope.drawPath(path, fillColor, style = androidx.compose.ui.graphics.drawscope.Fill)
                // This pops the clip saved above, so later drawing in this scope is not cut to the
                // left half.
                drawScope.canvas.restore()
                drawScope.size = prevSize
            }
            else -> scope.drawPath(path, strokeColor, style = Stroke(with(scope) { 1.dp.toPx() }))
        }
    }
}
