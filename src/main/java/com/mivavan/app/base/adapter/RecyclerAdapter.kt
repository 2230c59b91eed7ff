/*
 * Generic RecyclerView adapter that owns its item list. setItems replaces the whole list and
 * redraws every row. onCreateViewHolder asks the subclass for a binding and lets it attach
 * listeners once per holder. Every bind passes the item at the position, together with any
 * payloads, to onBindItem.
 */
package com.mivavan.app.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * List adapter over [items], one [VB] binding per row: subclasses make the binding, fill it for an
 * item and set its listeners once per holder.
 */
abstract class RecyclerAdapter<ITEM, VB : ViewBinding>(val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    @JvmField
    val items = ArrayList<ITEM>()

    /** Rows shown before the items; adapter positions are item indexes plus this count. */
    open val headerCount: Int = 0

    /**
     * A null list simply clears the rows. onItemsChanged fires after the notify, so it already
     * sees the new items.
     */
    fun setItems(newItems: List<ITEM>?) {
        items.clear()
        if (newItems != null) items.addAll(newItems)
        notifyDataSetChanged()
        onItemsChanged()
    }

    /**
     * Returns null for an index outside the list instead of throwing.
     */
    fun getItem(position: Int): ITEM? = items.getOrNull(position)

    /** Called after the items changed. */
    open fun onItemsChanged() {}

    abstract fun onCreateBinding(parent: ViewGroup): VB

    abstract fun onBindItem(holder: ItemViewHolder, binding: VB, item: ITEM, payloads: List<Any>)

    open fun bindClickListeners(holder: ItemViewHolder, binding: VB) {}

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = onCreateBinding(parent)
        val holder = ItemViewHolder(binding)
        // Listeners are set once here, not on each bind, so they must read the holder's current
        // position rather than capture an item.
        bindClickListeners(holder, binding)
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A full bind goes through the payload overload with an empty list, so subclasses handle
        // both cases in onBindItem.
        onBindViewHolder(holder, position, mutableListOf())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // A position with no item leaves the holder as it was.
        val item = items.getOrNull(position) ?: return
        onBindItem(holder, holder.binding as VB, item, payloads)
    }
}
