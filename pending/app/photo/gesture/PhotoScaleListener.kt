/*
 * Feeds pinch-scale gestures either to a handler's gesture listener (kind 0) or straight into a
 * PhotoView's scale and draw matrix (any other kind). A NaN or infinite factor is dropped.
 */
package app.photo.gesture

import android.view.ScaleGestureDetector
import com.mivavan.app.ui.widget.image.PhotoView

class PhotoScaleListener(
    val target: Any, 
    val kind: Int
): ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Returning true accepts the gesture, so the detector goes on to deliver onScale calls.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return when (this.kind) {
            0 -> {
                val gr = this.target as PhotoGestureHandler
                var scale = detector.scaleFactor
                val x = detector.focusX
                val y = detector.focusY

                if (!scale.isNaN() && !scale.isInfinite()) {
                    gr.gestureListener.onScale(scale, x, y)
                    true
                } else false
            }
            else -> {
                // Multiplies the stored scale by the factor and scales the matrix about the focus
                // point; applyDrawMatrix then applies the new matrix to the view.
                val gr = target as PhotoView
                var scale = detector.scaleFactor

                if (!(scale.isNaN() || scale.isInfinite())) {
                    gr.currentScale *= scale
                    gr.drawMatrix.postScale(scale, scale, detector.focusX, detector.focusY)
                    gr.applyDrawMatrix()
                    true
                } else false
            }
        }
    }
    private fun handleScaleDetector(detector: ScaleGestureDetector) {}
}
