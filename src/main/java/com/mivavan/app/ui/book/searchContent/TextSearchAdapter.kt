/*
 * Lists search hits as they arrive and marks the query in each row's text. addItems appends
 * results batch by batch, clearItems empties the list for a new search, and each bound row shows
 * its chapter title above the surrounding text.
 */
package com.mivavan.app.ui.book.searchContent

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivavan.app.databinding.ReadTextSearchItemBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.ali.ClickHandler

/** The hits of a text search: chapter title and the text around the hit, the query marked. */
class TextSearchAdapter(val callback: SearchContentCallback) : RecyclerView.Adapter<TextSearchAdapter.ItemViewHolder>() {

    val items = ArrayList<SearchResultItem>()

    /**
     * Notifies only the appended range, so rows already shown are not rebound.
     */
    fun addItems(list: List<SearchResultItem>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * Empties the list for a new search and redraws everything.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ReadTextSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val text = "${item.chapterTitle}\n${item.resultText}"
        val span = SpannableString(text)
        // The search starts after the title and its newline, so only a hit in the result text is
        // marked. With title "第一章", it starts at index 4. Case is ignored unless matchCase is set,
        // and only the first hit is coloured.
        val at = text.indexOf(item.query, item.chapterTitle.length + 1, !item.matchCase)
        if (at >= 0) {
            span.setSpan(ForegroundColorSpan(ReadBookConfig.highlightColor), at, at + item.query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.binding.textView.text = span
        holder.binding.textView.setTextColor(ReadBookConfig.textColorInMenu)
        holder.binding.root.setOnClickListener(ClickHandler(15, this, holder))
    }

    class ItemViewHolder(val binding: ReadTextSearchItemBinding) : RecyclerView.ViewHolder(binding.root)
}
