/*
 * Acts as one function object whose behavior is fixed by the type code given at construction: 0
 * renames a book category, 1 runs a repeating per-frame tick, and any other code passes first,
 * second and the argument to a.
 */
package com.mivavan.app.ui.main

import android.os.Bundle
import android.view.Choreographer
import androidx.compose.runtime.saveable.serialization.a
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.serialization.SavedStateConfiguration
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.utils.FrameCallbackAdapter
import com.mivavan.app.utils.SafeLazy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * For 0, a trimmed name that is blank or equals the current name does nothing. For 1, tracked
 * holds the previous frame time in milliseconds: a frame at 2,016,000,000 ns after one at
 * 2,000,000,000 ns passes 16.0 to onTick, and the callback is then posted again for the next
 * frame.
 */
class SwitchFunction1(@JvmField val type: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Any? { override fun invoke(p1: Any?): Any? { return when (type) { 0 -> { val activity = second as MainActivity; val catName = p1 as String; val trimmed = catName.trim(); if (trimmed.isNotEmpty() && trimmed != (first as BookCat).catName) activity.lifecycleScope.launch(Dispatchers.IO, block = UpdateCatNameAction((first as BookCat).catName, trimmed, first, activity)); Unit }; 1 -> { val tracked = first as Ref.DoubleRef; val safeLazy = second as SafeLazy; val frameTimeNanos = p1 as Long; val elapsedMillis = frameTimeNanos / 1E6 - tracked.element; tracked.element = frameTimeNanos / 1E6; safeLazy.onTick.invoke(elapsedMillis); Choreographer.getInstance().postFrameCallback(FrameCallbackAdapter(safeLazy.frameCallback, 2)); Unit }; else -> a(first as ce.b_2<Any?>, second as SavedStateConfiguration, p1 as Bundle) } } }
