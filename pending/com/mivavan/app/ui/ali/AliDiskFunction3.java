/*
 * Adapts a callback of (Integer, Boolean, Boolean) to one of two activity handlers. It passes the
 * adapter, the activity and the unboxed values, and returns the handler's result. Constructor
 * argument order fixes the handler: (adapter, activity) sets case 0 and onItemChecked, and
 * (activity, adapter) sets case 1 and onSelectionChanged.
 */
package com.mivavan.app.ui.ali;

import com.drake.brv.BindingAdapter;

import functions.ComposableContent;

public final class AliDiskFunction3 implements ComposableContent {
    public final int caseIndex;
    public final BindingAdapter adapter;
    public final AliDiskActivity activity;

    public AliDiskFunction3(BindingAdapter adapter, AliDiskActivity activity) {
        this.caseIndex = 0;
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int caseIndex = this.caseIndex;
        // These casts unbox directly, so a null or wrongly typed argument throws before either
        // handler runs.
        int n = (Integer) object;
        boolean b = (Boolean) object2;
        boolean b1 = (Boolean) object3;
        switch (caseIndex) {
            case 0:
                return AliDiskActivity.onItemChecked(adapter, activity, n, b, b1);
            default:
                return AliDiskActivity.onSelectionChanged(adapter, activity, n, b, b1);
        }
    }

    public AliDiskFunction3(AliDiskActivity aliDiskActivity, BindingAdapter bindingAdapter) {
        this.caseIndex = 1;
        this.activity = aliDiskActivity;
        this.adapter = bindingAdapter;
    }
}
