/*
 * Handles the storage screen's actions, with one class covering several roles chosen by kind. The
 * cache-clear role passes a kind-3 instance of itself as the result callback, so the outcome
 * returns through the last branch, which launches a toast. The row-binding role fills a storage
 * row and makes it open that folder's file list.
 */
package com.mivavan.app.ui.system.storage

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.mivavan.app.R
import com.mivavan.app.databinding.StorageItemBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import kotlinx.coroutines.launch

internal class StorageFragmentActions(
    private val fragment: StorageFragment,
    private val kind: Int,
) : Function1<Any, Unit> {

    /**
     * The kind picks the role. 0 refreshes, 1 clears the cache, 2 binds a storage row (a tap opens
     * its folder), and anything else reports the cache-clear result.
     */
    override fun invoke(p1: Any) {
        // The type of p1 depends on kind: a BindingViewHolder for 2, a Boolean for 3 or any other
        // value, and unused for 0 and 1.
        when (kind) {
            0 -> {
                fragment.viewModel.refresh()
            }
            1 -> {
                fragment.viewModel.clearCache(StorageFragmentActions(fragment, 3))
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val itemBinding = p1 as BindingAdapter.BindingViewHolder
                val item = itemBinding.getModel<StorageItem>()
                // The row's view binding is created once and cached on the holder, so later binds
                // of a recycled holder reuse it.
                val b = itemBinding.viewBinding as StorageItemBinding?
                    ?: StorageItemBinding.bind(itemBinding.itemView)
                itemBinding.viewBinding = b
                val context: Context = fragment.requireContext()
                // Inside ReadBookActivity the divider uses ReadBookConfig.separatorColor;
                // elsewhere the color comes from c.P, with white passed as an argument.
                b.containerLayout.onlyShowBottomDivider(
                    com.mivavan.app.utils.DisplayUtils.dpToPx(15f).toInt(),
                    com.mivavan.app.utils.DisplayUtils.dpToPx(15f).toInt(),
                    1,
                    if (context is ReadBookActivity) ReadBookConfig.separatorColor
                    else com.bumptech.glide.c.P(
                        context,
                        "separatorColor",
                        ContextCompat.getColor(context, R.color.white)
                    )
                )
                b.nameView.text = item.name
                // Only the text after the first occurrence of the package name is shown. For
                // example, …/com.mivavan.areader/cache shows /cache.
                b.pathView.text = if (item.path.contains("com.mivavan.areader")) {
                    val index = item.path.indexOf("com.mivavan.areader")
                    // startIndex points just past the package name, so the name itself is dropped
                    // from the shown path.
                    val startIndex = index + "com.mivavan.areader".length
                    item.path.substring(startIndex)
                } else {
                    item.path
                }
                b.sizeView.text = fragment.viewModel.formatSize(item.sizeBytes)
                b.countView.text = "${item.itemCount} 项"
                // A tap opens the folder's file list, as a folder row of that list does
                // (FileListItemHandler).
                b.root.setOnClickListener {
                    // The listener is set again on every bind, so a recycled row opens the folder
                    // it currently shows.
                    FileListFragment().apply { arguments = bundleOf("key_path" to item.path) }
                        .show(fragment.parentFragmentManager, "FileListFragment_${item.name}")
                }
            }
            else -> {
                // p1 must be a Boolean here; it is stored as freedBytes and passed to
                // ClearCacheToastCoroutine.
                val freedBytes = p1 as Boolean
                // The toast job is tied to the fragment's lifecycle scope, and BlockInvoker adapts
                // the no-argument block so launch can take it.
                fragment.lifecycleScope.launch(
                    block = BlockInvoker {
                        ClearCacheToastCoroutine(fragment, freedBytes)()
                    }
                )
            }
        }
    }
}
