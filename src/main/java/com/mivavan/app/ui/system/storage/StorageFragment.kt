/*
 * Shows storage items in a bottom-anchored dialog, with refresh and clear-cache buttons under the
 * list. Rows of StorageItem are bound through StorageFragmentActions type 2, and clearing goes
 * through type 1. A coroutine on the fragment's lifecycleScope runs CollectStorageItemsCoroutine,
 * then refresh starts loading on the view model. onStart makes the window transparent, drops its
 * decor padding, dims behind it at half strength, pins it to the bottom and sets a 0.7 layout
 * ratio.
 */
package com.mivavan.app.ui.system.storage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.StorageFragmentBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import dialogs.CloseUtils
import app.iconfont.SifIcon
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import kotlinx.coroutines.launch
import app.ui.overlay.BottomMenuItem
import by.kirich1409.viewbindingdelegate.viewBinding

@StabilityInferred(parameters = 0)
class StorageFragment : BaseDialogFragment(R.layout.storage_fragment, false) {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    val viewModel by viewModels<StorageViewModel>()

    val binding by viewBinding(StorageFragmentBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Only horizontal padding changes, to 16dp; the vertical padding from the layout is kept.
        binding.recyclerView.setPadding(
            QMUIDisplayHelper.dpToPx(16),
            binding.recyclerView.getPaddingTop(),
            QMUIDisplayHelper.dpToPx(16),
            binding.recyclerView.getPaddingBottom()
        )
        // Without clipping, rows can scroll through the padding instead of being cut at its edge.
        binding.recyclerView.setClipToPadding(false)
        
        binding.recyclerView.linear()
        
        binding.recyclerView.setup {
            addType<StorageItem>(R.layout.storage_item)
            onBind(StorageFragmentActions(this@StorageFragment, 2))
        }
        
        // Clearing first keeps the buttons from piling up if the view is set up again.
        binding.actionLayout.removeAllViews()
        binding.actionLayout.visibility = View.VISIBLE
        
        val context = requireContext()
        // Inside the reader the buttons follow the reader's content color; elsewhere they use the
        // themed text color with white as the fallback.
        val themeColor = if (context is ReadBookActivity) {
            ReadBookConfig.contentColor
        } else {
            com.bumptech.glide.c.P(context, "textColor", ContextCompat.getColor(context, R.color.white))
        }
        
        val refreshBtn = BottomMenuItem(requireContext()).apply {
            setTitle("刷新")
            setIcon(SifIcon.sif_refresh)
            iconColor = themeColor
            textColor = themeColor
            onItemClick = {
                viewModel.refresh()
            }
        }.createView(binding.actionLayout)
        binding.actionLayout.addView(refreshBtn)
        
        // The clear button empties the cleanable cache folders, then lists again and toasts.
        val clearBtn = BottomMenuItem(requireContext()).apply {
            setTitle("清理缓存")
            setIcon(SifIcon.sif_delete)
            iconColor = themeColor
            textColor = themeColor
            // StorageFragmentActions is invoked with Unit, since type 1 needs no value.
            onItemClick = {
                StorageFragmentActions(this@StorageFragment, 1)(Unit)
            }
        }.createView(binding.actionLayout)
        binding.actionLayout.addView(clearBtn)

        lifecycleScope.launch {
            // This coroutine is cancelled when the fragment's lifecycle ends.
            CollectStorageItemsCoroutine(this@StorageFragment)(this)
        }
        
        // The load itself runs on Dispatchers.IO inside the view model.
        viewModel.refresh()
    }

    override fun onStart() {
        super.onStart()
        // The window is null when no dialog is showing, and then nothing here runs.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = it.attributes
            layoutParams.dimAmount = 0.5f
            layoutParams.gravity = Gravity.BOTTOM
            // The attributes are assigned back so that the changed dim and gravity take effect.
            it.attributes = layoutParams
        }
        CloseUtils.setLayoutRatio(this, 0.7f)
    }
}
