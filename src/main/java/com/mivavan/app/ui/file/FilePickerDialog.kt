/*
 * A dialog that browses from a start folder to pick a folder or a file, reusing
 * FileManageViewModel's navigation. The arguments supply the mode and the start path. openDir
 * drives both adapters through the filesLiveData observer. In file mode, tapping a file marks it
 * as selectedFile and redraws the list, while folders always open. onPathPicked sends the chosen
 * path to the parent fragment manager under REQUEST_KEY.
 */
package com.mivavan.app.ui.file

import app.ui.click.ClickDispatcher
import com.mivavan.app.ui.ali.ClickHandler
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.base.adapter.ItemViewHolder
import com.mivavan.app.base.adapter.RecyclerAdapter
import com.mivavan.app.databinding.ItemFilePickerBinding
import com.mivavan.app.databinding.ItemPathPickerBinding
import java.io.File

/**
 * Picks a folder (argument "mode" 0) or a file below the folder of argument "path"; the chosen
 * path goes back to the caller as fragment result [REQUEST_KEY] under "path".
 */
class FilePickerDialog : BaseDialogFragment(R.layout.dialog_file_chooser, false) {

    val viewModel by viewModels<FileManageViewModel>()

    val pathAdapter by lazy { FilePickerAdapterFactory(this, 0).invoke() as PathAdapter }
    /**
     * The file adapter's Lazy is kept as a field of its own, typed Any?. The cast happens in the
     * fileAdapter getter on every access.
     */
    val fileAdapterLazy: Lazy<Any?> = lazy { FilePickerAdapterFactory(this, 1).invoke() }
    val fileAdapter get() = fileAdapterLazy.value as FileAdapter

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // getInt gives 0 when "mode" is absent, so a missing argument means folder mode.
        viewModel.mode = args.getInt("mode")
        // rootDoc is set before the first openDir, which compares against it. The app's files
        // folder is the default.
        viewModel.rootDoc = File(args.getString("path") ?: requireContext().filesDir.path)
        val rvPath = view.findViewById<RecyclerView>(R.id.rv_path)
        rvPath.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvPath.adapter = pathAdapter
        val pathBar = rvPath.parent as ViewGroup
        ItemPathPickerBinding.inflate(layoutInflater, pathBar).apply {
            textView.text = "root"
            rootView.setOnClickListener(ClickHandler(19, this@FilePickerDialog, pathAdapter))
            pathBar.addView(rootView, 0)
        }
        val rvFile = view.findViewById<RecyclerView>(R.id.rv_file)
        rvFile.layoutManager = LinearLayoutManager(requireContext())
        rvFile.adapter = fileAdapter
        // Cancel closes the dialog without sending a result.
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.tv_ok).setOnClickListener(ClickDispatcher(this, 19))
        // viewLifecycleOwner ties the observer to the dialog's view, so it is removed when that
        // view is destroyed.
        viewModel.filesLiveData.observe(viewLifecycleOwner) {
            fileAdapter.setItems(it)
            pathAdapter.setItems(viewModel.pathList)
        }
        viewModel.openDir(viewModel.rootDoc)
    }

    fun onPathPicked(path: String) {
        // The result goes to the parent fragment manager, where the caller listens for
        // REQUEST_KEY, with the path stored under "path".
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf("path" to path))
    }

    /**
     * requireContext runs when the adapter is built. The lazy property delays that until
     * onFragmentCreated, when the fragment is attached.
     */
    inner class PathAdapter : RecyclerAdapter<File, ItemPathPickerBinding>(requireContext()) {

        override fun onCreateBinding(parent: ViewGroup) = ItemPathPickerBinding.inflate(inflater, parent)

        override fun onBindItem(holder: ItemViewHolder, binding: ItemPathPickerBinding, item: File, payloads: List<Any>) {
            binding.textView.text = item.name
        }

        override fun bindClickListeners(holder: ItemViewHolder, binding: ItemPathPickerBinding) {
            binding.rootView.setOnClickListener {
                getItem(holder.bindingAdapterPosition)?.let { viewModel.openDir(it) }
            }
        }
    }

    inner class FileAdapter : RecyclerAdapter<File, ItemFilePickerBinding>(requireContext()) {

        /** The file chosen in file mode. */
        var selectedFile: File? = null

        override fun onCreateBinding(parent: ViewGroup) = ItemFilePickerBinding.inflate(inflater, parent, false)

        override fun onBindItem(holder: ItemViewHolder, binding: ItemFilePickerBinding, item: File, payloads: List<Any>) {
            binding.nameText.text = if (item.isDirectory) "${item.name}/" else item.name
            // Rows are compared with File equality, so the highlight follows the selected path
            // across rebinds.
            binding.rootView.isSelected = item == selectedFile
        }

        override fun bindClickListeners(holder: ItemViewHolder, binding: ItemFilePickerBinding) {
            binding.rootView.setOnClickListener {
                val file = getItem(holder.bindingAdapterPosition) ?: return@setOnClickListener
                // Folders open in both modes, but in folder mode a tap on a file is ignored.
                if (file.isDirectory) {
                    viewModel.openDir(file)
                } else if (viewModel.mode != 0) {
                    selectedFile = file
                    // The whole list is rebound so that the previously selected row also loses its
                    // highlight.
                    notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        const val REQUEST_KEY = "filePicker"
    }
}
