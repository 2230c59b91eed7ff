/*
 * Acts as a FlowCollector in one of two modes, fixed by the constructor used and stored in mode.
 * In mode 0 it holds a BookCatFragment and two more values, and emit casts each value to a list,
 * then suspends until the fragment's view lifecycle is started. In mode 1 it holds a coroutine
 * context, a value built from it and a wrapper around the downstream collector, and emit passes
 * each value on through them.
 */
package com.mivavan.app.ui.bookcat

import androidx.lifecycle.whenStarted
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CategoryCollector : FlowCollector<Any?> {
    private val mode: Int
    private val owner: Any
    private val ref: Any?
    private val flowState: Serializable

    constructor(
        fragment: BookCatFragment,
        first: kotlin.jvm.internal.c0_2,
        second: kotlin.jvm.internal.c0_2
    ) {
        // emit casts owner back to BookCatFragment in this mode, so mode and owner's type must
        // always be set together.
        mode = 0
        owner = fragment
        ref = first
        flowState = second
    }

    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        // ref and flowState are built once here and reused by every emit.
        mode = 1
        owner = context
        ref = kotlinx.coroutines.internal.z.b(context)
        flowState = kotlinx.coroutines.flow.internal.k0_2(downstream, null)
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Any value that is not a List fails this cast with ClassCastException before the
                // lifecycle wait.
                val items = value as List<*>
                val fragment = owner as BookCatFragment
                // whenStarted holds emit, and so the upstream flow, while the view is below
                // STARTED.
                fragment.viewLifecycleOwner.lifecycle.whenStarted { }
            }
            else -> {
                // 在目标上下文中不经调度直接向下游发射
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    kotlinx.coroutines.flow.internal.b_2.b(
                        owner as CoroutineContext,
                        value,
                        ref,
                        flowState as kotlinx.coroutines.flow.internal.k0_2,
                        continuation
                    )
                }
            }
        }
    }
}
