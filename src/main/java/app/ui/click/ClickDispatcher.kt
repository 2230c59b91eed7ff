/*
 * Routes one View.OnClickListener class to many screens. Each instance keeps a target and an
 * action number fixed at construction, and onClick switches on that number. Depending on the
 * number, it closes a dialog, finishes an activity, forwards the click to a static handler on the
 * target's class, refreshes books in a coroutine, or hands back a picked font or path. Instances
 * share no state, so that pair alone decides what a click does.
 */
package app.ui.click

import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.ui.ali.AliInfoFragment
import com.mivavan.app.ui.ali.AliLoginFragment
import com.mivavan.app.ui.baidu.BaiduInfoFragment
import com.mivavan.app.ui.baidu.BaiduLoginFragment
import com.mivavan.app.ui.book.bookmark.BookmarkDialog
import com.mivavan.app.ui.book.chapter.ChapterAndNotesActivity
import com.mivavan.app.ui.book.font.FontManagerActivity
import com.mivavan.app.ui.book.import_.ImportBookActivity
import com.mivavan.app.ui.book.recycle.RecycleBinActivity
import com.mivavan.app.ui.bookcat.BookCatAndTagsActivity
import com.mivavan.app.ui.bookcat.BookCatFragment
import com.mivavan.app.ui.bookcat.refreshBooks
import com.mivavan.app.ui.file.FilePickerDialog
import com.mivavan.app.ui.main.CommonActivity
import com.mivavan.app.ui.theme.ThemeListActivity
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.ui.widget.web.WebCommonFragment

import app.ui.item.IconItem

import kotlinx.coroutines.launch

// Shared click listener: [action] selects what is done with [target].
class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * Each branch casts target to the type its action number expects, so a mismatched pair throws
     * ClassCastException. Any action not listed does nothing here (the others wait in
     * ClickDispatcherWaiting.kt).
     */
    override fun onClick(v: View) {
        // Numbers 1 to 4, 14, 15 and 24 have no branch, so clicks with them fall to else and are
        // ignored.
        when (action) {
            0 -> { // open the font manager for a result
                val b = target as FontPickerBuilder
                // The builder's callback runs on every click, even when the launch below is
                // skipped.
                b.onClick?.invoke()
                val launcher = b.launcher
                val ctx = b.container?.context
                // If the launcher or the container's context is null, only the callback above
                // runs.
                if (launcher != null && ctx != null) {
                    // These extras put the font manager in result mode. They pass the builder's
                    // key as the scope and its current string value as the preselected font name.
                    val intent = Intent(ctx, FontManagerActivity::class.java).apply {
                        putExtra("extra_result_mode", true)
                        putExtra("extra_font_scope", b.key)
                        putExtra("extra_selected_font_name", b.stringValue)
                    }
                    launcher.launch(intent)
                }
            }

            5 -> { // close the dialog
                val b = target as BaseDialogFragment
                b.dismiss()
            }

            // Logout and login logic live in static helpers on the fragment classes, and these
            // branches only pass along the fragment and the clicked view.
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
                // The refresh runs in a coroutine on the fragment's lifecycleScope, so it is
                // cancelled once that lifecycle is destroyed.
                b.lifecycleScope.launch { b.refreshBooks() }
            }

            19 -> { // mode 0 returns the current directory, otherwise the selected file
                val b = target as FilePickerDialog
                if (b.viewModel.mode == 0) {
                    val vm = b.viewModel
                    // The first entry of dirList wins over rootDir. For example, with dirList
                    // empty and rootDir set, the root path is returned. If both are missing,
                    // nothing is picked and the dialog stays open.
                    val currentPath = vm.dirList.firstOrNull()?.path ?: vm.rootDir?.path
                    if (currentPath != null) {
                        b.onPathPicked(currentPath)
                        // dismissAllowingStateLoss closes the dialog even after the host has saved
                        // its state, where plain dismiss would throw.
                        b.dismissAllowingStateLoss()
                    }
                } else {
                    // Reading value forces the lazy adapter to be created. When no file is
                    // selected, the click does nothing.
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
                // The sheet closes whether or not a listener is set, and always after the listener
                // has run.
                b.listener?.invoke()
                b.dismiss()
            }

            23 -> {
                val b = target as WebCommonFragment

                WebCommonFragment.onBackButtonClick(b, v)
            }

            25 -> {
                val i = target as IconItem
                // A null action makes the click do nothing.
                i.action?.invoke()

            }

            else -> {}
        }
    }
}
