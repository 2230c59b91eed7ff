/*
 * Routes a two-argument adapter callback to one of two OneOneFiveActivity handlers, chosen by the
 * kind fixed at construction.
 */
package com.mivavan.app.ui.oneonefive;

import com.drake.brv.BindingAdapter;

import functions.Function2;

public final class OneOneFiveAdapterLambda implements Function2 {
    public final int kind;
    public final OneOneFiveActivity activity;
    public final BindingAdapter adapter;
    public OneOneFiveAdapterLambda(BindingAdapter adapter, OneOneFiveActivity activity, int kind) { this.kind = kind; this.adapter = adapter; this.activity = activity; }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) o;
        // Kind 0 goes to onFileItemClick and every other value to onItemViewClick. The second
        // argument must be a Number, which is narrowed to an int; anything else fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                return OneOneFiveActivity.onFileItemClick(adapter, activity, holder, ((Number) o2).intValue());
            default:
                return OneOneFiveActivity.onItemViewClick(adapter, activity, holder, ((Number) o2).intValue());
        }
    }
}
