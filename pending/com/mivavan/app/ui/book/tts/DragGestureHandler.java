/*
 * Installs a drag gesture on a pointer input scope by passing four callbacks to Compose's
 * detectDragGestures, all built from the same captured state objects. The callbacks share the
 * dragging, pressed and visible flags and the offset, start, anchor and anchor offset float
 * states, so a value one callback writes is the value the next one reads. The bounds and threshold
 * are plain floats, fixed for this handler's life.
 */
package com.mivavan.app.ui.book.tts;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import core.Unit;
import app.context.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * 拖动手势处理Lambda
 */
public final class DragGestureHandler implements PointerInputEventHandler {
    /**
     * The constructor stores these state objects by reference, so the callbacks and whatever
     * created them read and write the same objects.
     */
    public final MutableState dragging;
    public final MutableState pressed;
    public final MutableState visible;
    public final float maxOffset;
    public final float containerSize;
    public final MutableFloatState offsetState;
    public final MutableFloatState startOffsetState;
    public final MutableFloatState anchorState;
    public final MutableFloatState anchorOffsetState;
    public final float minOffset;
    public final float threshold;

    public DragGestureHandler(MutableState dragging, MutableState pressed, MutableState visible, float maxOffset, float containerSize, MutableFloatState offsetState, MutableFloatState startOffsetState, MutableFloatState anchorState, MutableFloatState anchorOffsetState, float minOffset, float threshold) {
        this.dragging = dragging;
        this.pressed = pressed;
        this.visible = visible;
        this.maxOffset = maxOffset;
        this.containerSize = containerSize;
        this.offsetState = offsetState;
        this.startOffsetState = startOffsetState;
        this.anchorState = anchorState;
        this.anchorOffsetState = anchorOffsetState;
        this.minOffset = minOffset;
        this.threshold = threshold;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // detectDragGestures takes its callbacks in the order onDragStart, onDragEnd,
        // onDragCancel, onDrag. DragStartHandler fills the onDragEnd slot and PanelDragHandler
        // fills the onDrag slot. DragStartHandler receives visible as its second flag and pressed
        // as its edge flag.
        Object detectDragGestures = DragGestureDetectorKt.detectDragGestures(scope, new androidx.compose.foundation.m(dragging, 11, pressed, visible), new DragStartHandler(scope, maxOffset, containerSize, dragging, visible, offsetState, pressed, startOffsetState, anchorState, anchorOffsetState), new androidx.compose.animation.core.b_2(16, dragging, visible), new PanelDragHandler(scope, containerSize, minOffset, threshold, pressed, offsetState, anchorState), continuation);
        // A suspension marker is passed back unchanged so the caller suspends; any other result
        // returns Unit.
        return detectDragGestures == CoroutineSingletons.COROUTINE_SUSPENDED ? detectDragGestures : Unit.INSTANCE;
    }
}
