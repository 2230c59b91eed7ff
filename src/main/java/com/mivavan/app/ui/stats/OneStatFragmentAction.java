/*
 * Provides two no-argument actions for OneStatFragment, and each launches a coroutine in the
 * fragment's lifecycle scope. Kind 0 runs LoadStatsCoroutine and any other kind runs
 * RefreshStatsCoroutine. The action returns Unit at once, without waiting for that work.
 */
package com.mivavan.app.ui.stats;

import androidx.lifecycle.LifecycleOwnerKt;

import functions.NoArgAction;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

public final class OneStatFragmentAction implements NoArgAction {
    public final int kind;
    public final OneStatFragment fragment;
    public OneStatFragmentAction(OneStatFragment fragment, int kind) { this.kind = kind; this.fragment = fragment; }
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object res;
        OneStatFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // The lifecycle scope cancels the coroutine when the fragment's lifecycle is
                // destroyed, so the work ends with the screen. DEFAULT start schedules it right
                // away.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadStatsCoroutine(fragment).run(continuation));
                res = Unit.INSTANCE;
                break;
            default:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshStatsCoroutine(fragment).run(continuation));
                res = Unit.INSTANCE;
        }
        return res;
    }
}
