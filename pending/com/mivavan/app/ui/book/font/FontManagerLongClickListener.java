/*
 * Handles long presses for two lists, chosen by the action code: the font list for 0 and the
 * recycle-bin list for any other value. A long press that starts selection turns on the host
 * activity's select mode, puts its adapter into selection mode, redraws the adapter, shows and
 * refreshes the bottom bar, and toggles the pressed item. The adapter and item fields are untyped
 * so that one class can serve both lists, and each branch casts them to its own types. Both
 * branches return true, so every long press is consumed.
 */
package com.mivavan.app.ui.book.font;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.app.base.adapter.ItemViewHolder;
import com.mivavan.app.ui.book.recycle.RecycleBinActivity;
import com.mivavan.app.ui.book.recycle.RecycleBinAdapter;
import com.mivavan.app.ui.book.recycle.RecycleBinItem;
import com.mivavan.app.utils.ViewUtils;

import kotlin.collections.x;

/* Synthetic class */
public final class FontManagerLongClickListener implements View.OnLongClickListener {

    public final int action;

    public final RecyclerView.Adapter adapter;

    public final Object item;

    public FontManagerLongClickListener(RecyclerView.Adapter adapter, Object item, int action) {
        super();
        this.action = action;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch(this.action) {
            case 0:
                FontManagerAdapter fontAdapter = (FontManagerAdapter)this.adapter;
                RecyclerView.ViewHolder holder = (ItemViewHolder)this.item;
                // The font is looked up by the holder's current layout position. A null result,
                // checked next, skips the whole branch, but the press is still consumed.
                FontFile font = (FontFile)x.I0(holder.getLayoutPosition(), fontAdapter.items);
                if (font != null) {
                    FontManagerActivity activity = (FontManagerActivity)fontAdapter.host;
                    boolean resultMode = activity.resultMode;
                    // Selection starts only outside result mode, only for fonts that are neither
                    // system fonts nor download items, and only when select mode is off. A long
                    // press while select mode is already on does nothing here.
                    if (!resultMode && !font.isSystemFont && !font.isDownloadItem && !activity.selectMode) {
                        if (!resultMode) {
                            activity.selectMode = true;
                            FontManagerAdapter selectAdapter = activity.getFontAdapter();
                            selectAdapter.selectionMode = true;
                            // Redrawing the whole list lets every row bind again with
                            // selectionMode on before the bottom bar is shown and refreshed.
                            selectAdapter.notifyDataSetChanged();
                            ViewUtils.show(activity.getBinding().bottomBar);
                            activity.refreshBottomBar();
                        }

                        activity.toggleItemSelection(font);
                    }
                }

                return true;
            default:
                RecycleBinAdapter recycleAdapter = (RecycleBinAdapter)this.adapter;
                RecycleBinItem recycleItem = (RecycleBinItem)this.item;
                RecycleBinActivity recycleActivity = (RecycleBinActivity) recycleAdapter.host;
                // In the recycle bin the pressed item is toggled only when select mode was off, so
                // a long press after selection has started changes nothing.
                if (!recycleActivity.selectMode) {
                    recycleActivity.selectMode = true;
                    RecycleBinAdapter selectAdapter = recycleActivity.getRecycleAdapter();
                    selectAdapter.selectionMode = true;
                    selectAdapter.notifyDataSetChanged();
                    ViewUtils.show(recycleActivity.getBinding().bottomBar);
                    recycleActivity.refreshBottomBar();
                    recycleActivity.toggleItemSelection(recycleItem);
                }

                return true;
        }
    }
}
