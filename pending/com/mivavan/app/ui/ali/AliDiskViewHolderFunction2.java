package com.mivavan.app.ui.ali;

import com.drake.brv.BindingAdapter;

import functions.TwoArgFunction;

/**
 * Adapts a two-argument callback of (BindingViewHolder, Integer) to the activity's item handlers
 * and returns their result. caseIndex 0 goes to onItemClickAdapter and every other value to
 * onLongClickItem. The adapter and activity from construction are passed on each call.
 */
public final class AliDiskViewHolderFunction2 implements TwoArgFunction {
    public final int caseIndex;
    public final BindingAdapter adapter;
    public final AliDiskActivity activity;

    public AliDiskViewHolderFunction2(BindingAdapter adapter, AliDiskActivity aliDiskActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.activity = aliDiskActivity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int caseIndex = this.caseIndex;
        // A first argument of another type throws ClassCastException, and a null second argument
        // fails when it is unboxed.
        BindingAdapter.BindingViewHolder bindingViewHolder = (BindingAdapter.BindingViewHolder)object;
        int n = (Integer) object2;
        switch (caseIndex) {
            case 0: {
                return AliDiskActivity.onItemClickAdapter(adapter, activity, bindingViewHolder, n);
            }
            default:
                return AliDiskActivity.onLongClickItem(adapter, activity, bindingViewHolder, n);
        }
    }
}
