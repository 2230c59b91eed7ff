/*
 * Routes callbacks from many unrelated library and editor interfaces through one object that holds
 * a target and a kind code. Each override casts target to the type that call needs and forwards to
 * it or to a static helper. Where one interface method serves several uses, kind picks the branch;
 * any unlisted kind falls into the else branch. Both fields are fixed at construction, so the
 * caller must pair each target with the kind and interface it will be called through, or the casts
 * throw ClassCastException.
 */
package app.adapter

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.arch.core.util.Function
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart
import androidx.camera.core.CameraX
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.camera.core.processing.e
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor

import callback.AdapterCallback

import cn.hutool.core.bean.BeanUtil
import cn.hutool.core.bean.copier.CopyOptions
import cn.hutool.core.io.LineHandler
import cn.hutool.core.io.watch.WatchAction
import cn.hutool.core.io.watch.WatchMonitor
import cn.hutool.core.io.watch.WatchServer
import cn.hutool.core.io.watch.Watcher
import cn.hutool.core.lang.Editor
import cn.hutool.core.lang.Filter
import cn.hutool.core.map.MapUtil

import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.common.base.m
import com.google.common.collect.b1_2

import completion.CompletionCallback
import completion.CompletionItem
import completion.CompletionSource
import completion.EditorCompletionSource

import contextmenu.EditorMenuHandler

import editorevents.ContextMenuEvent
import editorevents.MenuListener
import editorevents.ScrollEvent
import editorevents.SheetStateListener
import editorevents.Unsubscribe

import events.SummitButtonUpdate

import fragment.FragmentResultCallback

import io.github.rosemoe.sora.widget.CodeEditor

import java.lang.annotation.Annotation
import java.nio.file.Path
import java.nio.file.WatchEvent
import java.util.Collections
import java.util.function.Predicate

import menuitems.EditorMenuAction
import app.ui.listeners.MenuClickListener
import menuitems.MenuItemEntry

import org.apache.commons.io.output.j
import org.apache.commons.io.output.l

import stream.StreamGetter

/**
 * Single adapter for many callback interfaces; [kind] selects which call is forwarded to [target].
 */
class DispatchAdapter(
    val target: Any?,
    val kind: Int
) :
    SheetStateListener, CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, CancellationSignal.OnCancelListener,
    AdapterCallback, ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BinarySearchSeeker.SeekTimestampConverter, m, Consumer<Any?>, MenuListener, CompletionCallback, StreamGetter, Filter<Any?>, Editor<Any?>,
    LineHandler, WatchAction, AccessibilityViewCommand {
    /**
     * When the popup controller is disabled, marks the receipt unsubscribed and does nothing else.
     * Otherwise, a scroll with cause 2 to 5, feature 4 enabled, a showing window and movement over
     * 80 on either axis repositions the popup. For example, startX 10 and endX 100 gives 90, so it
     * moves. Every other case, such as a 50-pixel scroll or a hidden window, falls to the hide
     * branch, which runs only if feature 1 is enabled.
     */
    override fun onSheetStateChanged(the: SummitButtonUpdate, receipt: Unsubscribe) {
        val controller = target as PopupController
        val t = the as ScrollEvent
        if (!controller.enabled) {
            receipt.unsubscribed = true
        } else {
            val cause: Int = t.cause
            // Only move a visible popup when the scroll went further than 80 in either direction
            if ((cause == 2 || cause == 3 || cause == 4 || cause == 5) && controller.isFeatureEnabled(4) && (kotlin.math.abs(t.endX - t.startX) > 80 || kotlin.math.abs(t.endY - t.startY) > 80) && controller.window.isShowing) {
                controller.updatePosition()
            } else if (controller.isFeatureEnabled(1)) {
                controller.hide(false)
            }
        }
    }

    /**
     * Kind 22 tests an annotation against the wrapped predicate, and kind 26 passes the monitor
     * and watch event to WatchMonitor.b. Every other kind treats target as an object array and t1
     * as a map entry.
     */
    override fun accept_2(t1: Any?): Boolean {
        return when (kotlin.run { kind }) {
            22 -> (target as Predicate<Annotation>).test(t1 as Annotation)
            26 -> WatchMonitor.b(target as WatchMonitor, t1 as WatchEvent<*>)
            else -> MapUtil.h(target as Array<Object>, t1 as MutableMap.MutableEntry<Any, Object>)
        }
    }

    /**
     * Kind 6 passes a context and a CameraX instance to ProcessCameraProvider.d; any other kind
     * asks the fragmented MP4 extractor to modify the given track.
     */
    override fun apply(input: Any?): Any? {
        return when (kotlin.run { kind }) {
            6 -> ProcessCameraProvider.d(target as Context, input as CameraX)
            else -> (target as FragmentedMp4Extractor).modifyTrack(input as Track)
        }
    }

    /**
     * Kinds 1 to 4 pick the camera helper whose static method receives the completer; any other
     * kind goes to YuvToJpegProcessor. The returned value is what the future adapter keeps as the
     * resolver's tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kotlin.run { kind }) {
            1 -> WaitForRepeatingRequestStart.b(target as WaitForRepeatingRequestStart, completer)
            2 -> CameraRepository.b(target as CameraRepository, completer)
            3 -> DeferrableSurface.a(target as DeferrableSurface, completer)
            4 -> LiveDataObservable.a(target as LiveDataObservable, completer)
            else -> YuvToJpegProcessor.a(target as YuvToJpegProcessor, completer)
        }
    }

    /**
     * If the source has no editor, the completion results are dropped. Every item must be a
     * CompletionItem, or the cast throws before anything reaches the editor.
     */
    override fun onCompletionsReady(id: Int, vararg items: Any?) {
        val referent: CompletionSource = target as EditorCompletionSource
        val editor = referent.editor
        if (editor != null) {
            val l = ArrayList<CompletionItem>()
            for (item in items) {
                l.add(item as CompletionItem)
            }
            // Sorts by CompletionItem's natural ordering before the list, the source and code 10
            // are wrapped and handed to editor.V.
            Collections.sort(l)
            editor.V(e(referent, 10, editor, l))
        }
    }

    /**
     * Builds copy, cut and paste entries and adds them to the context menu in that order.
     */
    override fun populateMenu(the: SummitButtonUpdate) {
        val handler = target as EditorMenuHandler
        val event = the as ContextMenuEvent
        val menu: Menu = event.menu
        val editor = handler.editor as CodeEditor
        val context = editor.context
        val list = ArrayList<MenuItemEntry>()
        val copyItem = MenuItemEntry(context)
        copyItem.title = copyItem.context.getString(android.R.string.copy)
        // Copy and cut share the same enabled test, editor.M0.a(). Action codes are 1 for copy, 2
        // for cut and 0 for paste.
        copyItem.enabled = editor.M0.a()
        copyItem.clickListener = MenuClickListener(EditorMenuAction(handler, 1))
        list.add(copyItem)
        val cutItem = MenuItemEntry(context)
        cutItem.title = cutItem.context.getString(android.R.string.cut)
        cutItem.enabled = editor.M0.a()
        cutItem.clickListener = MenuClickListener(EditorMenuAction(handler, 2))
        list.add(cutItem)
        val pasteItem = MenuItemEntry(context)
        pasteItem.title = pasteItem.context.getString(android.R.string.paste)
        // Paste is enabled only when K0 reports a primary clip.
        pasteItem.enabled = editor.K0.hasPrimaryClip()
        pasteItem.clickListener = MenuClickListener(EditorMenuAction(handler, 0))
        list.add(pasteItem)
        for (item in list) {
            // Every entry uses group 0, id 0 and order 0, so each entry's position follows the
            // order it was added, and the click listener, not the id, tells the entries apart.
            menu.add(0, 0, 0, item.title).setEnabled(item.enabled).setOnMenuItemClickListener(item.clickListener)
        }
    }

    /**
     * Hands the track selection definition to the random track selection factory held in target.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    override fun doAction(event: WatchEvent<*>, path: Path) {
        WatchServer.a(target as Watcher, event, path)
    }

    /**
     * Kind 23 passes the set first and the string second. Any other kind calls CopyOptions.b with
     * the argument order reversed: the string first, then the string map.
     */
    override fun edit(value: Any?): Any? {
        return when (kotlin.run { kind }) {
            23 -> BeanUtil.d(target as Set<*>, value as String)
            else -> CopyOptions.b(value as String, target as Map<String, String>)
        }
    }

    /**
     * Ignores the stream argument and always returns the stored target.
     */
    override fun unwrap(stream: j): Any? {
        return target as l
    }

    /**
     * Appends every line it receives to the target collection, so lines build up in arrival order.
     */
    override fun handle(line: String) {
        (target as MutableCollection<String>).add(line)
    }

    /**
     * Kind 11 notifies the listener with the stored Tracks; any other kind uses the stored
     * MediaMetadata.
     */
    override fun invoke(listener: Any?) {
        when (kotlin.run { kind }) {
            11 -> SimpleBasePlayer.d(target as Tracks, listener as Player.Listener)
            else -> SimpleBasePlayer.G(target as MediaMetadata, listener as Player.Listener)
        }
    }

    override fun onCancel() {
        SpecialEffectsController.Operation.a(target as SpecialEffectsController.Operation)
    }

    override fun onCommitContent(content: InputContentInfoCompat, flags: Int, options: Bundle?): Boolean {
        return InputConnectionCompat.a(target as View, content, flags, options)
    }

    /**
     * Forwards the request key and result bundle unchanged to the fragment result callback held in
     * target.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        FragmentKt.a(target as FragmentResultCallback, requestKey, result)
    }

    /**
     * The view and arguments are not used. The result of handleView.a() is returned as whether the
     * command was handled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val handleView = target as BottomSheetDragHandleView
        val ignored = BottomSheetDragHandleView.n
        return handleView.a()
    }

    /**
     * Turns a time in microseconds into a FLAC sample number, so the binary search seeker works in
     * sample units. For example, at 44100 Hz, 1,000,000 µs maps to sample 44100.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    /**
     * Kind 17 gives the cues to the subtitle extractor; any other kind passes them to target's D
     * method.
     */
    override fun accept(value: Any?) {
        when (kotlin.run { kind }) {
            17 -> SubtitleExtractor.a(target as SubtitleExtractor, value as CuesWithTiming)
            else -> (target as b1_2).D(value as CuesWithTiming)
        }
    }

    /**
     * Passes the listener and the event flag set together to SimpleBasePlayer.t for the player
     * held in target.
     */
    override fun invoke(listener: Any?, flags: FlagSet) {
        SimpleBasePlayer.t((target as SimpleBasePlayer), (listener as Player.Listener), flags)
    }
}
