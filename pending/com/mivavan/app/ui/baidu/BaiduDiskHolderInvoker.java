/*
 * Adapts the two-argument ib.n callback for list rows in BaiduDiskActivity. It takes a view holder
 * and an Integer and passes both, together with the stored adapter and activity, to the activity's
 * click handler (kind 0) or long-click handler (any other kind). It returns whatever that handler
 * returns.
 */
package com.mivavan.app.ui.baidu;

import com.drake.brv.BindingAdapter;

import ib.n;

public final class BaiduDiskHolderInvoker implements n {
    public final int kind;
    public final BindingAdapter adapter;
    public final BaiduDiskActivity activity;

    public BaiduDiskHolderInvoker(BindingAdapter bindingAdapter, BaiduDiskActivity baiduDiskActivity, int i) {
        this.kind = i;
        this.adapter = bindingAdapter;
        this.activity = baiduDiskActivity;
    }

    @Override // ib.n
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Both casts are unchecked, so a first argument that is not a BindingViewHolder throws
        // ClassCastException, and a null second argument throws NullPointerException on unboxing.
        BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) obj;
        int i10 = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return BaiduDiskActivity.handleItemClick(this.adapter, this.activity, holder, i10);
            default:
                return BaiduDiskActivity.onItemLongClick(this.adapter, this.activity, holder, i10);
        }
    }
}
