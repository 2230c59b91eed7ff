/*
 * Adapts the three-argument ib.o callback to BaiduDiskActivity. It unboxes an Integer and two
 * Booleans and passes them, with the stored adapter and activity, to the item-checked handler
 * (kind 0) or the edit-mode handler (any other kind), then returns that handler's result.
 */
package com.mivavan.app.ui.baidu;

import com.drake.brv.BindingAdapter;

import ib.o;

public final class BaiduDiskInvoker3 implements o {
    public final int kind;
    public final BindingAdapter adapter;
    public final BaiduDiskActivity activity;

    public BaiduDiskInvoker3(BindingAdapter bindingAdapter, BaiduDiskActivity baiduDiskActivity, int i) {
        this.kind = i;
        this.adapter = bindingAdapter;
        this.activity = baiduDiskActivity;
    }

    @Override // ib.o
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // All three arguments are unboxed before the switch, so a null throws NullPointerException
        // and a wrong boxed type throws ClassCastException before either handler runs.
        int i10 = ((Integer) obj).intValue();
        boolean zBooleanValue = ((Boolean) obj2).booleanValue();
        boolean zBooleanValue2 = ((Boolean) obj3).booleanValue();
        switch (i) {
            case 0:
                return BaiduDiskActivity.onItemCheckedChanged(this.adapter, this.activity, i10, zBooleanValue, zBooleanValue2);
            default:
                return BaiduDiskActivity.onEditModeChanged(this.adapter, this.activity, i10, zBooleanValue, zBooleanValue2);
        }
    }
}
