/*
 * Picks an author query by sortType and renders each emitted list through insertDefaultAuthors.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb
import kotlinx.coroutines.flow.collectLatest

private suspend fun AuthorFragment.loadAuthors() {
    val flow = when (sortType) {
        // 按排序方式获取作者
        1 -> appDb.authorDao.getTopAuthors(500)
        2 -> appDb.authorDao.getRecentAuthors(500)
        // An empty search string is passed as the query text.
        3 -> appDb.authorDao.searchAuthors("")
        else -> appDb.authorDao.getAllAuthors()
    }
    // collectLatest cancels an unfinished render when a newer list arrives.
    flow.collectLatest {
        insertDefaultAuthors(it)
    }
}
