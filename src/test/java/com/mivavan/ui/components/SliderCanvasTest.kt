/*
 * Renders a SliderCanvas into a 200×20 bitmap at density 1 and samples one row of pixels. It
 * checks that the track is drawn in the active colour before the value's point and in the inactive
 * colour after it. NATIVE graphics mode makes Robolectric really rasterise the drawing, so
 * readPixels returns the painted colours.
 */
package com.mivavan.ui.components

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SliderCanvasTest {
    @Test
    fun theTrackIsActiveUpToTheValueAndInactiveAfterIt() {
        val image = ImageBitmap(200, 20)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(image), Size(200f, 20f)) {
            // The value 30 in the range 0..120 is a quarter of the range.
            SliderCanvas(10.dp, 2.dp, 30f, 0f..120f, Color.Red, Color.Blue).invoke(this)
        }
        // Reads row 10, the vertical middle of the 20-pixel-high image, where the track lies.
        val pixels = IntArray(200).also { image.readPixels(it, startX = 0, startY = 10, width = 200, height = 1) }
        // Column 25 lies before the value's point and must be red; column 150 lies after it and
        // must be blue.
        assertEquals(Color.Red.toArgb(), pixels[25])
        assertEquals(Color.Blue.toArgb(), pixels[150])
    }
}
