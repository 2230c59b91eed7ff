/*
 * Builds the author list shown by AuthorFragment. An empty database result first inserts a fixed
 * set of default authors. Then a leading EmptyHolder and the authors go to the recycler view, the
 * index helper and the background refresh.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Author
import com.mivavan.app.ui.book.read.config.ReadSettingLambda

private suspend fun AuthorFragment.insertDefaultAuthors(list: List<Author>) {
    // 如果作者为空，插入默认作者
    val finalList: List<Any> = list.ifEmpty {
        val defaultAuthors = listOf(
            Author(name = "指尖的咏叹调"),
            Author(name = "扇葵"),
            Author(name = "市鞍马~补番"),
            Author(name = "清.玉花堂生"),
            Author(name = "单云"),
            Author(name = "不是浮云"),
            Author(name = "清.春越溪外"),
            Author(name = "清·雪橇主"),
            Author(name = "一朵白云xfm"),
            Author(name = "奔跑的西瓜"),
            Author(name = "山丁子"),
            Author(name = "南欢"),
            Author(name = "轻纱墨舞"),
            Author(name = "落雨凌乱"),
            Author(name = "不熟"),
            Author(name = "惊飞"),
            Author(name = "田家兔"),
            Author(name = "寂寞的化石"),
            Author(name = "枣子白熟")
        )
        appDb.authorDao.insertAuthors(defaultAuthors)
        list
    }
    // EmptyHolder always sits at position 0, so author i lands at position i+1.
    val groups = mutableListOf<Any>(EmptyHolder())
    groups.addAll(finalList)
    com.bumptech.glide.d_2.S(binding.recyclerView, groups)

    indexHelper.update(ReadSettingLambda(19), list)

    updateBackgroundDecoration()
}
