/*
 * Clears the dragging and pressed flags, then decides whether the offset snaps to the container's
 * start or end or stays where it was released. Before a snap, the pre-snap offset and the current
 * anchor offset are copied into their own states and the edge flag is set; with no snap the edge
 * flag is cleared. That flag also sets how wide the end zone is on the next release.
 */
package com.mivavan.app.ui.book.tts;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import functions.NoArgAction;

/**
 * 拖动结束处理Lambda，靠近边缘时吸附到边缘
 */
public final class DragStartHandler implements NoArgAction {
    public final PointerInputScope scope;
    public final float maxOffset;
    public final float containerSize;
    public final MutableState isDragging;
    public final MutableState wasPressed;
    public final MutableFloatState offsetState;
    public final MutableState atEdgeState;
    public final MutableFloatState startOffsetState;
    public final MutableFloatState anchorOffsetState;
    public final MutableFloatState anchorSaved;

    public DragStartHandler(PointerInputScope scope, float maxOffset, float containerSize, MutableState isDragging, MutableState wasPressed, MutableFloatState offsetState, MutableState atEdgeState, MutableFloatState startOffsetState, MutableFloatState anchorOffsetState, MutableFloatState anchorSaved) {
        this.scope = scope;
        this.maxOffset = maxOffset;
        this.containerSize = containerSize;
        this.isDragging = isDragging;
        this.wasPressed = wasPressed;
        this.offsetState = offsetState;
        this.atEdgeState = atEdgeState;
        this.startOffsetState = startOffsetState;
        this.anchorOffsetState = anchorOffsetState;
        this.anchorSaved = anchorSaved;
    }

    @Override // functions.NoArgAction
    public final Object invoke() {
        isDragging.setValue(Boolean.FALSE);
        wasPressed.setValue(Boolean.FALSE);
        // 32dp in pixels; at density 2 this is 64.
        float px = scope.getDensity() * 32;
        boolean nearStart = offsetState.getFloatValue() < maxOffset;
        float offset = offsetState.getFloatValue();
        float size = containerSize;
        float margin = maxOffset;
        MutableState atEdge = atEdgeState;
        // The end zone depends on the edge flag as it was before this release updates it. With
        // density 2, size 1000 and maxOffset 40, the zone starts past 760 when the flag is off
        // (1000-40-200) and past 928 when it is on (1000-40-32).
        boolean nearEnd = offset > size - margin - (((Boolean) atEdge.getValue()).booleanValue() ? px / 2 : scope.getDensity() * 100);
        // If the offset falls in both zones, the start edge wins.
        if (nearStart || nearEnd) {
            float floatValue2 = offsetState.getFloatValue();
            startOffsetState.setFloatValue(floatValue2);
            float floatValue3 = anchorOffsetState.getFloatValue();
            anchorSaved.setFloatValue(floatValue3);
            atEdge.setValue(Boolean.TRUE);
            if (nearStart) {
                // Puts the offset half of 32dp before the start, for example -32 at density 2; the
                // end case gives 1000-32=968 for size 1000.
                offsetState.setFloatValue((-px) / 2);
            } else {
                offsetState.setFloatValue(size - (px / 2));
            }
        } else {
            // A release between the zones keeps the dropped offset and narrows the end zone for
            // the next release.
            atEdge.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
