/*
 * A bottom dialog that lists the contents of one directory path passed in its arguments, with
 * refresh and delete-folder buttons in a toolbar row. onFragmentCreated first checks the path,
 * then sets up the RecyclerView with FileListItemHandler and builds both buttons. It then starts
 * StateCollector on the lifecycle scope, and only after that hands the path to FileListViewModel
 * and asks it to load. onStart shapes the dialog window: a transparent background, dimming behind
 * it, and anchoring to the bottom of the screen.
 */
package com.mivavan.app.ui.system.storage

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.FileListFragmentBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import dialogs.CloseUtils
import app.iconfont.SifIcon
import kotlinx.coroutines.launch
import app.ui.overlay.BottomMenuItem
import by.kirich1409.viewbindingdelegate.viewBinding

@StabilityInferred(parameters = 0)
class FileListFragment : BaseDialogFragment(R.layout.file_list_fragment, false) {
    val binding by viewBinding(FileListFragmentBinding::bind)
    val viewModel: FileListViewModel by viewModels()
    /**
     * The path is read once, on first use. A missing bundle or key gives an empty string, which
     * onFragmentCreated rejects.
     */
    private val path by lazy { arguments?.getString("key_path") ?: "" }
    
    companion object {}
    
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // An empty path ends setup early: a toast is shown and the dialog closes before the list,
        // the toolbar or the view model are touched, so no load is ever requested.
        if (path.isEmpty()) {
            Toast.makeText(context, "路径为空", Toast.LENGTH_SHORT).show()
            dismiss()
            return
        }
        binding.rvList.setPadding(
            QMUIDisplayHelper.dpToPx(16),
            binding.rvList.paddingTop,
            QMUIDisplayHelper.dpToPx(16),
            binding.rvList.paddingBottom
        )
        binding.rvList.clipToPadding = false
        binding.rvList.linear()
        binding.rvList.setup(FileListItemHandler(this, 0))
        
        // Clearing the row first keeps a repeated setup from stacking a second pair of buttons.
        binding.llToolbarHolder.removeAllViews()
        binding.llToolbarHolder.visibility = View.VISIBLE
        // Inside the reading screen the buttons follow the reader's content color; elsewhere the
        // color comes from the textColor key.
        val tintColor = requireContext().let { ctx ->
            if (ctx is ReadBookActivity) {
                ReadBookConfig.contentColor
            } else {
                c.P(
                    ctx,
                    "textColor",
                    ContextCompat.getColor(ctx, R.color.white)
                )
            }
        }
        val refreshBuilder = BottomMenuItem(requireContext())
        refreshBuilder.setTitle("刷新")
        refreshBuilder.setIcon(SifIcon.sif_refresh)
        refreshBuilder.textColor = tintColor
        refreshBuilder.iconColor = tintColor
        refreshBuilder.onItemClick = { viewModel.loadFiles() }
        binding.llToolbarHolder.addView(refreshBuilder.createView(binding.llToolbarHolder))
        
        val deleteBuilder = BottomMenuItem(requireContext())
        deleteBuilder.setTitle("删除文件夹")
        deleteBuilder.setIcon(SifIcon.sif_delete)
        deleteBuilder.textColor = tintColor
        deleteBuilder.iconColor = tintColor
        deleteBuilder.onItemClick = { FileListCallback(this, 2)(null) }
        binding.llToolbarHolder.addView(deleteBuilder.createView(binding.llToolbarHolder))
        
        // The collector is started before the path is set. The path has to be assigned before
        // loadFiles is called, because loadFiles does nothing while path is null.
        lifecycleScope.launch(block = StateCollector(this))
        viewModel.path = path
        viewModel.loadFiles()
    }
    
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            // The attributes are assigned back to the window so that the 0.5 dim and the bottom
            // gravity take effect.
            val params = window.attributes
            params.dimAmount = 0.5f
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
        CloseUtils.setLayoutRatio(this, 0.7f)
    }
}
