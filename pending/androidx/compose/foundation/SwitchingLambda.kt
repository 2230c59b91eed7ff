/*
 * Runs one of fourteen captured bodies, picked by the constructor's selector, through a single
 * IntCallback. Each instance holds three captured values, and each call supplies one more
 * argument. The three captures and that argument are cast to the types the chosen branch needs, so
 * the order of values passed to the constructor must match that branch. Selectors 0 to 9 pass all
 * four values straight to a static helper. Selectors 10 to 12, and every other value, do their
 * work inline.
 */
package androidx.compose.foundation

import alert.AlertDialogBuilder
import alert.AlertScope
import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import appcontext.AppContextProvider
import com.bumptech.glide.c
import com.drake.brv.BindingAdapter
import com.google.android.material.datepicker.j
import com.mikepenz.iconics.e
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.databinding.BookshelfHeaderBinding
import com.mivavan.app.databinding.BookshelfItemGridBinding
import com.mivavan.app.databinding.BookshelfItemGridGroupBinding
import com.mivavan.app.databinding.BookshelfItemListBinding
import com.mivavan.app.databinding.BookshelfItemListGroupBinding
import com.mivavan.app.help.config.TtsConfig
import com.mivavan.app.ui.file.FileListClickListener
import com.mivavan.app.ui.file.FilePickerCallback
import com.mivavan.app.ui.file.HandleFileActivity
import com.mivavan.app.ui.main.BookCatClickListener
import com.mivavan.app.ui.main.BookClickListener
import com.mivavan.app.ui.main.DoneKeyEditorListener
import com.mivavan.app.ui.main.IconConfigurator
import com.mivavan.app.ui.main.MainActivity
import com.mivavan.app.ui.main.MainMenuClickListener
import com.mivavan.app.ui.main.MainPlaceholder
import dialog.ItemClickListener
import function.IntCallback
import function.NoArgAction
import icons.SifIcon
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.g0_2
import kotlin.jvm.internal.h0_2
import kotlinx.coroutines.b0_2
import listener.CancelListener
import math.MathUtil
import range.FloatValueRange
import range.ValueRange
import signature.SummitButtonUpdate
import xa.a0_2

/**
 * Runs one of several captured lambda bodies, chosen by [selector].
 */
class SwitchingLambda(
    val capture0: Any?,
    val selector: Int,
    val capture1: Any?,
    val capture2: Any?,
) : IntCallback {

    /**
     * A capture or o1 of the wrong class for the current selector throws ClassCastException at its
     * cast, before any work runs.
     */
    override fun invoke(o1: Any?): Any? {
        // Any selector outside 0 to 12, negatives included, falls to the else branch. That branch
        // therefore needs PointerInputScope, ValueRange and IntCallback captures.
        return when (selector) {
            // The helper gets the three captures in constructor order, followed by o1.
            0 -> BasicTooltipKt.c(
                capture0 as String, capture1 as b0_2, capture2 as BasicTooltipState,
                o1 as SemanticsPropertyReceiver
            )

            // Cases 1 and 2 call different helpers with the first two captures swapped. Case 1
            // takes the List first, while case 2 takes the measure context first and needs an
            // ArrayList second.
            1 -> LazyStaggeredGridMeasureKt.c(
                capture0 as List<*>, capture1 as LazyStaggeredGridMeasureContext,
                capture2 as LazyLayoutMeasureScope, o1 as Placeable.PlacementScope
            )

            2 -> LazyStaggeredGridMeasureKt.a(
                capture0 as LazyStaggeredGridMeasureContext, capture1 as ArrayList<*>,
                capture2 as LazyLayoutMeasureScope, o1 as Placeable.PlacementScope
            )

            // Cases 3 and 4 both receive an Offset. They differ only in the capture types:
            // NoArgAction here and g0_2 in case 4.
            3 -> TextFieldSelectionState.k(
                capture0 as NoArgAction, capture1 as TextFieldSelectionState, capture2 as NoArgAction, o1 as Offset
            )

            4 -> TextFieldSelectionState.a(
                capture0 as g0_2, capture1 as TextFieldSelectionState, capture2 as g0_2, o1 as Offset
            )

            5 -> TextFieldSelectionState_androidKt.b(
                capture0 as TextFieldSelectionState, capture1 as b0_2, capture2 as Context,
                o1 as TextContextMenuBuilderScope
            )

            // o1 is forwarded without a cast, so any value, including null, reaches the helper.
            6 -> Transformations.e(capture0 as IntCallback, capture1 as h0_2, capture2 as MediatorLiveData<*>, o1)

            // Cases 7 to 9 all expect the LifecycleOwner as capture0 and a DisposableEffectScope
            // as o1.
            7 -> LifecycleEffectKt.c(
                capture0 as LifecycleOwner, capture1 as Lifecycle.Event, capture2 as State<*>,
                o1 as DisposableEffectScope
            )

            8 -> LifecycleEffectKt.e(
                capture0 as LifecycleOwner, capture1 as LifecycleStartStopEffectScope, capture2 as IntCallback,
                o1 as DisposableEffectScope
            )

            9 -> LifecycleEffectKt.s(
                capture0 as LifecycleOwner, capture1 as LifecycleResumePauseEffectScope, capture2 as IntCallback,
                o1 as DisposableEffectScope
            )

            // Computes an offset from two float states, ignoring o1. x is the first state
            // truncated toward zero. y is the second state minus 40dp converted to pixels, then
            // truncated. At density 2, 40dp is 80px, so states 12.9 and 300.7 give IntOffset(12,
            // 220).
            10 -> {
                val density = capture0 as Density
                val state = capture1 as MutableFloatState
                val state1 = capture2 as MutableFloatState
                val x = state.floatValue.toInt()
                IntOffset(x, (state1.floatValue - with(density) { 40.dp.toPx() }).toInt())
            }

            // capture0 is always set to true. capture2 is set only while capture1 reads false, and
            // o1 is not used.
            11 -> {
                val state = capture0 as MutableState<Boolean>
                val state1 = capture1 as State<Boolean>
                val state2 = capture2 as MutableState<Boolean>
                state.value = true
                if (!state1.value) {
                    state2.value = true
                }
                a0_2.a
            }

            // Fills the dialog with one item per list entry, in list order, using each entry's
            // toString. An empty list produces a dialog with no items.
            12 -> {
                val list = capture0 as ArrayList<*>
                val activity = capture1 as HandleFileActivity
                val ss = capture2 as Array<String>
                val scope = o1 as AlertScope
                val clickListener = FileListClickListener(0, activity, ss)
                // The scope must actually be an AlertDialogBuilder, or this cast throws.
                val builder = (scope as AlertDialogBuilder).builder
                val size = list.size
                val items = Array(size) { list[it].toString() }
                // The item listener receives the same list, so a clicked position maps back to the
                // entry with that index.
                builder.setItems(items, ItemClickListener(3, clickListener, list))
                // The cancel listener is built from the captured activity alone and does not see
                // the list.
                val cancelCallback = FilePickerCallback(activity, 2)
                builder.setOnCancelListener(CancelListener(cancelCallback, 1))
                a0_2.a
            }

            else -> {
                // Maps the pointer's x position across the input area's width onto the captured
                // range and passes the result to the callback.
                val scope = capture0 as PointerInputScope
                val range = capture1 as ValueRange
                val callback = capture2 as IntCallback
                // The fraction is clamped to 0..1, so a touch past either edge reports the range's
                // start or end.
                val fraction = MathUtil.clamp((o1 as Offset).x / scope.size.width, 0.0f, 1.0f)
                val floatRange = range as FloatValueRange
                val start = floatRange.start
                // Linear interpolation: with width 200, x 50 and range 10 to 30, the fraction is
                // 0.25 and the callback receives 20 × 0.25 + 10 = 15.
                callback.invoke((floatRange.end - start) * fraction + start)
                a0_2.a
            }
        }
    }
}
