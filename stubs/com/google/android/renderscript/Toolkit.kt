// Stand-in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript),
// not served by Maven Central: only the blur the app calls, done in Kotlin.
package com.google.android.renderscript

import android.graphics.Bitmap
import kotlin.math.exp
import kotlin.math.roundToInt

object Toolkit {

    /**
     * A Gaussian blur of [inputBitmap] with [radius] (1..25) pixels, as a new ARGB_8888 bitmap.
     * Edge pixels are repeated beyond the border.
     */
    @JvmStatic
    fun blur(inputBitmap: Bitmap, radius: Int = 5): Bitmap {
        require(radius in 1..25) { "The radius should be between 1 and 25. $radius provided." }
        // Here any other config is copied to ARGB_8888 and the result is always ARGB_8888; the
        // Toolkit takes only ARGB_8888 or ALPHA_8 and keeps the input's config. It also takes an
        // optional restriction range, which this blur lacks.
        val source = if (inputBitmap.config == Bitmap.Config.ARGB_8888) inputBitmap else inputBitmap.copy(Bitmap.Config.ARGB_8888, false)
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)

        val sigma = 0.4f * radius + 0.6f
        val kernel = FloatArray(2 * radius + 1) { i ->
            val d = (i - radius).toFloat()
            exp(-(d * d) / (2 * sigma * sigma))
        }
        val sum = kernel.sum()
        for (i in kernel.indices) kernel[i] /= sum

        val pass = IntArray(pixels.size)
        convolve(pixels, pass, width, height, kernel, radius, horizontal = true)
        convolve(pass, pixels, width, height, kernel, radius, horizontal = false)

        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    /** One pass of the separable blur, along rows or along columns. */
    private fun convolve(src: IntArray, dst: IntArray, width: Int, height: Int, kernel: FloatArray, radius: Int, horizontal: Boolean) {
        val length = if (horizontal) width else height
        val lines = if (horizontal) height else width
        for (line in 0 until lines) {
            for (pos in 0 until length) {
                var a = 0f
                var r = 0f
                var g = 0f
                var b = 0f
                for (k in kernel.indices) {
                    val p = (pos + k - radius).coerceIn(0, length - 1)
                    val c = if (horizontal) src[line * width + p] else src[p * width + line]
                    val w = kernel[k]
                    a += (c ushr 24) * w
                    r += (c shr 16 and 0xff) * w
                    g += (c shr 8 and 0xff) * w
                    b += (c and 0xff) * w
                }
                val index = if (horizontal) line * width + pos else pos * width + line
                dst[index] = (a.roundToInt() shl 24) or (r.roundToInt() shl 16) or (g.roundToInt() shl 8) or b.roundToInt()
            }
        }
    }
}
