/*
 * Forwards one argument to one of two animation callbacks: kind 0 passes it as an AnimationScope
 * with the four captured values, and any other kind passes it as a Long.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.e0_2
import kotlinx.coroutines.b0_2

// Runs one of two merged single-argument lambda bodies, selected by [kind].
class a_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            // Captured values are cast on every call, so a wrongly typed value throws
            // ClassCastException only when invoked.
            0        -> `Animatable$runAnimation$2`.a(first as Animatable<*, *>, second as AnimationState<*, *>, third as Function1<*, *>, fourth as c0_2, arg as AnimationScope<*, *>)
            else -> `InfiniteTransition$run$1$1`.e(first as MutableState<*>, second as InfiniteTransition, third as e0_2, fourth as b0_2, arg as Long)
        }
}
