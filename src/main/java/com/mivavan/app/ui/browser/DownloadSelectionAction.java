/*
 * Handles selection in the download list, with its behaviour picked by the order of constructor
 * arguments: (adapter, activity) sets id 0, which handles a check change on one row, and
 * (activity, adapter) sets id 1, which turns selection mode on or off. Both paths set the top bar
 * title from the adapter's checked and checkable counts and rebuild the activity's navigation bar.
 */
package com.mivavan.app.ui.browser;

import com.drake.brv.BindingAdapter;

import kotlin.Unit;
import functions.ComposableContent;

public final class DownloadSelectionAction implements ComposableContent {
    public final int id;
    public final BindingAdapter adapter;
    public final DownloadListActivity activity;

    public DownloadSelectionAction(BindingAdapter bindingAdapter, DownloadListActivity downloadListActivity) {
        this.id = 0;
        this.adapter = bindingAdapter;
        this.activity = downloadListActivity;
    }

    public DownloadSelectionAction(DownloadListActivity downloadListActivity, BindingAdapter bindingAdapter) {
        this.id = 1;
        this.activity = downloadListActivity;
        this.adapter = bindingAdapter;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        BindingAdapter bindingAdapter = this.adapter;
        DownloadListActivity downloadListActivity = this.activity;
        Integer intKeyValue = (Integer) obj;
        switch (i) {
            case 0:
                // obj is the row position and obj2 is the new checked value.
                int position = intKeyValue;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                ((Boolean) obj3).booleanValue();
                int i2 = DownloadListActivity.$stable;
                Object model = bindingAdapter.getModel(position);
                // A row whose model is not a DownloadTaskItem is left as it is, and the title is
                // not refreshed.
                if (model instanceof DownloadTaskItem) {
                    ((DownloadTaskItem) model).setChecked(booleanValue);
                    bindingAdapter.notifyItemChanged(position);
                    // For example, 2 checked rows out of 5 checkable rows gives the title 已选择 2/5.
                    downloadListActivity.getBinding().qmuiTopbar.setTitle("已选择 " + bindingAdapter.getCheckedPosition().size() + "/" + bindingAdapter.getCheckableCount());
                    downloadListActivity.buildNavigationBar();
                }
                return unit;
            default:
                // getClass throws NullPointerException if the position is null; otherwise this
                // path does not read the position.
                intKeyValue.getClass();
                boolean enabled = ((Boolean) obj2).booleanValue();
                // obj2 is the new mode and obj3 tells whether it changed; nothing happens if it
                // did not change.
                boolean changed = ((Boolean) obj3).booleanValue();
                int i3 = DownloadListActivity.$stable;
                if (changed) {
                    if (enabled) {
                        downloadListActivity.getBinding().qmuiTopbar.setTitle("已选择 " + bindingAdapter.getCheckedPosition().size() + "/" + bindingAdapter.getCheckableCount());
                    } else {
                        // Leaving selection mode unchecks every row and restores the plain title.
                        bindingAdapter.checkedAll(false);
                        downloadListActivity.getBinding().qmuiTopbar.setTitle("下载任务");
                    }
                    downloadListActivity.selectionMode = downloadListActivity.selectionMode ^ true;
                    downloadListActivity.buildNavigationBar();
                    downloadListActivity.buildBottomButtons(enabled);
                    // Rebinds every row after the mode switch.
                    bindingAdapter.notifyDataSetChanged();
                }
                return unit;
        }
    }
}
