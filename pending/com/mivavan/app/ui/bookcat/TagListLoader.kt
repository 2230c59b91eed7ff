/*
 * Turns the fragment's filterType into one tag query Flow and gives each emitted list to a
 * TagListCollector; values other than 1 to 3 read all tags.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb
import kotlinx.coroutines.flow.collectLatest

/**
 * 标签列表加载
 */
class TagListLoader(private val fragment: TagFragment) {

    suspend fun load() {
        val query = when (fragment.filterType) {
            1 -> appDb.tagDao.getUsedTags()
            2 -> appDb.tagDao.getRecentTags(500)
            3 -> appDb.tagDao.searchTags("")
            else -> appDb.tagDao.getAllTags()
        }

        // collectLatest cancels an unfinished collector call when a newer list arrives.
        query.collectLatest(TagListCollector(fragment))
    }
}
