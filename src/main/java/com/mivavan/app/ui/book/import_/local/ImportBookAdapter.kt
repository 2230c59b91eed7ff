/*
 * Binds MediaFile rows for the import list and keeps track of which files are selected. The
 * selection is a set of uris rather than positions, so it survives re-sorting and refreshed
 * listings. onItemsChanged drops uris that are no longer listed. toggleSelection and selectAll
 * change the set and ask for the affected rows to be rebound, and toggleSelection also tells the
 * activity so its selection state follows. onBindItem draws each row's checkbox from the set.
 * Clicks are handled by ImportLocalItemClickListener, which is given this adapter and the holder.
 */
package com.mivavan.app.ui.book.import_.local

import android.content.Context
import android.net.Uri
import android.text.format.Formatter
import android.view.ViewGroup
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import app.iconfont.SifIcon
import com.mivavan.app.base.adapter.ItemViewHolder
import com.mivavan.app.base.adapter.RecyclerAdapter
import com.mivavan.app.databinding.ImportbookItemBookBinding
import com.mivavan.app.ui.book.import_.ImportBookActivity
import com.mivavan.app.utils.MediaFile
import com.mivavan.app.utils.gone
import com.mivavan.app.utils.visible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import theme.ThemeColors

/**
 * The import list: folders open on click, archives go to the activity, other files toggle their
 * selection.
 */
class ImportBookAdapter(context: Context, @JvmField val listener: ImportLocalListener) :
    RecyclerAdapter<MediaFile, ImportbookItemBookBinding>(context) {

    companion object {
        /**
         * isUploadable compares the lowercased text after the last dot. "Book.ZIP" counts as an
         * archive, while "README", which has no dot, gives "" and does not.
         */
        private val archiveExtensions = setOf("zip", "rar", "7z")

        /** Archives are not selected: a click hands them to the activity to unpack. */
        @JvmStatic
        fun isUploadable(file: MediaFile): Boolean =
            !file.isDirectory && file.name.substringAfterLast('.', "").lowercase() in archiveExtensions
    }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /** The uris of the selected files. */
    val selectedUris = LinkedHashSet<Uri>()

    /** The paths of the selected files. */
    val selectedPaths: List<String> get() = selectedUris.map { it.path ?: it.toString() }

    /** How many items can be selected: files that are not archives. */
    val selectableCount: Int get() = items.count { !it.isDirectory && !isUploadable(it) }

    fun toggleSelection(file: MediaFile, position: Int) {
        // remove returns false when the uri was not selected, and then it is added, so each click
        // flips the state.
        if (!selectedUris.remove(file.uri)) selectedUris.add(file.uri)
        // Only the clicked row is rebound, to redraw its checkbox.
        notifyItemChanged(position)
        (listener as ImportBookActivity).updateSelectionState()
    }

    fun selectAll(select: Boolean) {
        selectedUris.clear()
        // This uses the same filter as selectableCount, so directories and archives are never
        // selected in bulk. Deselecting just leaves the cleared set.
        if (select) items.filter { !it.isDirectory && !isUploadable(it) }.mapTo(selectedUris) { it.uri }
        // Every row is rebound, since any visible checkbox may have changed.
        notifyDataSetChanged()
    }

    override fun onItemsChanged() {
        // Selections of files no longer listed are dropped.
        val listed = items.mapTo(HashSet()) { it.uri }
        // retainAll keeps the selections of files still present after a refresh or a re-sort and
        // drops the rest.
        selectedUris.retainAll(listed)
    }

    override fun onCreateBinding(parent: ViewGroup): ImportbookItemBookBinding =
        ImportbookItemBookBinding.inflate(inflater, parent, false)

    override fun onBindItem(
        holder: ItemViewHolder,
        binding: ImportbookItemBookBinding,
        item: MediaFile,
        payloads: List<Any>
    ) {
        // Colours are read on every bind, so a theme change shows on rows as they are rebound.
        val color = ThemeColors.textColor(context)
        binding.nameText.text = item.name
        binding.nameText.setTextColor(color)
        binding.coverImage.setImageDrawable(
            IconicsDrawable(context, if (item.isDirectory) SifIcon.sif_folder_ios else SifIcon.sif_file_fill).apply {
                colorInt = ThemeColors.accentColor(context)
                sizeDp = 28
            }
        )
        binding.infoText.text = dateFormat.format(Date(item.lastModified))
        binding.infoText.setTextColor(ThemeColors.infoColor(context))
        // Directories show no size. Files show the size formatted by the platform for the current
        // locale.
        binding.chapterText.text = if (item.isDirectory) "" else Formatter.formatFileSize(context, item.size)
        binding.chapterText.setTextColor(ThemeColors.infoColor(context))
        // Directories and archives get no checkbox, which matches selectableCount. Other rows set
        // isChecked from selectedUris each time, because recycled views would otherwise keep an
        // old state.
        if (item.isDirectory || isUploadable(item)) {
            binding.checkBox.gone()
        } else {
            binding.checkBox.visible()
            binding.checkBox.isChecked = selectedUris.contains(item.uri)
        }
    }

    override fun bindClickListeners(holder: ItemViewHolder, binding: ImportbookItemBookBinding) {
        // The listeners are attached once per holder, and the holder is handed over so the click
        // can find its item when it happens.
        binding.root.setOnClickListener(ImportLocalItemClickListener(this, holder, 0))
        binding.root.setOnLongClickListener(ImportLocalLongClickListener())
    }
}
