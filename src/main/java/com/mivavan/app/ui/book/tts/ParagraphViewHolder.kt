/*
 * Row holder for one paragraph, keeping the row's paragraph TextView that is looked up once when
 * the holder is created.
 */
package com.mivavan.app.ui.book.tts

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivavan.app.R

class ParagraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(R.id.tv_paragraph)
}
