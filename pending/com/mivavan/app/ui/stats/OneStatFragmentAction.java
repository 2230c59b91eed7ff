package com.mivavan.app.ui.stats;

import androidx.lifecycle.LifecycleOwnerKt;

import com.mivavan.app.ui.file.MathFunction;

import functions.NoArgAction;

import kotlinx.coroutines.e0_2;

import core.Unit;

public final class OneStatFragmentAction implements NoArgAction {
    public final int kind;
    public final OneStatFragment fragment;
    public OneStatFragmentAction(OneStatFragment fragment, int kind) { this.kind = kind; this.fragment = fragment; }
    @Override
    public final Object invoke() {
        // Both branches launch a task in the fragment's lifecycle scope, so the work is cancelled
        // when the lifecycle ends. kind 0 loads and any other value refreshes. Each branch returns
        // Unit.
        int kind = this.kind;
        Object res;
        OneStatFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                MathFunction companion = OneStatFragment.statsHelper;
                e0_2.w(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new OneStatLoadTask(fragment, null), 3);
                res = Unit.INSTANCE;
                break;
            default:
                MathFunction companion2 = OneStatFragment.statsHelper;
                e0_2.w(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new OneStatRefreshTask(fragment, null), 3);
                res = Unit.INSTANCE;
        }
        return res;
    }
}
