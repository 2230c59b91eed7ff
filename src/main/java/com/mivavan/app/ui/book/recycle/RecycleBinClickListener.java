/*
 * Handles clicks on one recycle-bin row. Kind 0 toggles the row's item in the adapter's
 * selectedItems set, and any other kind reports the item as clicked. Both kinds cast the adapter's
 * callback to RecycleBinActivity and call it only while its isReady flag is true.
 */
package com.mivavan.app.ui.book.recycle;

import android.view.View;

import java.util.Set;

public final class RecycleBinClickListener implements View.OnClickListener {
    public final int kind;
    public final TrashedItem item;
    public final RecycleBinAdapter adapter;

    public RecycleBinClickListener(RecycleBinAdapter adapter, TrashedItem item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // toggles the item's selection
                Set<TrashedItem> selected = this.adapter.selectedItems;
                TrashedItem recycleBinItem = this.item;
                if (selected.contains(recycleBinItem)) {
                    selected.remove(recycleBinItem);
                } else {
                    selected.add(recycleBinItem);
                }
                // A callback that is not a RecycleBinActivity makes this cast throw
                // ClassCastException after the set has already been changed.
                RecycleBinActivity activity = (RecycleBinActivity) this.adapter.callback;
                // The set has already changed even when the activity is not ready; only the
                // updateSelection call is skipped.
                if (activity.isReady) {
                    activity.updateSelection();
                    return;
                }
                return;
            default:
                RecycleBinActivity owner = (RecycleBinActivity) this.adapter.callback;
                if (owner.isReady) {
                    owner.onItemClick(this.item);
                    return;
                }
                return;
        }
    }
}
