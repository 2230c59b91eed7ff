package com.mivavan.app.ui.stats;

import androidx.lifecycle.LifecycleOwnerKt;

import functions.NoArgAction;

import kotlinx.coroutines.e0_2;

import kotlin.Unit;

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
                e0_2.w(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, (scope, continuation) -> new LoadStatsCoroutine(fragment).run(continuation), 3);
                res = Unit.INSTANCE;
                break;
            default:
                e0_2.w(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, (scope, continuation) -> new RefreshStatsCoroutine(fragment).run(continuation), 3);
                res = Unit.INSTANCE;
        }
        return res;
    }
}
