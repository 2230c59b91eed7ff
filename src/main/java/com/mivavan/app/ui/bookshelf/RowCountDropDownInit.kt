/*
 * Fills in the per-row count picker with its title, eight options keyed 0 to 7, the current value
 * and a listener built with 24; the item is hidden when readOnly is set.
 */
package com.mivavan.app.ui.bookshelf

import app.model.KeyLabelPair
import appcontext.AppContextProvider
import app.ui.item.ListPickerItem

// 书架设置中“每行文件数”下拉项的初始化
class RowCountDropDownInit(val readOnly: Boolean) : Function1<Any?, Any?>  {
    override fun invoke(p1: Any?): Any? {
        val item = p1 as ListPickerItem
        item.setTitle("每行文件数")
        item.title = "每行文件数"
        item.setVisible(!readOnly)
        item.options=listOf(
            KeyLabelPair(0L, "默认数量，自动设置"),
            KeyLabelPair(1L, "每行放1本书"),
            KeyLabelPair(2L, "每行放2本书"),
            KeyLabelPair(3L, "每行放3本书"),
            KeyLabelPair(4L, "每行放4本书"),
            KeyLabelPair(5L, "每行放5本书"),
            KeyLabelPair(6L, "每行放6本书"),
            KeyLabelPair(7L, "每行放7本书"),
        )
        // The int from c.P for "bookshelfCols" (default 0) is used directly as a list index, so
        // any value outside 0..7 throws IndexOutOfBoundsException.
        item.value =item.options!![com.bumptech.glide.c.P(AppContextProvider.getContext(), "bookshelfCols", 0)]
        item.listeners.add(com.mivavan.app.ui.book.read.config.SettingValueListener(24))
        return Unit
    }

}
