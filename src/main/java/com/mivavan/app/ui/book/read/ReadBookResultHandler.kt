/*
 * Receives results for ReadBookActivity, and kind decides how an ActivityResult is read. Kind 0
 * saves the chapter index and position from an OK result. Any other kind restores search results
 * kept in TransientStore under a key carried by the Intent. Fragment results change the channel
 * when their type is read.
 */
package com.mivavan.app.ui.book.read

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.mivavan.app.help.TransientStore
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.searchContent.SearchResultItem

internal class ReadBookResultHandler(
    private val activity: ReadBookActivity,
    private val kind: Int
) : ActivityResultCallback<ActivityResult>, FragmentResultListener {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode != Activity.RESULT_OK) return
                val data = result.data
                // Missing extras keep the current chapter and place the reader at position 0.
                val chapterIndex = data?.getIntExtra("index", ChapterRepository.curChapterIndex) ?: ChapterRepository.curChapterIndex
                val chapterPos = data?.getIntExtra("chapterLocation", 0) ?: 0
                activity.viewModel.saveReadProgress(chapterIndex, chapterPos)
            }
            else -> {
                // search results handed over through the transient store
                val data = result.data ?: return
                val key = data.getLongExtra("key", System.currentTimeMillis())
                val index = data.getIntExtra("index", 0)
                val isEmpty = data.getBooleanExtra("isEmpty", false)

                val ts = TransientStore
                // Both entries are fetched with the Intent's key appended to fixed prefixes, so
                // key 42 reads searchResult42 and searchResultList42.
                val searchResult = ts.take("searchResult$key") as SearchResultItem?
                @Suppress("UNCHECKED_CAST")
                val searchResultList = ts.take("searchResultList$key") as List<SearchResultItem>?

                if (isEmpty) {
                    // An empty search closes the search menu, and if either stored entry is
                    // missing nothing changes.
                    activity.exitSearchMenu()
                } else if (searchResult != null && searchResultList != null) {
                    activity.viewModel.searchQuery = searchResult.query
                    // The adapter is refilled and the selection is set to the returned index. When
                    // a result is selected there, the reader jumps to it.
                    val adapter = activity.binding.searchMenu.searchResults
                    adapter.clear()
                    adapter.addAll(searchResultList)
                    activity.isShowingSearchResult = true
                    activity.viewModel.readProgress = index
                    activity.binding.searchMenu.setSelectedIndex(index)
                    val selected = activity.binding.searchMenu.selectedSearchResult
                    if (selected != null) {
                        activity.skipToSearch(selected)
                        activity.refreshSearchMenu()
                    }
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val name = result.getString("channelName")
        val type = result.getString("type")
        // Results of any other type, or without a channel name, are ignored.
        if (type == "read" && name != null) {
            activity.changeChannel(name)
        }
    }
}
