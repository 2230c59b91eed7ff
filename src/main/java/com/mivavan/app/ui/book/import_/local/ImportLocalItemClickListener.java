/*
 * Handles taps on rows of the local import list. Each tap reads the row's MediaFile from the
 * adapter at the holder's layout position and does nothing when no entry is found there. Action 1
 * only toggles selection for entries that are not uploadable. Every other action code sends a
 * directory to addSelection and an uploadable file to copyToUpload, and toggles selection for any
 * other file. The listener is cast to ImportBookActivity, so the adapter's listener must be that
 * activity or the cast throws.
 */
package com.mivavan.app.ui.book.import_.local;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.app.base.adapter.ItemViewHolder;
import com.mivavan.app.ui.book.import_.ImportBookActivity;
import com.mivavan.app.utils.MediaFile;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/* Synthetic class */
public final class ImportLocalItemClickListener implements View.OnClickListener {

    public final int action;

    public final ImportBookAdapter adapter;

    public final ItemViewHolder holder;

    public ImportLocalItemClickListener(ImportBookAdapter adapter, ItemViewHolder holder, int action) {
        super();
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        RecyclerView.ViewHolder holder = this.holder;
        ImportBookAdapter adapter = this.adapter;
        int layoutPosition;
        ArrayList items;
        ImportLocalListener listener;
        MediaFile file;
        switch(this.action) {
            case 0:
                layoutPosition = holder.getLayoutPosition();
                items = adapter.items;
                listener = adapter.listener;
                // getOrNull returns null for a position outside the list, such as RecyclerView's
                // NO_POSITION value of -1. The null check then skips that tap.
                file = (MediaFile)CollectionsKt.getOrNull(items, layoutPosition);
                if (file != null) {
                    if (file.isDirectory) {
                        ((ImportBookActivity)listener).addSelection(file);
                    } else if (ImportBookAdapter.isUploadable(file)) {
                        ((ImportBookActivity)listener).copyToUpload(file);
                    } else {
                        // The position is read again from the holder and passed with the file, so
                        // the adapter knows which row to update.
                        adapter.toggleSelection(file, holder.getLayoutPosition());
                    }
                }
                break;
            case 1:
                file = CollectionsKt.getOrNull(adapter.items, holder.getLayoutPosition());
                // Unlike action 0, directories get no separate route here: any entry that
                // isUploadable rejects, directory or file, is toggled.
                if (file != null && !ImportBookAdapter.isUploadable(file)) {
                    adapter.toggleSelection(file, holder.getLayoutPosition());
                }
                break;
            default:
                layoutPosition = holder.getLayoutPosition();
                items = adapter.items;
                listener = adapter.listener;
                file = (MediaFile)CollectionsKt.getOrNull(items, layoutPosition);
                if (file != null) {
                    if (file.isDirectory) {
                        ((ImportBookActivity)listener).addSelection(file);
                    } else if (ImportBookAdapter.isUploadable(file)) {
                        ((ImportBookActivity)listener).copyToUpload(file);
                    } else {
                        adapter.toggleSelection(file, holder.getLayoutPosition());
                    }
                }
        }

    }
}
