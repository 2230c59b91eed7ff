package app.ui.click

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.h
import com.google.android.material.textfield.s
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.ui.ali.AliInfoFragment
import com.mivavan.app.ui.ali.AliLoginFragment
import com.mivavan.app.ui.baidu.BaiduInfoFragment
import com.mivavan.app.ui.baidu.BaiduLoginFragment
import com.mivavan.app.ui.book.bookmark.BookmarkDialog
import com.mivavan.app.ui.book.chapter.ChapterAndNotesActivity
import com.mivavan.app.ui.book.font.FontManagerActivity
import com.mivavan.app.ui.book.import_.ImportBookActivity
import com.mivavan.app.ui.book.read.config.ChineseConverter
import com.mivavan.app.ui.book.read.config.TextFontWeightConverter
import com.mivavan.app.ui.book.recycle.RecycleBinActivity
import com.mivavan.app.ui.bookcat.BookCatAndTagsActivity
import com.mivavan.app.ui.bookcat.BookCatFragment
import com.mivavan.app.ui.bookcat.RefreshBooksCoroutine
import com.mivavan.app.ui.file.FilePickerDialog
import com.mivavan.app.ui.main.CommonActivity
import com.mivavan.app.ui.theme.ThemeListActivity
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.ui.widget.web.WebCommonFragment

import app.ui.item.IconItem
import app.ui.item.CounterItem
import app.ui.item.SeekBarHolderItem
import app.ui.item.SegmentedBuilder
import app.ui.item.PlaceholderItem
import app.ui.item.RecyclerListItem

import alert.AlertDialogBuilder

import kotlinx.coroutines.launch

// Shared click listener: [action] selects what is done with [target].
class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * Binding a CounterItem always uses action 26, whose branch casts the target back to
     * CounterItem.
     */
    constructor(item: CounterItem, binder: FormElementSet) : this(item, 26)

    /**
     * Each branch casts target to the type its action number expects, so a mismatched pair throws
     * ClassCastException. Any action not listed, including negatives and values above 28, falls
     * through to the PlaceholderItem branch.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> { // open the font manager for a result
                // The builder's own onClick runs first, even when nothing is launched afterwards.
                val b = target as FontPickerBuilder
                b.onClick?.invoke()
                val launcher = b.launcher
                val ctx = b.anchorView?.context
                // Nothing is launched without a launcher, or when the anchor view is null and so
                // gives no context.
                if (launcher != null && ctx != null) {
                    val intent = Intent(ctx, FontManagerActivity::class.java).apply {
                        putExtra("extra_result_mode", true)
                        putExtra("extra_font_scope", b.fontScope)
                        // A null name is sent as an empty string, so the extra is always present
                        // as a String.
                        putExtra("extra_selected_font_name", (b.selectedFontName as String?) ?: "")
                    }
                    launcher.launch(intent)
                }
            }

            1 -> { // toggle between calendar and text input
                val b = target as MaterialDatePicker<*>

                b.b0.isEnabled = b.e().T()
                b.Z.toggle()

                // Flips between the two modes. Any current value other than text input becomes
                // text input.
                b.x = if (b.x == MaterialDatePicker.INPUT_MODE_TEXT) {
                    MaterialDatePicker.INPUT_MODE_CALENDAR
                } else {
                    MaterialDatePicker.INPUT_MODE_TEXT
                }
                b.i(b.Z)
                b.h()

            }

            2 -> { // clear the field
                val b = target as com.google.android.material.textfield.c
                val editText = b.i
                if (editText != null) {
                    editText.text?.clear()
                    b.p()
                }
            }

            3 -> {
                val b = target as h
                b.t()
            }

            4 -> { // toggle password visibility, keep the cursor
                val b = target as s
                val editText = b.f
                if (editText != null) {
                    // The cursor position is read before the transformation changes, because
                    // swapping the method can move the cursor.
                    val selectionEnd = editText.selectionEnd
                    // A null transformation method shows the plain text. Any other method, not
                    // just the password one, switches to masking.
                    if (b.f?.transformationMethod is PasswordTransformationMethod) {
                        b.f?.transformationMethod = null
                    } else {
                        b.f?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, so only a real position is
                    // restored.
                    if (selectionEnd >= 0) {
                        b.f?.setSelection(selectionEnd)
                    }
                    b.p()
                }
            }

            5 -> { // close the dialog
                val b = target as BaseDialogFragment
                b.dismiss()
            }

            6 -> {
                val b = target as AliInfoFragment
                AliInfoFragment.onLogoutClick(b, v)
            }

            7 -> {
                val b = target as AliLoginFragment
                AliLoginFragment.onLoginClick(b, v)
            }

            8 -> {
                val b = target as BaiduInfoFragment
                BaiduInfoFragment.onLogoutClick(b, v)
            }

            9 -> {
                val b = target as BaiduLoginFragment
                BaiduLoginFragment.onLoginClick(b, v)
            }

            10 -> { // close the bookmark dialog
                val b = target as BookmarkDialog
                b.dismiss()
            }

            11 -> { // finish the chapter/notes activity
                val b = target as ChapterAndNotesActivity
                b.finish()
            }

            12 -> { // finish the font manager activity
                val b = target as FontManagerActivity
                b.finish()
            }

            13 -> { // finish the import book activity
                val b = target as ImportBookActivity
                b.finish()
            }

            14 -> { // choose the Chinese-conversion mode
                val b = target as ChineseConverter
                val context = b.context
                val alert = AlertDialogBuilder(context)
                alert.builder.setTitle(R.string.chinese_converter)
                // The dialog lists the entries in the order of the string array.
                val stringArray = b.context.resources.getStringArray(R.array.chinese_mode)
                alert.items(stringArray.toList(), androidx.compose.runtime.snapshots.c(b, 7))
                alert.show()
            }

            15 -> { // choose the font weight
                val b = target as TextFontWeightConverter
                val context = b.context
                val alert = AlertDialogBuilder(context)
                alert.builder.setTitle(R.string.text_font_weight_converter)
                val stringArray = b.context.resources.getStringArray(R.array.text_font_weight)
                alert.items(stringArray.toList(), androidx.compose.runtime.snapshots.c(b, 8))
                alert.show()
            }

            16 -> { // finish the recycle bin activity
                val b = target as RecycleBinActivity
                b.finish()
            }

            17 -> { // finish the book-cat/tags activity
                val b = target as BookCatAndTagsActivity
                b.finish()
            }

            18 -> {
                val b = target as BookCatFragment
                // The refresh runs in the fragment's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed.
                b.lifecycleScope.launch(block = RefreshBooksCoroutine(b, null))
            }

            19 -> { // mode 0 returns the current directory, otherwise the selected file
                val b = target as FilePickerDialog
                // In mode 0 the first entry of dirList is picked, with rootDir as the fallback. If
                // both are null, the click does nothing and the dialog stays open.
                if (b.viewModel.mode == 0) {
                    val vm = b.viewModel
                    val currentPath = vm.dirList.firstOrNull()?.path ?: vm.rootDir?.path
                    if (currentPath != null) {
                        b.onPathPicked(currentPath)
                        // dismissAllowingStateLoss still closes the dialog when the host state has
                        // already been saved.
                        b.dismissAllowingStateLoss()
                    }
                } else {
                    // Reading the lazy value creates the adapter if it does not exist yet. With no
                    // selected file, the dialog stays open.
                    val adapter = b.fileAdapterLazy.value as FilePickerDialog.FileAdapter
                    val selectedPath = adapter.selectedFile?.path
                    if (selectedPath != null) {
                        b.onPathPicked(selectedPath)
                        b.dismissAllowingStateLoss()
                    }
                }
            }

            20 -> { // close the common activity
                val b = target as CommonActivity
                b.finish()
            }

            21 -> { // close the theme list activity
                val b = target as ThemeListActivity
                b.finish()
            }

            22 -> { // run the callback, then close the sheet
                val b = target as LightBottomSheetDialog
                // The callback runs before the sheet closes. A null listener still dismisses the
                // sheet.
                b.listener?.invoke()
                b.dismiss()
            }

            23 -> {
                val b = target as WebCommonFragment

                WebCommonFragment.onBackButtonClick(b, v)
            }

            24 -> {
                val b = target as RecyclerListItem
                b.element?.invoke()

            }

            25 -> {
                val i = target as IconItem
                i.onClick?.invoke()

            }

            26 -> {
                val i = target as CounterItem
                i.onClick?.invoke()

            }

            27 -> {
                val i = target as SeekBarHolderItem
                i.onClick?.invoke()

            }

            28 -> {
                val i = target as SegmentedBuilder
                i.onClick?.invoke()

            }

            else -> {
                val i = target as PlaceholderItem
                i.onClick?.invoke()

            }
        }
    }
}
