/*
 * Splits each gesture between this layout and its children. onInterceptTouchEvent records where a
 * press starts and, on each move, decides whether to take over. Once it takes over, the rest of
 * the gesture arrives in onTouchEvent, which reports the direction when the finger lifts. Both
 * methods share the start point in downX and downY.
 */
package com.mivavan.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A FrameLayout that takes over clearly horizontal swipes from its children and reports them to
 * [listener] with the direction: 1 for a swipe to the right, -1 for a swipe to the left.
 * Vertical drags and taps go to the children as usual.
 */
class SwipeInterceptLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var listener: ((Int) -> Unit)? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Worked case with a touch slop of 8 px: dx 40 and dy 15 is taken, since 40 > 16
                // and 40 > 30, but dy 25 is not, since 40 < 50.
                val dx = ev.x - downX
                val dy = ev.y - downY
                // Only a drag that is mostly sideways is taken; list scrolling stays with the child.
                return listener != null && abs(dx) > touchSlop * 2 && abs(dx) > abs(dy) * 2
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val dx = event.x - downX
            // Only the sideways distance is checked here; the ratio against vertical movement is
            // tested only when intercepting.
            if (abs(dx) > touchSlop * 2) {
                listener?.invoke(if (dx > 0) 1 else -1)
            }
        }
        // Returning true while a listener is set keeps the later events of the gesture, including
        // the lift, coming here.
        return listener != null || super.onTouchEvent(event)
    }
}
