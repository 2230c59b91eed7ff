/*
 * Handles each tag list emitted by the loader's Flow: if the list is empty it first inserts
 * fifteen preset tags, then passes caBrv and a marker-led list to d_2.S, posts the tags on the
 * fragment's event bus and dismisses the fragment.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Tag
import com.mivavan.app.ui.book.read.config.ReadSettingLambda

/**
 * Flow 收集器
 */
class TagListCollector(private val fragment: TagFragment) : suspend (List<Tag>) -> Unit {

    override suspend fun invoke(value: List<Tag>) {
        val tags = value
        // 没有标签时写入默认标签
        if (tags.isEmpty()) {
            appDb.tagDao.insertTags(listOf(
                Tag(name="玄幻"), Tag(name="武侠"), Tag(name="都市"), Tag(name="言情"),
                Tag(name="科幻"), Tag(name="历史"), Tag(name="悬疑"), Tag(name="惊悚"),
                Tag(name="穿越"), Tag(name="重生"), Tag(name="系统"), Tag(name="修真"),
                Tag(name="仙侠"), Tag(name="游戏"), Tag(name="军事")
            ))
        }
        // The EmptyMarker always sits at index 0, so the tag at index i of value ends up at index
        // i + 1 here.
        val items = arrayListOf<Any>(EmptyMarker())
        items.addAll(tags)
        com.bumptech.glide.d_2.S(fragment.binding.caBrv, items)
        fragment.eventBus.post(ReadSettingLambda(21), tags)
        fragment.dismissFragment()
    }
}
