/*
 * Fills a LinearLayout with four bottom buttons: delete, write review, share and read. Delete and
 * review call their no-argument callbacks through BookReadCallback. Share and read pass the bound
 * book through BookActionCallback. Read uses the accent colour, and the other three use the text
 * colour.
 */
package com.mivavan.app.ui.metadata

import android.content.Context
import android.widget.LinearLayout
import theme.ThemeColors
import com.mivavan.app.data.entities.Book
import com.mivavan.app.ui.book.read.BookReadCallback
import app.iconfont.SifIcon
import shelf.BottomButtonBuilder

class BookActionsBuilder(
    private val context: Context,
    private val onDeleteClick: () -> Unit,
    private val onEditClick: () -> Unit,
    private val onShareClick: (Book) -> Unit,
    private val book: Book,
    private val onReadClick: (Book) -> Unit
) : (LinearLayout) -> Unit {
    override fun invoke(layout: LinearLayout) {
        // Clearing the layout first lets it be rebuilt on each call without stacking duplicate
        // buttons.
        layout.removeAllViews()
        // Each button gets width 0 with weight 1f, so the four buttons share the row equally, and
        // -2 gives wrap-content height.
        layout.addView(BottomButtonBuilder(context).apply {
            setTitle("删除")
            setIcon(SifIcon.sif_delete)
            iconColor = ThemeColors.textColor(context)
            textColor = ThemeColors.textColor(context)
            // Delete and review take no book, so their callbacks go through BookReadCallback with
            // 2 and 3 respectively.
            onClick = { BookReadCallback(onDeleteClick, 2)(it) }
        }.build(layout), LinearLayout.LayoutParams(0, -2, 1f))
        layout.addView(BottomButtonBuilder(context).apply {
            setTitle("写书评")
            setIcon(SifIcon.sif_edit)
            iconColor = ThemeColors.textColor(context)
            textColor = ThemeColors.textColor(context)
            onClick = { BookReadCallback(onEditClick, 3)(it) }
        }.build(layout), LinearLayout.LayoutParams(0, -2, 1f))
        layout.addView(BottomButtonBuilder(context).apply {
            setTitle("分享")
            setIcon(SifIcon.sif_share)
            iconColor = ThemeColors.textColor(context)
            textColor = ThemeColors.textColor(context)
            // Share and read receive the bound book through BookActionCallback, which drops the
            // string the button passes.
            onClick = BookActionCallback(onShareClick, book, 0)
        }.build(layout), LinearLayout.LayoutParams(0, -2, 1f))
        layout.addView(BottomButtonBuilder(context).apply {
            setTitle("阅读")
            setIcon(SifIcon.sif_book_open)
            iconColor = ThemeColors.accentColor(context)
            textColor = ThemeColors.accentColor(context)
            onClick = BookActionCallback(onReadClick, book, 1)
        }.build(layout), LinearLayout.LayoutParams(0, -2, 1f))
    }
}
