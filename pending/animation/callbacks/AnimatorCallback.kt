/*
 * Routes animator lifecycle callbacks to one of many unrelated targets, chosen by the integer kind
 * fixed at construction. Each callback switches on kind, casts target to the type that branch
 * expects and reacts for it; any kind a callback does not handle falls through to the adapter's
 * empty default. The target's runtime type must match what its kind's branch casts to, or a
 * ClassCastException is thrown when that callback fires. Kind 8 is the only kind that reacts to
 * start, end and cancel.
 */
package animation.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.ViewOverlay
import com.download.library.l
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.internal.l0_2
import com.google.android.material.internal.y
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.h
import com.google.android.material.tooltip.TooltipDrawable
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.mivavan.app.ui.widget.anima.RotateLoading
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import indicator.Highlighter
import indicator.Indicator
import indicator.Spinner
import java.lang.ref.Reference
import kotlin.collections.e0_2
import listeners.ZipCallback
import loading.LoadFinishAction
import overlay.ContentOverlay
import reader.ReaderHolder
import refresh.PullRefreshState

@Suppress("UNCHECKED_CAST")
class AnimatorCallback(val target: Any, val kind: Int) : AnimatorListenerAdapter() {

    /**
     * Kind 8 passes the animator to begin, kind 9 makes the loading view visible, and kind 11
     * deliberately does nothing on start.
     */
    override fun onAnimationStart(animation: Animator?) {
        when (kind) {
            8 -> (target as ZipCallback).begin(animation)
            9 -> (target as RotateLoading).visibility = View.VISIBLE
            11 -> {}
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator?) {
        when (kind) {
            0 -> (target as HideBottomViewOnScrollBehavior<*>).i = null
            1 -> {
                val helper = target as y
                // The identity check clears b only while it still refers to this finished
                // animator, so a newer animator stored there in the meantime is kept.
                if (helper.b === animation)
                    helper.b = null
            }

            2 -> {
                super.onAnimationEnd(animation)
                val slider = target as com.google.android.material.slider.e<*, *, *>
                // Finds a ViewGroup for the slider, wraps its overlay, and removes each tooltip
                // drawable listed in r from that overlay so none stays drawn after the animation.
                val group: ViewGroup? = l0_2.d(slider)
                val contentOverlay = if (group == null) null else ContentOverlay(group)
                for (drawable in slider.r as ArrayList<TooltipDrawable>) {
                    (contentOverlay!!.viewOverlay as ViewOverlay).remove(drawable)
                }
            }

            3 -> {
                val helper = target as h
                // p() runs before r is started again, so the restart follows whatever p() sets up.
                helper.p()
                helper.r.start()
            }

            4 -> (target as ExpandableTransformationBehavior).b = null
            // Zero-duration animations are skipped entirely, while a null animator is handled like
            // a normal end; an animator with duration 0 leaves j1 and the states untouched.
            5 -> if (animation == null || animation.duration != 0L) {
                val layout = target as SmartRefreshLayout
                layout.j1 = null
                // While b is 0, a settled state other than None (neither opening nor dragging) is
                // reset to None, and the method returns early without syncing the vice state.
                if (layout.b == 0) {
                    val currentState = layout.Z0
                    val none = PullRefreshState.None
                    if (currentState != none && !currentState.isOpening && !currentState.isDragging) {
                        layout.o(none)
                        return
                    }
                }
                val currentState = layout.Z0
                // Otherwise the vice state is brought in line with Z0 only when the two differ.
                if (currentState != layout.a1) {
                    layout.setViceState(currentState)
                }
            }

            6 -> {
                // The LoadFinishAction is held in the c field of the target.
                val action = (target as l).c as LoadFinishAction
                // This uses the same zero-duration guard as kind 5: f1 is cleared, q(true) runs
                // only when noMoreData is set, and the state returns to None only if it is still
                // LoadFinish.
                if (animation == null || animation.duration != 0L) {
                    val layout = action.layout
                    layout.f1 = false
                    if (action.noMoreData) {
                        layout.q(true)
                    }
                    val refreshLayout = action.layout
                    if (refreshLayout.Z0 == PullRefreshState.LoadFinish) {
                        refreshLayout.o(PullRefreshState.None)
                    }
                }
            }

            7 -> (target as e0_2).invoke()
            8 -> (target as ZipCallback).end()
            10 -> {
                val holder = target as ReaderHolder
                // Resets both the view's translation and the holder's stored offset to zero, so
                // the two stay in step.
                holder.view.translationY = 0.0f
                holder.setOffset(0.0f)
            }

            11 -> (target as com.stfalcon.imageviewer.common.gestures.dismiss.a_2).invoke(animation)
            15 -> {
                val sheet = target as SideSheetBehavior<*>
                sheet.setStateInternal(5)
                val reference: Reference<*>? = sheet.z
                // The view is reached through a Reference, so layout is requested only while both
                // the reference and its referent are non-null.
                if (reference != null && reference.get() != null) {
                    (sheet.z.get() as View).requestLayout()
                }
            }

            else -> super.onAnimationEnd(animation)
        }

    }

    /**
     * 每次重复执行的过程，都会调用一次这个回调
     */
    override fun onAnimationRepeat(animation: Animator?) {
        // Each repeat advances the colour index, wrapping modulo the colour count; with 6 colours,
        // kind 12 moves index 4 to (4+4)%6 = 2. An empty colour list makes the modulo throw
        // ArithmeticException.
        when (kind) {
            12 -> {
                super.onAnimationRepeat(animation)
                (target as Highlighter).run {
                    colorIndex = (colorIndex + 4) % spec.colors.size
                }
            }

            13 -> {
                super.onAnimationRepeat(animation)
                (target as Indicator).run {
                    colorIndex = (colorIndex + 1) % spec.colors.size
                    // colorChanged is raised so the indicator picks up the new colour; kind 12
                    // sets no such flag.
                    colorChanged = true
                }
            }

            14 -> {
                super.onAnimationRepeat(animation)
                (target as Spinner).run {
                    colorIndex = (colorIndex + 1) % spec.colors.size
                    colorChanged = true
                }
            }

            else -> super.onAnimationRepeat(animation)
        }
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so for kind 8 the target receives
     * cancel() and then end().
     */
    override fun onAnimationCancel(animation: Animator?) {
        when (kind) {
            8 -> (target as ZipCallback).cancel()
            else -> super.onAnimationCancel(animation)
        }
    }

}
