/*
 * Routes each value emitted by a flow to a UI target, with the integer kind choosing both how the
 * value is cast and which object receives it. The target is held as Any? and cast inside each
 * branch, so pairing a kind with the wrong target type fails with a ClassCastException at the
 * first emission. Kinds 0 to 4 apply the value directly in emit. Kind 5 and every other kind pass
 * the list to a coroutine class that runs only once the fragment's view lifecycle is at least
 * STARTED.
 */
package com.mivavan.app.ui.book.font

import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.whenStarted
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.ui.book.import_.ImportBookActivity
import com.mivavan.app.ui.bookcat.BookCatFragment
import com.mivavan.app.ui.metadata.BookMetadataViewModel
import com.mivavan.app.ui.system.storage.FileListFragment
import com.mivavan.app.ui.system.storage.ShowFileListCoroutine
import com.mivavan.app.ui.system.storage.StorageFileListCoroutine
import com.mivavan.app.ui.system.storage.StorageFragment
import com.mivavan.app.utils.MediaFile
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class FontListCollector(
    private val target: Any?,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val fonts = value as List<FontFile>
                val activity = target as FontManagerActivity
                // Replaces the adapter's whole item list with the emitted fonts;
                // ObserveFontsCoroutine collects with kind 0 to reach this branch.
                activity.getAdapter().setItems(fonts)
            }
            1 -> {
                val mediaList = value as List<MediaFile>
                (target as ImportBookActivity).showFiles(mediaList)
            }
            2 -> {
                val isReordering = value as Boolean
                val fragment = target as BookCatFragment
                // The flag is set before the data-set-changed notification so rows rebound
                // afterwards see the new value.
                fragment.isReordering = isReordering
                com.bumptech.glide.d_2.v(fragment.binding.rvBookcats).notifyDataSetChanged()
            }
            3 -> {
                (target as MutableState<Any?>).value = value
            }
            4 -> {
                val props = value as List<*>
                val viewModel = target as BookMetadataViewModel
                viewModel.itemsState.m(props)
            }
            5 -> {
                val files = value as List<File>
                val fragment = target as FileListFragment
                // whenStarted suspends until the view lifecycle reaches STARTED, so emit does not
                // return until the block has run.
                fragment.viewLifecycleOwner.lifecycle.whenStarted {
                    ShowFileListCoroutine(fragment, files).run()
                }
            }
            else -> {
                // Default branch: any kind other than 0 to 5 is treated as a list of storage media
                // files.
                val mediaFiles = value as List<MediaFile>
                val fragment = target as StorageFragment
                fragment.viewLifecycleOwner.lifecycle.whenStarted {
                    StorageFileListCoroutine(fragment, mediaFiles).run()
                }
            }
        }
    }
}
