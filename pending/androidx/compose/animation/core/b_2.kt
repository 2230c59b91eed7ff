/*
 * Holds a kind code and two captured values, and on each invoke casts them to the types that kind
 * expects, then runs one action. Kinds 0 to 6 forward to Compose library functions and return
 * their result. The later kinds run app actions and return Unit: they start tasks, open a chapter,
 * toggle read-aloud, scroll a category list, open a file, launch the cover picker, or finish a
 * permission screen. Any kind not listed, including the gaps 7 to 10 and 18 to 20, takes the final
 * branch, which always finishes the activity.
 */
package androidx.compose.animation.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.c
import com.bumptech.glide.d_2
import com.drake.brv.BindingAdapter
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.lib.permission.PermissionActivity
import com.mivavan.app.model.ModelAction
import com.mivavan.app.model.ReadAloudController
import com.mivavan.app.model.ReadBookModel
import com.mivavan.app.ui.book.chapter.ChapterFragment
import com.mivavan.app.ui.book.chapter.ChapterLoadTask
import com.mivavan.app.ui.book.font.DeleteFontTask
import com.mivavan.app.ui.book.font.FontFile
import com.mivavan.app.ui.book.font.FontManagerActivity
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.ui.book.searchContent.SearchResultItem
import com.mivavan.app.ui.book.tts.ListenUiState
import com.mivavan.app.ui.bookcat.BookCatFragment
import com.mivavan.app.ui.bookcat.ScrollToCatRunnable
import com.mivavan.app.ui.cover.CoverImageActivity
import com.mivavan.app.ui.main.helper.BookPackHelper
import com.mivavan.app.ui.main.helper.PackFilesTask
import com.mivavan.app.ui.main.helper.ShareCategoryAction
import com.mivavan.app.ui.metadata.BookMetadataActivity
import com.mivavan.app.ui.stats.OneStatFragment
import com.mivavan.app.ui.stats.StatsLoadTask
import com.mivavan.app.ui.system.storage.FileItem
import com.mivavan.app.ui.system.storage.FileListCallback
import com.mivavan.app.ui.system.storage.FileListFragment
import com.mivavan.app.ui.system.storage.FileListOpTask
import com.mivavan.app.utils.FileUtils
import cover.CoverEditor
import dialogs.DialogUtils
import java.io.File
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.channels.i
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.n0_2
import permissions.PermissionDialogs
import app.permission.PermissionRequest

// Runs one of several merged no-argument lambda bodies, selected by [kind].
class b_2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    /**
     * Casts happen only inside the chosen branch, so a mismatched value surfaces on invoke, not at
     * construction.
     */
    override fun invoke(): Any? =
        when (kind) {
            0  -> AnimateAsStateKt.a(first as i<*>, second)
            1  -> LazyStaggeredGridItemProviderKt.b(first as State<*>, second as LazyStaggeredGridState)
            2  -> TextFieldSelectionState.b(first as TextFieldSelectionState, second as Handle)
            3  -> TextFieldSelectionState_androidKt.c(first as b0_2, second as Function1<*, *>)
            4  -> ComposerImpl.a(first as ComposerImpl, second as MovableContentStateReference)
            5  -> Recomposer.d(first as MutableScatterSet<*>, second as ControlledComposition)
            6  -> CompositionErrorContextImpl.a(first as CompositionErrorContextImpl, second)
            // The task is tied to the fragment's lifecycleScope, not to a view model scope as in
            // kinds 12 and 23.
            11 -> { val fragment = first as ChapterFragment; val book = second as Book; e0_2.w(fragment.lifecycleScope, null, null, ChapterLoadTask(fragment, book, null), 3); Unit }
            // One DeleteFontTask starts per font, each with its own ModelAction(5) callback. An
            // empty list starts none but still leaves select mode. Select mode is exited once the
            // tasks are started, without waiting for them to finish.
            12 -> { val fonts = first as List<FontFile>; val activity = second as FontManagerActivity; for (font in fonts) { val model = activity.viewModel; val callback = ModelAction(5); e0_2.w(model.viewModelScope, n0_2.b, null, DeleteFontTask(font, model, callback, null), 2) }; if (activity.selectMode) activity.exitSelectMode(); Unit }
            // The flag is cleared before loading, so content reloads once per flag set. A missing
            // or negative chapterIndex skips navigation, and chapterLocation defaults to 0. For
            // example, chapterIndex 3 and chapterLocation 120 open chapter 3 at 120. Both extras
            // are then removed, so running this again with the same intent does not reopen the
            // chapter.
            13 -> { val activity = first as ReadBookActivity; val intent = second as Intent; if (activity.needReloadContent) { activity.needReloadContent = false; ReadBookModel.loadContent(false, null) }; val chapterIndex = intent.getIntExtra("chapterIndex", -1); if (chapterIndex >= 0) { val chapterLocation = intent.getIntExtra("chapterLocation", 0); activity.viewModel.openChapter(chapterIndex, chapterLocation); intent.removeExtra("chapterIndex"); intent.removeExtra("chapterLocation") }; Unit }
            14 -> { ReadBookActivity.openSearchResult(first as ReadBookActivity, second as SearchResultItem); Unit }
            // showSpeedDialog gets the negation of playing.value as read after pause or resume
            // returns.
            15 -> { val context = first as Context; val playing = second as MutableState<Boolean>; if (playing.value) ReadAloudController.pause(context) else ReadAloudController.resume(context); ListenUiState.showSpeedDialog.value = !playing.value; Unit }
            16 -> { val firstState = first as MutableState<Boolean>; val secondState = second as MutableState<Boolean>; firstState.value = false; secondState.value = false; Unit }
            // The item count is taken now and handed to the runnable, which runs 100 ms later on
            // the recycler view. Items added in between are not reflected in size.
            17 -> { val fragment = first as BookCatFragment; val catName = second as String; val adapter: BindingAdapter = d_2.v(fragment.binding.recyclerView); val size = adapter.q.size; fragment.binding.recyclerView.postDelayed(ScrollToCatRunnable(adapter, size, fragment, catName, 0), 100L); Unit }
            // The MIME type comes from the file's absolute path and is passed with the activity
            // and file to c.p0.
            21 -> { val activity = first as BookMetadataActivity; val file = second as File; c.p0(activity, file, FileUtils.getMimeType(file.absolutePath)); Unit }
            // Same pattern as kind 11: the string goes to StatsLoadTask, and the task is tied to
            // the fragment's lifecycleScope.
            22 -> { val fragment = first as OneStatFragment; val text = second as String; e0_2.w(fragment.lifecycleScope, null, null, StatsLoadTask(fragment, text, null), 3); Unit }
            // Same pattern as kind 12 for a single item: FileListOpTask starts on the view model
            // scope with n0_2.b, and FileListCallback(fragment, 0) is passed as its callback.
            23 -> { val fragment = first as FileListFragment; val fileItem = second as FileItem; val model = fragment.viewModel; val callback = FileListCallback(fragment, 0); e0_2.w(model.viewModelScope, n0_2.b, null, FileListOpTask(fileItem, model, callback, null), 2); Unit }
            // The loop unwraps ContextWrapper layers until it reaches an Activity or a non-wrapper
            // context, so the intent is built from the hosting activity when one exists.
            // compactSize picks the limits: false requests up to 2160x3840 without compression,
            // and true requests up to 600x900 with compression. Crop is never skipped. A null
            // coverLauncher launches nothing, and a ClassNotFoundException is swallowed.
            24 -> { val view = first as View; val editor = second as CoverEditor; var context = view.context; while (context is ContextWrapper && context !is Activity) context = (context as ContextWrapper).baseContext; try { val intent = Intent(context, CoverImageActivity::class.java); intent.putExtra("keyword", editor.keyword); intent.putExtra("coverPath", editor.coverPath); if (!editor.compactSize) { intent.putExtra("maxWidth", 2160); intent.putExtra("maxHeight", 3840); intent.putExtra("skipCrop", false); intent.putExtra("skipCompress", true) } else { intent.putExtra("maxWidth", 600); intent.putExtra("maxHeight", 900); intent.putExtra("skipCrop", false); intent.putExtra("skipCompress", false) }; editor.coverLauncher?.launch(intent) } catch (e: ClassNotFoundException) { }; Unit }
            else   -> { val permissions = first as Array<String>; val activity = second as PermissionActivity; val request = DialogUtils.current; if (request != null) { if (PermissionRequest.filterUngranted(permissions) != null) { if (DialogUtils.pendingDialog != null) PermissionDialogs.showRationale() } else request.invokeCallback() }; activity.finish(); Unit }
        }
}
