/*
 * Acts in one of two steps, decided by visibleState. While it is true, the action sets it to false
 * and prepares the slide. targetOffset gets fromOffset passed through MathUtil.clamp with
 * startOffset and an upper bound, and currentOffset gets the value of currentVelocity. While it is
 * false, the control panel flag in ListenUiState is cleared and onHide runs.
 */
package com.mivavan.app.ui.book.tts;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import functions.NoArgAction;

import kotlin.Unit;

import math.MathUtil;

public final class SlideOffsetAction implements NoArgAction {
    public final float endOffset;
    public final MutableFloatState fromOffset;
    public final MutableFloatState targetOffset;
    public final Density density;
    public final MutableState visibleState;
    public final MutableFloatState currentVelocity;
    public final float startOffset;
    public final NoArgAction onHide;
    public final MutableFloatState currentOffset;

    public SlideOffsetAction(float f, float f2, Density density, NoArgAction noArgAction, MutableState mutableState, MutableFloatState mutableFloatState, MutableFloatState mutableFloatState2, MutableFloatState mutableFloatState3, MutableFloatState mutableFloatState4) {
        this.startOffset = f;
        this.endOffset = f2;
        this.density = density;
        this.onHide = noArgAction;
        this.visibleState = mutableState;
        this.fromOffset = mutableFloatState;
        this.targetOffset = mutableFloatState2;
        this.currentVelocity = mutableFloatState3;
        this.currentOffset = mutableFloatState4;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.visibleState;
        if ((Boolean) mutableState.getValue()) {
            mutableState.setValue(Boolean.FALSE);
            float f = this.fromOffset.getFloatValue();
            float dp = 100;
            // The bound keeps 100 dp clear of endOffset, converted to pixels by the density. At
            // density 2 and endOffset 800 it is 800 - 200 = 600.
            float upperBound = this.endOffset - this.density.getDensity() * dp;
            float k = MathUtil.clamp(f, this.startOffset, upperBound);
            this.targetOffset.setFloatValue(k);
            float velocity = this.currentVelocity.getFloatValue();
            // currentVelocity is copied into currentOffset as it is, with no scaling.
            this.currentOffset.setFloatValue(velocity);
        } else {
            ListenUiState.showControlPanel.setValue(Boolean.FALSE);
            this.onHide.invoke();
        }

        return Unit.INSTANCE;
    }
}
