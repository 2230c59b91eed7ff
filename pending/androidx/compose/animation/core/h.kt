/*
 * Implements one function object that takes a single argument and branches on caseId, so one class
 * can stand in for many different one-argument lambdas. Each instance holds its captured values in
 * target and arg, and receives the call's argument as input. Cases 0 to 13 cast the three values
 * to fixed types and forward them to static helpers. The remaining cases run inline bodies for
 * password broadcasts, font renaming, reader restyling, offset building, sort popups and
 * path-picker root rows. Whoever builds an instance must pair caseId with a target and arg of the
 * types that case casts to, because a mismatch throws ClassCastException only when invoke runs.
 */
package androidx.compose.animation.core

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.unit.IntOffset
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.c
import com.drake.brv.BindingAdapter
import com.mikepenz.iconics.IconicsDrawable
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.mivavan.app.R
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.data.entities.BookMark
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.databinding.ActivityBookReadBinding
import com.mivavan.app.databinding.ItemPathPickerBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.IndexedCallback
import com.mivavan.app.model.ReadBookModel
import com.mivavan.app.ui.ali.ClickHandler
import com.mivavan.app.ui.ali.EditorActionHandler
import com.mivavan.app.ui.book.chapter.ChapterAndNotesActivity
import com.mivavan.app.ui.book.font.FontFile
import com.mivavan.app.ui.book.font.FontManagerActivity
import com.mivavan.app.ui.book.font.RenameFontTask
import com.mivavan.app.ui.book.import_.ImportBookActivity
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.ui.book.read.ReadBookRunnable
import com.mivavan.app.ui.book.read.ReadMenuRunnable
import com.mivavan.app.ui.book.read.page.provider.PageFontProvider
import com.mivavan.app.ui.bookcat.AuthorFragment
import com.mivavan.app.ui.bookcat.TagFragment
import com.mivavan.app.ui.file.FileManageActivity
import com.mivavan.app.ui.file.FilePickerDialog
import com.mivavan.app.utils.ColorPalette
import com.mivavan.app.utils.gone
import com.mivavan.app.utils.showToast
import com.mivavan.app.utils.visible

import app.ui.listeners.ItemClickHandler
import m6.SifIcon
import q6.sizeDp
import th.colorInt
import th.refreshPages

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * caseId is fixed at construction and picks the branch on every call. target and arg are untyped,
 * so the casts inside each branch are the only check of their types.
 */
class h(val caseId: Int, val target: Any?, val arg: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // The when is an expression. Cases 0 to 13 return whatever their helper returns, case 24
        // returns an IntOffset, case 28 and the else branch return the inflated binding, and every
        // other branch ends in Unit.
        return when (caseId) {
            0 -> InfiniteTransitionKt.a(target as InfiniteTransition, arg as InfiniteTransition.TransitionAnimationState<*, *>, input as DisposableEffectScope)
            1 -> SuspendAnimationKt.f(target as Function2<*, *, *>, arg as TwoWayConverter<*, *>, input as AnimationScope<*, *>)
            2 -> Transition.d(target as CoroutineScope, arg as Transition<*>, input as DisposableEffectScope)
            3 -> TransitionKt.b(target as Transition<*>, arg as Transition<*>, input as DisposableEffectScope)
            4 -> TransitionKt.a(target as Transition<*>, arg as Transition.DeferredAnimation<*, *>, input as DisposableEffectScope)
            5 -> TransitionKt.e(target as Transition<*>, arg as Transition.TransitionAnimationState<*, *>, input as DisposableEffectScope)
            6 -> ContextMenuArea_androidKt.d(target as Function0<*>, arg as ContextMenuState, input as Offset)
            7 -> Recomposer.c(target as Recomposer, arg as Throwable, input as Throwable?)
            // Unlike the neighbouring cases, input is passed on without a cast, so any value,
            // including null, reaches the helper.
            8 -> Recomposer.b(target as ControlledComposition, arg as MutableScatterSet<*>, input)
            9 -> Operations.a(target as Operations, arg as String, input)
            // The cast to Int? lets a null input through, but a non-null input of another type
            // still throws.
            10 -> `SnapshotStateList$Companion$CREATOR$1`.a(target as Parcel, arg as ClassLoader, input as Int?)
            11 -> FontFamilyResolverImpl.a(target as FontFamilyResolverImpl, arg as TypefaceRequest, input as Function1<*, *>)
            12 -> TypefaceRequestCache.a(target as TypefaceRequestCache, arg as TypefaceRequest, input as TypefaceResult)
            // Both target and input are EditCommand values, and the EditProcessor sits between
            // them in the call.
            13 -> EditProcessor.a(target as EditCommand, arg as EditProcessor, input as EditCommand)
            14 -> {
                val activity = target as BaseActivity
                val filePath = arg as String
                val password = input as String

                // An empty password stops here: nothing is broadcast and only a toast is shown, so
                // no receiver hears of the attempt.
                if (password.isNotEmpty()) {
                    val intent = Intent("ACTION_PASSWORD_PROVIDED")
                    intent.putExtra("file_path", filePath)
                    intent.putExtra("password", password)
                    // LocalBroadcastManager delivers only inside this process, to receivers
                    // registered for the ACTION_PASSWORD_PROVIDED action. The file path travels
                    // with the password as a second extra.
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
                    showToast(activity, "密码已提供，继续解压...", 0)
                } else {
                    showToast(activity, "密码不能为空", 0)
                }
                Unit
            }
            17 -> {
                val oldFile = target as FontFile
                val manager = arg as FontManagerActivity
                val newName = input as String

                // A new name that is empty or equal to the font's current name launches no work at
                // all, so confirming an unchanged name does nothing.
                if (newName.isNotEmpty() && newName != oldFile.name) {
                    val model = manager.viewModel
                    val callback = IndexedCallback(5)
                    // The rename runs on Dispatchers.IO inside viewModelScope, so it stays off the
                    // main thread and is cancelled if the ViewModel is cleared. This branch
                    // returns Unit at once, before the task finishes.
                    model.viewModelScope.launch(Dispatchers.IO, block = RenameFontTask(oldFile, newName, model, callback, null))
                }
                Unit
            }
            18 -> {
                val activity = target as ImportBookActivity
                val filePath = arg as String
                val password = input as String

                // Same flow as case 14, but typed to ImportBookActivity and showing a different
                // success toast.
                if (password.isNotEmpty()) {
                    val intent = Intent("ACTION_PASSWORD_PROVIDED")
                    intent.putExtra("file_path", filePath)
                    intent.putExtra("password", password)
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
                    showToast(activity, "密码已提供，继续解压缩...", 0)
                } else {
                    showToast(activity, "密码不能为空", 0)
                }
                Unit
            }
            23 -> {
                val activity = target as ReadBookActivity
                val binding = arg as ActivityBookReadBinding
                val reloadContent = input as Boolean
                val config = ReadBookConfig
                // The temporary colours are reset and the theme applied first, so the restyling
                // calls that follow read the config after those changes.
                config.curConfig.resetTempColors()
                activity.applyTheme()
                activity.runOnUiThread(ReadBookRunnable(activity, 0))
                binding.readView.updateStyle()
                val readView = binding.readView
                // The shared font provider is updated before the pages restyle. All three pages
                // held by the read view are refreshed, not only the current one.
                PageFontProvider.updateStyle()
                readView.curPage.refreshStyle()
                readView.prevPage.refreshStyle()
                readView.nextPage.refreshStyle()
                // With reloadContent true, content is reloaded only if the view model is
                // initialized; otherwise reloadPending is set instead. With false, only
                // refreshPages(1) runs on the existing view.
                if (reloadContent) {
                    if (activity.viewModel.isInitialized) {
                        ReadBookModel.loadContent(false, null)
                    } else {
                        activity.reloadPending = true
                    }
                } else {
                    readView.refreshPages(1)
                }
                val colors = IntArray(6)
                val readMenu = activity.binding.readMenu
                readMenu.bgColor = config.bgColorInMenu
                readMenu.highlightColor = config.highlightColor
                readMenu.textColor = config.textColor
                // The highlight is read back from the menu after the assignment above, so
                // pressedColor is derived from the value the menu now holds.
                val highlight = readMenu.highlightColor
                val pressedColor = ColorPalette.scaleColor(0.9f, highlight)
                colors[0] = highlight
                colors[1] = pressedColor
                colors[2] = highlight
                colors[3] = highlight
                colors[4] = highlight
                colors[5] = highlight
                // colors[i] pairs with states[i], and ColorStateList returns the colour of the
                // first state set a view matches. The negative state_enabled entry therefore comes
                // first, and the empty set comes last as the default. For example, an enabled,
                // pressed view matches index 1 and gets scaleColor's result for 0.9. A disabled,
                // pressed view matches index 0 and gets the plain highlight.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(android.R.attr.state_checked),
                    IntArray(0)
                )
                readMenu.highlightColorList = ColorStateList(states, colors)
                readMenu.updateColors()
                readMenu.updateViews()
                // Posting to the menu container defers the runnable to a later pass of the UI
                // thread, after the colour and view updates above.
                readMenu.binding.menuContainer.post(ReadMenuRunnable(readMenu, 1))
                Unit
            }
            24 -> {
                val xState = target as MutableFloatState
                val yState = arg as MutableFloatState
                // toInt truncates toward zero, so states holding 12.7 and -3.6 give IntOffset(12,
                // -3). The input argument is ignored in this case.
                IntOffset(xState.floatValue.toInt(), yState.floatValue.toInt())
            }
            25 -> {
                val fragment = target as AuthorFragment
                val selected = arg as QMUILinearLayout

                // The popup is held in an ObjectRef because the item listener is built before the
                // popup exists. The listener receives the ref itself, and element is filled in
                // only once show returns.
                Ref.ObjectRef<QMUIPopup?>().apply {
                    val items = arrayOf("默认顺序", "按书数", "最近使用", "按名称")

                    val adapter = ArrayAdapter(fragment.requireContext(), R.layout.menu_item_layout, items)
                    val listener = ItemClickHandler(6, fragment, this@apply)
                    // The 120 and 220 dp sizes and the 10 dp edge protection are converted to
                    // pixels when the call runs, so they follow the display density.
                    val popup = QMUIPopups.listPopup(
                        fragment.requireContext(),
                        QMUIDisplayHelper.dpToPx(120),
                        QMUIDisplayHelper.dpToPx(220),
                        adapter,
                        listener
                    ).animStyle(3)
                        .arrow(false)
                        .preferredDirection(0)
                        .shadow(false)
                        .edgeProtection(QMUIDisplayHelper.dpToPx(10))
                        .dimAmount(0.15f)
                    val context = fragment.requireContext()
                    // The popup is anchored to the selected layout. The input argument is not used
                    // in this case or in case 26.
                    element = popup
                        .bgColor(c.P(context, "bgColorSecondary", ContextCompat.getColor(context, R.color.md_light_primary_text)))
                        .show(selected)
                }
                Unit
            }
            26 -> {
                val fragment = target as TagFragment
                val selected = arg as QMUILinearLayout

                // Builds the same sort popup as case 25 for a TagFragment; the only difference is
                // that the listener is created with 8 instead of 6.
                Ref.ObjectRef<QMUIPopup?>().apply {
                    val items = arrayOf("默认顺序", "按书数", "最近使用", "按名称")

                    val adapter = ArrayAdapter(fragment.requireContext(), R.layout.menu_item_layout, items)
                    val listener = ItemClickHandler(8, fragment, this@apply)
                    val popup = QMUIPopups.listPopup(
                        fragment.requireContext(),
                        QMUIDisplayHelper.dpToPx(120),
                        QMUIDisplayHelper.dpToPx(220),
                        adapter,
                        listener
                    ).animStyle(3)
                        .arrow(false)
                        .preferredDirection(0)
                        .shadow(false)
                        .edgeProtection(QMUIDisplayHelper.dpToPx(10))
                        .dimAmount(0.15f)
                    val context = fragment.requireContext()
                    element = popup
                        .bgColor(c.P(context, "bgColorSecondary", ContextCompat.getColor(context, R.color.md_light_primary_text)))
                        .show(selected)
                }
                Unit
            }
            28 -> {
                val pathAdapter = target as FileManageActivity.PathAdapter
                val selected = arg as FileManageActivity
                val sortField = input as ViewGroup

                // The root row is inflated against sortField as its parent and labelled root.
                // Because apply returns its receiver, the binding becomes this branch's result.
                ItemPathPickerBinding.inflate(pathAdapter.inflater, sortField)
                    .apply {
                        textView.text = "root"
                        // Clicking the root row fires a ClickHandler built with 18, the activity
                        // and the adapter.
                        rootView.setOnClickListener(
                            ClickHandler(
                                18,
                                selected,
                                pathAdapter
                            )
                        )
                    }
            }
            else -> {
                // Every caseId not matched above lands here, so such an instance must carry a
                // FilePickerDialog.PathAdapter and a FilePickerDialog, or the casts throw. The
                // body mirrors case 28 but passes 19 to ClickHandler.
                val pathAdapter = target as FilePickerDialog.PathAdapter
                val selected = arg as FilePickerDialog
                val sortField = input as ViewGroup

                ItemPathPickerBinding.inflate(pathAdapter.inflater, sortField)
                    .apply {
                        textView.text = "root"
                        rootView.setOnClickListener(
                            ClickHandler(
                                19,
                                selected,
                                pathAdapter
                            )
                        )
                    }
            }
        }
    }
}
