/*
 * Turns settings callbacks into calls on com.bumptech.glide.c, each with a setting key; the mode
 * given at construction picks the key and the value's shape. Each invoke casts p1 and p2 to the
 * types its mode expects, so a mismatched argument throws ClassCastException. Modes 0 to 4 then
 * post an empty string on "bookshelfLayoutChanged" and mode 7 posts true on "upConfig". Modes 5
 * and 6 post nothing, and any other mode does nothing.
 */
package com.mivavan.app.ui.bookshelf

import android.text.Selection
import app.model.KeyLabelPair
import appcontext.AppContextProvider
import com.drake.brv.BindingAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ui.item.BaseItemView
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

// 按 mode 分派的多个回调：书架设置项、存储列表点击、主题设置，以及编辑器的光标移动
class BookshelfAction(val mode: Int) : Function2<Any?, Any?, Unit>  {
    @Suppress("NAME_SHADOWING")
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                //列表行高
                val int = p1 as Int
                val item = p2 as BaseItemView
                // The picked value is offset by 40 before it is passed, so a picker value of 20
                // becomes 60.
                com.bumptech.glide.c.e0(AppContextProvider.getContext(), "listRowHeight", int + 40)
                LiveEventBus.get<String>("bookshelfLayoutChanged").post("")
            }
            1 -> {
                //是否忽略JPG封面
                val string = p1 as String
                val item = p2 as BaseItemView
                com.bumptech.glide.c.d0(AppContextProvider.getContext(), "ignoreCoverJPG", string == "Yes")
                LiveEventBus.get<String>("bookshelfLayoutChanged").post("")
            }
            2 -> {
                //书架排序方向
                val picker = p1 as KeyLabelPair?
                val item = p2 as BaseItemView
                // This is true only when the picked key is 0; a null picker or key compares as
                // null and gives false.
                com.bumptech.glide.c.d0(AppContextProvider.getContext(), "bookshelfOrderIsDesc", picker?.key?.toInt() == 0)
                LiveEventBus.get<String>("bookshelfLayoutChanged").post("")
            }
            3 -> {
                //书架排序
                val picker = p1 as KeyLabelPair?
                val item = p2 as BaseItemView
                // The !! throws NullPointerException when the picker or its key is null, so this
                // branch needs a selection.
                val bookshelfCatOrder =picker?.key?.toInt()!!
                com.bumptech.glide.c.e0(AppContextProvider.getContext(), "bookshelfCatOrder", bookshelfCatOrder)
                LiveEventBus.get<String>("bookshelfLayoutChanged").post("")
            }
            4 -> {
                //书架排序
                val picker = p1 as KeyLabelPair?
                val item = p2 as BaseItemView
                val bookshelfOrder =picker?.key?.toInt()!!
                com.bumptech.glide.c.e0(AppContextProvider.getContext(), "bookshelfOrder", bookshelfOrder)
                LiveEventBus.get<String>("bookshelfLayoutChanged").post("")
            }
            5 -> {
                //返回最近阅读
                val string = p1 as String
                val item = p2 as BaseItemView
                // Only the exact string "Yes" gives true; any other text, including "yes", gives
                // false.
                com.bumptech.glide.c.d0(AppContextProvider.getContext(), "autoResumeLastRead", string == "Yes")
            }
            6 -> {
                //存储列表项点击，无操作
                val holder = p1 as BindingAdapter.BindingViewHolder
                val i = p2 as Int
            }
            7 -> {
                //Ui风格配置
                val string = p1 as String
                val item = p2 as BaseItemView
                LiveEventBus.get<Boolean>("upConfig").post(true)
            }
        }
        return Unit
    }
}
