/*
 * Lets the user browse folders. The screen has a horizontal path bar of opened folders, a fixed
 * root entry placed before it, and a list of the current folder's entries. All navigation goes
 * through FileManageViewModel.openDir. The activity observes filesLiveData and, on each update,
 * refreshes both adapters, taking the path bar's items from viewModel.pathList. In the list, only
 * folders react to taps.
 */
package com.mivavan.app.ui.file

import com.mivavan.app.ui.ali.ClickHandler
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivavan.app.R
import com.mivavan.app.base.VMBaseActivity
import com.mivavan.app.base.adapter.ItemViewHolder
import com.mivavan.app.base.adapter.RecyclerAdapter
import com.mivavan.app.databinding.ActivityFileManageBinding
import com.mivavan.app.databinding.ItemFileBinding
import com.mivavan.app.databinding.ItemPathPickerBinding
import java.io.File

/**
 * File manager: the entries of a folder (intent extra "path", the app's files folder without it)
 * under a path bar of the folders opened; a folder entry or a path bar entry opens that folder.
 */
class FileManageActivity : VMBaseActivity<ActivityFileManageBinding, FileManageViewModel>() {

    override val binding by lazy { ActivityFileManageBinding.inflate(layoutInflater, null, false) }
    val viewModel by viewModels<FileManageViewModel>()

    /**
     * Both adapters come from FileAdapterFactory, kind 0 for the path bar and kind 1 for the
     * entries. Each result is cast to the inner adapter class it must be.
     */
    val pathAdapter by lazy { FileAdapterFactory(this, 0).invoke() as PathAdapter }
    val fileAdapter by lazy { FileAdapterFactory(this, 1).invoke() as FileAdapter }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // rootDoc must be set before openDir, which compares against it. Without the extra, the
        // app's files folder becomes the root.
        viewModel.rootDoc = File(intent.getStringExtra("path") ?: filesDir.path)
        val rvPath = findViewById<RecyclerView>(R.id.rv_path)
        rvPath.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvPath.adapter = pathAdapter
        // The root entry stands before the path bar; it opens the root folder again.
        val pathBar = rvPath.parent as ViewGroup
        ItemPathPickerBinding.inflate(layoutInflater, pathBar).apply {
            textView.text = "root"
            rootView.setOnClickListener(ClickHandler(18, this@FileManageActivity, pathAdapter))
            pathBar.addView(rootView, 0)
        }
        binding.fileList.layoutManager = LinearLayoutManager(this)
        binding.fileList.adapter = fileAdapter
        // The observer is registered before the first openDir, so the first listing arrives
        // through it just like every later one.
        viewModel.filesLiveData.observe(this) {
            fileAdapter.setItems(it)
            pathAdapter.setItems(viewModel.pathList)
        }
        viewModel.openDir(viewModel.rootDoc)
    }

    inner class PathAdapter : RecyclerAdapter<File, ItemPathPickerBinding>(this@FileManageActivity) {

        override fun onCreateBinding(parent: ViewGroup) = ItemPathPickerBinding.inflate(inflater, parent)

        override fun onBindItem(holder: ItemViewHolder, binding: ItemPathPickerBinding, item: File, payloads: List<Any>) {
            binding.textView.text = item.name
        }

        override fun bindClickListeners(holder: ItemViewHolder, binding: ItemPathPickerBinding) {
            binding.rootView.setOnClickListener {
                // A tap whose position has no item is skipped by the ?.let.
                getItem(holder.bindingAdapterPosition)?.let { viewModel.openDir(it) }
            }
        }
    }

    inner class FileAdapter : RecyclerAdapter<File, ItemFileBinding>(this@FileManageActivity) {

        override fun onCreateBinding(parent: ViewGroup) = ItemFileBinding.inflate(inflater, parent, false)

        override fun onBindItem(holder: ItemViewHolder, binding: ItemFileBinding, item: File, payloads: List<Any>) {
            // A trailing slash marks folders: a folder named "books" reads "books/".
            binding.nameText.text = if (item.isDirectory) "${item.name}/" else item.name
        }

        override fun bindClickListeners(holder: ItemViewHolder, binding: ItemFileBinding) {
            binding.rootView.setOnClickListener {
                // takeIf drops files, so tapping a file does nothing here.
                getItem(holder.bindingAdapterPosition)?.takeIf { it.isDirectory }?.let { viewModel.openDir(it) }
            }
        }
    }
}
