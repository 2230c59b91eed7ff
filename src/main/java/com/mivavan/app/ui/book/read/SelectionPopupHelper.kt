/*
 * Builds and shows the popup for a text selection in the reader. The inflated layout's first child
 * is a row of entries: every entry but the last gets a ReadBookActionHandler keyed by its
 * position, and the last one starts a dictionary lookup. The looked-up word is read from the
 * current page's ContentTextView when the entry is tapped, not when the popup opens.
 */
package com.mivavan.app.ui.book.read

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.mivavan.app.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopups

/**
 * The popup over the text selected in the reader. Its entries 笔记, 书签, 删除 and 编辑 run
 * ReadBookActionHandler's kinds 0 to 3 on the selection; 词典 looks the selected text up on the
 * dictionary site and shows the result below the entries.
 */
class SelectionPopupHelper(@JvmField val activity: ReadBookActivity) {

    /** Shows the popup at the selection's start handle. */
    fun show() {
        val view = LayoutInflater.from(activity).inflate(R.layout.read_text_select_popup, null) as ViewGroup
        // The order of this row is a contract: position i becomes the action kind i, and the last
        // child is always the dictionary entry.
        val actions = view.getChildAt(0) as ViewGroup
        val popup = QMUIPopups.popup(activity, QMUIDisplayHelper.dp2px(activity, 300)).view(view)
        // childCount - 1 leaves out the last child, which is wired separately below.
        for (i in 0 until actions.childCount - 1) {
            val item = actions.getChildAt(i) as TextView
            // The handler receives the entry's label, the popup so that it can dismiss it, and the
            // entry's index as its kind.
            item.setOnClickListener(ReadBookActionHandler(this, item.text.toString(), popup, i))
        }
        val result = view.findViewById<TextView>(R.id.tv_newword_result)
        actions.getChildAt(actions.childCount - 1).setOnClickListener { lookUp(result) }
        // Anchored to the left selection cursor, which placeStart in ContentTextView has already
        // positioned.
        popup.show(activity.binding.cursorLeft)
    }

    /** The result shows while the lookup runs; a failed lookup hides it again. */
    private fun lookUp(result: TextView) {
        // This may include characters from the next page, because selectedText reads both pages.
        val word = activity.binding.readView.curPage.binding.contentTextView.selectedText
        result.text = "查询中…"
        result.visibility = View.VISIBLE
        // The selected word goes into the query as q; result is the TextView that the lookup fills
        // or hides.
        activity.lifecycleScope.wordLookupCoroutine(
            // The system property dictionary.url, when set, replaces the scheme and host (a stand-in's address).
            System.getProperty("dictionary.url", "http://m.youdao.com") + "/singledict?q=$word&dict=hh&le=eng&more=false",
            DictionaryTextParser(activity), "<ul", "</ul>", 0, word, result
        )
    }
}
