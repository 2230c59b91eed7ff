/*
 * Caches a horizontal list item's views for a RecyclerView adapter, together with the
 * RecyclerListItem it was made for.
 */
package com.seldato.kformmaster.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.item.RecyclerListItem
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.seldato.kformmaster.R

/**
 * Holds the number label and image button of one horizontal list item, with the item it was bound
 * for.
 */
public class HorListViewHolder(
    v: View,
    val element: RecyclerListItem
) : RecyclerView.ViewHolder(v) {

    /**
     * Both lookups fail at bind time if the layout lacks these ids.
     */
    val itemButton: QMUIRadiusImageView = v.findViewById(R.id.itemButton)
    /**
     * Both lookups run once, in the constructor, so each bind reuses the views without searching
     * the view tree again.
     */
    val tvNumber: TextView  = v.findViewById(R.id.tv_number)
}
