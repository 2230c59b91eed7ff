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
import dialogs.setLayoutFraction
import icons.SifIcon
import kotlinx.coroutines.launch
import overlay.OverlayAction
import viewbinding.viewBinding

@StabilityInferred(parameters = 0)
class StorageFragment : BaseDialogFragment(R.layout.storage_fragment, false) {

    private val viewModel by viewModels<StorageViewModel>()

    private val binding by viewBinding(StorageFragmentBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.setPadding(
            QMUIDisplayHelper.dpToPx(16),
            binding.recyclerView.getPaddingTop(),
            QMUIDisplayHelper.dpToPx(16),
            binding.recyclerView.getPaddingBottom()
        )
        // Padding is applied to the list, so with clipping off the rows still scroll through the
        // 16dp side gutters instead of being cut at the padding edge.
        binding.recyclerView.setClipToPadding(false)
        
        com.bumptech.glide.d_2.F(binding.recyclerView, 15)
        
        com.bumptech.glide.d_2.U(binding.recyclerView) { v, insets ->
            insets
        }
        
        // The action row is cleared before adding buttons, so running this setup again never
        // leaves duplicate refresh and clear buttons.
        binding.actionLayout.removeAllViews()
        binding.actionLayout.visibility = View.VISIBLE
        
        val context = requireContext()
        // Inside the reader the buttons follow the reading theme's content colour; elsewhere they
        // use the "textColor" value, falling back to white.
        val themeColor = if (context is ReadBookActivity) {
            ReadBookConfig.contentColor
        } else {
            com.bumptech.glide.c.P(context, "textColor", ContextCompat.getColor(context, R.color.white))
        }
        
        val refreshBtn = OverlayAction(requireContext()).apply {
            title = "刷新"
            icon = SifIcon.sif_refresh
            iconColor = themeColor
            labelColor = themeColor
            onClick = {
                viewModel.refresh()
            }
        }.createView(binding.actionLayout)
        binding.actionLayout.addView(refreshBtn)
        
        // The clear button triggers the same refresh as the refresh button; it deletes nothing.
        val clearBtn = OverlayAction(requireContext()).apply {
            title = "清理缓存"
            icon = SifIcon.sif_delete
            iconColor = themeColor
            labelColor = themeColor
            onClick = {
                viewModel.refresh()
            }
        }.createView(binding.actionLayout)
        binding.actionLayout.addView(clearBtn)

        // The collector is empty, so the list is observed but no rows are drawn from it.
        lifecycleScope.launch {
            viewModel.files.collect { }
        }
        
        // The first scan runs here because the state flow starts as an empty list.
        viewModel.refresh()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only while the dialog is showing, so this is done in onStart rather
        // than at creation time.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Clearing the decor padding lets the sheet run to the screen edges at the bottom.
            it.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = it.attributes
            layoutParams.dimAmount = 0.5f
            layoutParams.gravity = Gravity.BOTTOM
            it.attributes = layoutParams
        }
        // The sheet's size is set to 0.7 of the screen.
        setLayoutFraction(0.7f)
    }
}
