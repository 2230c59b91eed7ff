/*
 * Fills its bounds with the bitmap repeated in both directions through a BitmapShader. Before
 * building the shader, the constructor sets the passed bitmap's density to DENSITY_NONE, which
 * changes that bitmap object for every holder of it.
 */
package app.ui.overlay

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import java.util.Objects

class TiledBitmapDrawable(val bitmap: Bitmap) : Drawable() {

    private val paint: Paint

    init {
        val mode = Shader.TileMode.REPEAT

        // 检查位图基本信息
        val width = bitmap.width
        val height = bitmap.height
        val density = bitmap.density

        bitmap.density = Bitmap.DENSITY_NONE
        val shader = BitmapShader(bitmap, mode, mode)
        // 创建Paint对象
        paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // 设置为Filter模式，优化渲染效果
        paint.setShader(shader)
    }

    override fun draw(canvas: Canvas) {
        // 检查绘制参数
        val bounds = bounds
        bitmap.width
        bitmap.height
        bitmap.density
        Objects.toString(bounds)

        val saveCount = canvas.save()
        try {
            // The shader has no local matrix, so tiles line up with the canvas origin, not with
            // the top-left of bounds.
            canvas.drawRect(bounds, paint)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.setColorFilter(cf)
    }

    /**
     * Reported as translucent whether or not the bitmap has alpha.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * The intrinsic size is one tile, the bitmap's pixel dimensions.
     */
    override fun getIntrinsicWidth(): Int {
        return bitmap.width
    }

    override fun getIntrinsicHeight(): Int {
        return bitmap.height
    }

    protected override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
    }
}
