/*
 * Wraps a deferred call as a Runnable: run() switches on the kind code [a] and casts the untyped
 * fields [c], [d] and [b] to the parameter types of the chosen call. Nothing is checked at
 * construction, so arguments that do not match the kind fail with a ClassCastException only when
 * run() executes.
 */
package androidx.camera.core.processing

import action.NoArgAction
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import androidx.camera.core.ImageProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentManager
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.room.QueryInterceptorDatabase
import cn.hutool.core.io.watch.watchers.DelayWatcher
import com.google.common.util.concurrent.e0_2
import com.google.common.util.concurrent.q_2
import com.google.common.util.concurrent.y
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.ui.book.tts.ListenActionCallback
import com.mivavan.app.ui.book.tts.ListenActivity
import com.mivavan.app.ui.book.tts.ListenVoiceSelectDialog
import com.mivavan.app.utils.toast
import io.github.rosemoe.sora.widget.CodeEditor
import layout.EditorHost
import layout.LineSegment
import java.nio.file.Path
import java.nio.file.WatchEvent

/** 根据 [a] 选择要执行的延迟任务，[c]、[d]、[b] 为该任务的参数。 */
class e : Runnable {
	/**
	 * Values 0 to 11 have their own branches; any other value falls through to the DelayWatcher
	 * branch.
	 */
	@JvmField
	val a: Int

	@JvmField
	val c: Any?

	@JvmField
	val b: Any?

	@JvmField
	val d: Any?

	constructor(
		d: ImageProcessor.Request,
		c: InternalImageProcessor,
		b: CallbackToFutureAdapter.Completer<ImageProcessor.Response>
	) {
		a = 1
		this.c = c
		this.b = b
		this.d = d
	}

	/**
	 * Parameter order is (c, a, d, b), not the field order; the values must match the casts of the
	 * branch that [a] selects.
	 */
	constructor(c: Any?, a: Int, d: Any?, b: Any?) {
		this.a = a
		this.c = c
		this.d = d
		this.b = b
	}

	override fun run() {
		when (a) {
			0 -> DefaultSurfaceProcessor.c(
				c as DefaultSurfaceProcessor, d as ShaderProvider,
				b as CallbackToFutureAdapter.Completer<Void>
			)

			1 -> {
				val processor = c as InternalImageProcessor
				val completer = b as CallbackToFutureAdapter.Completer<ImageProcessor.Response>
				// Passes the request first and the processor second, unlike the branches that pass
				// [c] first.
				InternalImageProcessor.a(d as ImageProcessor.Request, processor, completer)
			}

			2 -> Util.c(c as y, d as e0_2, b as q_2)
			3 -> Util.a(c as e0_2, d as Runnable, b)
			4 -> AudioRendererEventListener.EventDispatcher.h(
				c as AudioRendererEventListener.EventDispatcher, d as Format,
				b as DecoderReuseEvaluation
			)

			5 -> DrmSessionEventListener.EventDispatcher.e(
				c as DrmSessionEventListener.EventDispatcher,
				d as DrmSessionEventListener, b as Exception
			)

			6 -> MediaSourceEventListener.EventDispatcher.e(
				c as MediaSourceEventListener.EventDispatcher,
				d as MediaSourceEventListener, b as MediaLoadData
			)

			7 -> VideoRendererEventListener.EventDispatcher.h(
				c as VideoRendererEventListener.EventDispatcher, d as Format,
				b as DecoderReuseEvaluation
			)

			// Kinds 8 and 9 differ only in the third argument, which is an Array for 8 and a List
			// for 9.
			8 -> QueryInterceptorDatabase.h(c as QueryInterceptorDatabase, d as String, b as Array<Any?>)
			9 -> QueryInterceptorDatabase.d(c as QueryInterceptorDatabase, d as String, b as List<Any?>)
			10 -> {
				val host = c as EditorHost
				val editor = d as CodeEditor
				val list = b as ArrayList<LineSegment>
				// Applies the rows only if the host still holds the very editor instance captured
				// in [d]; otherwise the result is dropped and the editor is left unchanged.
				if (host.editor === editor) {
					val rows = host.rows
					// Clears and reuses the existing list or creates a new one, so host.rows is
					// non-null and empty before the loop relies on !!.
					if (rows != null) {
						rows.clear()
					} else {
						host.rows = ArrayList()
					}
					for (segment in list) {
						host.rows!!.addAll(segment.rows)
					}
					// The busy flag is cleared only after every segment's rows have been appended
					// in list order.
					editor.setLayoutBusy(false)
					editor.eventHandler.i(0.0f, 0.0f, false)
				}
			}

			11 -> {
				val activity = c as BaseActivity
				val first = d as String
				val second = b as String
				// [d] becomes the first string and [b] the second.
				activity.onBookImportComplete(first, second)
			}

			// Kind 13 (the voice list of a read-aloud engine) is ui.book.tts.VoiceSelectRunnable.
			else -> DelayWatcher.a(c as DelayWatcher, d as Path, b as WatchEvent<*>)
		}
	}
}
