/*
 * Binds trashed books to list rows and keeps the selection that RecycleBinActivity reads and
 * changes. The activity sets selectionMode and edits selectedItems directly, then asks for a
 * redraw; each bind reads both to colour the row and choose its click behaviour.
 */
package com.mivavan.app.ui.book.recycle

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import theme.ThemeColors
import com.mivavan.app.utils.CommonUtils
import com.mivavan.app.databinding.FileListItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Rows of the recycle bin: book name, size, deletion time and author. In selection mode a click
 * toggles the row; otherwise it goes to the activity.
 */
class RecycleBinAdapter(val context: Context, @JvmField val callback: RecycleBinCallback) :
    RecyclerView.Adapter<RecycleBinAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: FileListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The rows shown, in list order; setItems replaces them.
     */
    val items = ArrayList<TrashedItem>()

    /** 是否处于选择模式 */
    var selectionMode = false

    /** 选中项集合 */
    @JvmField
    val selectedItems = LinkedHashSet<TrashedItem>()

    /**
     * Selected items missing from the new list are dropped, so the selection never holds rows that
     * are no longer shown.
     */
    fun setItems(list: List<TrashedItem>) {
        items.clear()
        items.addAll(list)
        selectedItems.retainAll(list.toSet())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(FileListItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val book = item.meta.book
        val binding = holder.binding
        binding.itemLayout.onlyShowBottomDivider(0, 0, 1, ThemeColors.separatorColor(context))
        binding.tvName.text = book.bookName
        binding.tvSize.text = CommonUtils.formatFileSize(book.totalSize)
        // deletedAt is read as epoch milliseconds, as Date(long) expects, and formatted in the
        // default locale.
        binding.tvDate.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(item.meta.deletedAt))
        binding.tvInfo.text = book.author.orEmpty()
        // Selected rows take the tint colour.
        val selected = selectionMode && selectedItems.contains(item)
        binding.tvName.setTextColor(if (selected) ThemeColors.accentColor(context) else ThemeColors.textColor(context))
        // The listener is rebuilt on every bind, so it follows the current selection mode.
        binding.root.setOnClickListener(RecycleBinClickListener(this, item, if (selectionMode) 0 else 1))
        binding.root.setOnLongClickListener {
            // Relies on the callback being the activity itself, as RecycleBinActivity passes it.
            val activity = callback as RecycleBinActivity
            // A long press only starts selection mode with the pressed row selected.
            if (!activity.selectMode) {
                activity.selectMode = true
                activity.toggleItemSelection(item)
            }
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }
}
