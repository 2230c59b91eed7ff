/*
 * Holds an integer code and two untyped arguments, and when run performs the one task that code
 * selects, casting the arguments to the types that branch expects. Some branches forward the pair
 * to a static helper on a library or app class. Others work inline: they build a date-format error
 * message, append search results to an adapter, parse and render markdown into a dialog, turn a
 * reader page, launch an image picker for a downloaded cover, show the soft keyboard, or slide in
 * a tip popup. The code and argument order chosen at construction must match the branch, or the
 * casts in run throw ClassCastException.
 */
package androidx.constraintlayout.motion.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.R
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import callbacks.Delegate
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.bumptech.glide.o
import com.drake.brv.PageRefreshLayout
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.github.dhaval2404.imagepicker.R as ImagePickerR
import com.google.android.material.R as MaterialR
import com.google.android.material.datepicker.i
import com.google.android.material.datepicker.j0_2
import com.google.android.material.textfield.TextInputLayout
import com.google.common.util.concurrent.e0_2
import com.google.common.util.concurrent.y
import com.mivavan.app.databinding.DialogQuickEditBinding
import com.mivavan.app.ui.book.chapter.ChapterDialogClickListener
import com.mivavan.app.ui.book.read.page.ReadView
import com.mivavan.app.ui.book.searchContent.TextSearchActivity
import com.mivavan.app.ui.book.searchContent.TextSearchAdapter
import com.mivavan.app.ui.cover.CoverImageActivity
import com.mivavan.app.ui.main.MainActivity
import com.mivavan.app.ui.main.RenewPrompt
import com.mivavan.app.ui.widget.CommonEditDialog
import com.mivavan.app.ui.widget.dialog.TextDialog
import com.mivavan.app.ui.widget.text.ScrollTextView
import com.mivavan.app.utils.ToastUtil
import com.mivavan.timeguardlib._Jni
import imagepick.PickerOptions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.util.ArrayDeque
import java.util.Collections
import java.util.Date
import kotlin.collections.s
import kotlin.io.l
import markdown.MarkdownConfig
import markdown.MarkdownPlugin
import markdown.MarkdownSpannable
import markdown.SpanBuilder
import markdown.SpanEntry
import markdownbuild.MarkdownComponent
import markdownextras.ExtraPlugin
import markdownplugins.CorePlugin
import markdownplugins.MarkdownTheme
import mdblocks.BlockParser
import mdfactories.ParserFactory
import mdimages.DefaultLoader
import mdinline.InlineContext
import mdnodes.Document
import mdparser.DocumentParser
import mdparser.InlineParser
import org.json.JSONArray
import org.threeten.bp.g0_2
import page.PageDirection
import pickdialog.CancelListener
import pickdialog.DismissListener
import pickdialog.PickClickListener
import picksource.PickSource
import shared.SharedInstance
import tip.TipController
import app.ui.overlay.TipPopup
import tip.TipPosition
import tip.TipStyle
import tip.TipStyles

class a_2(
    @JvmField val a_4: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {

    /**
     * Runs the task selected by [a_4] with [b] and [c] as its arguments.
     */
    override fun run() {
        // The codes are not contiguous. Any value without its own branch, such as 13, 17 or 20,
        // falls through to the final else, which casts b to String and c to Violation.
        when (a_4) {
            // Codes 0 through 11 only cast the pair and pass it to a static helper on the named
            // class; the helper, not this runnable, holds the logic.
            0 -> ViewTransition.a(b as ViewTransition, c as Array<View>)
            1 -> ResourcesCompat.FontCallback.a(b as ResourcesCompat.FontCallback, c as Typeface)
            2 -> SimpleBasePlayer.p(b as SimpleBasePlayer, c as y)
            3 -> NetworkTypeObserver.a(b as NetworkTypeObserver, c as NetworkTypeObserver.Listener)
            4 -> Util.b(b as e0_2, c as y)
            5 -> AudioRendererEventListener.EventDispatcher.l(b as AudioRendererEventListener.EventDispatcher, c as String)
            6 -> DefaultAudioSink.b(b as AudioSink.Listener, c as AudioSink.AudioTrackConfig)
            7 -> SphericalGLSurfaceView.b(b as SphericalGLSurfaceView, c as SurfaceTexture)
            8 -> `MultiInstanceInvalidationClient$callback$1`.a(b as MultiInstanceInvalidationClient, c as Array<String>)
            9 -> TransactionExecutor.a(b as Runnable, c as TransactionExecutor)
            10 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                b as ExtensionEmbeddingBackend.SplitListenerWrapper,
                c as ArrayList<*>
            )
            11 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                b as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper,
                c as WindowLayoutInfo
            )
            // Builds the invalid-date message on the TextInputLayout and date format that the
            // watcher holds.
            12 -> {
                val watcher = b as i
                val input = c as String
                val textInputLayout: TextInputLayout = watcher.a
                val dateFormat: DateFormat = watcher.c
                val context = textInputLayout.context
                val invalidFormat = context.getString(MaterialR.string.mtrl_picker_invalid_format)
                val useFormat = context.getString(MaterialR.string.mtrl_picker_invalid_format_use)
                // Each space in the user's input becomes a no-break space, so the quoted text in
                // the error cannot wrap across lines in the middle.
                val useMessage = String.format(useFormat, input.replace(' ', '\u00a0'))
                val exampleFormat = context.getString(MaterialR.string.mtrl_picker_invalid_format_example)
                // The example date comes from the time that j0_2.f() returns, formatted with the
                // watcher's own DateFormat, so the hint shows the exact pattern the field expects.
                val timeInMillis = j0_2.f().timeInMillis
                val example = dateFormat.format(Date(timeInMillis)).replace(' ', '\u00a0')
                // Three lines are joined with newlines: the generic invalid-format text, the
                // use-format line holding the input, and the example line.
                textInputLayout.error = invalidFormat + "\n" + useMessage + "\n" + String.format(exampleFormat, example)
                watcher.a()
            }
            // Shows the updated match count, then appends one batch of search results to the
            // adapter.
            16 -> {
                val activity = b as TextSearchActivity
                val results = c as List<Any?>
                activity.binding.searchCountText.text =
                    activity.getString(com.mivavan.app.R.string.search_content_size) + ": " + activity.viewModel.resultCount
                val adapter: TextSearchAdapter = activity.adapter
                // Locking on the adapter keeps the size read, the addAll and the notify together,
                // so another batch cannot change the list between them; runCatching drops any
                // exception raised inside.
                synchronized(adapter) {
                    runCatching {
                        val size = adapter.items.size
                        // addAll returns false when the batch is empty, and then nothing is
                        // notified.
                        if (adapter.items.addAll(results)) {
                            // When the list was empty and there are no headers, a full refresh is
                            // sent. Otherwise the inserted range starts after the existing items
                            // plus the headers: with 5 items, 1 header and 3 results it is
                            // notifyItemRangeInserted(6, 3).
                            if (size == 0 && adapter.getHeaderCount() == 0) {
                                adapter.notifyDataSetChanged()
                            } else {
                                adapter.notifyItemRangeInserted(size + adapter.getHeaderCount(), results.size)
                            }
                        }
                    }
                }
            }
            18 -> {
                // Builds the markdown renderer with its plugins and renders the text into the dialog.
                val dialog = b as TextDialog
                // The whole markdown string is parsed line by line below, then rendered to spans
                // and set on the dialog's ScrollTextView.
                val markdown = c as String
                val context = dialog.requireContext()
                val plugins = ArrayList<MarkdownPlugin>(3)
                val type = TextView.BufferType.SPANNABLE
                plugins.add(CorePlugin())
                val requestManager: o = com.bumptech.glide.b_2.d(dialog.requireContext())
                val imageLoader = Delegate(requestManager, 16)
                plugins.add(CorePlugin(imageLoader))
                plugins.add(ExtraPlugin())
                val density = dialog.requireContext().resources.displayMetrics.density
                val pluginTheme = com.caverock.androidsvg.d_2()
                pluginTheme.c = -1
                // The expression (n * density + 0.5f).toInt() turns dp into rounded pixels. At
                // density 2.75, 4 dp gives 11.5, truncated to 11 px.
                pluginTheme.b = (4 * density + 0.5f).toInt()
                pluginTheme.c = (1 * density + 0.5f).toInt()
                val pluginThemeCopy = com.caverock.androidsvg.d_2(pluginTheme)
                plugins.add(CorePlugin(pluginThemeCopy))
                // Four plugins were added just above, so this check passes here. It still enforces
                // that at least one plugin exists.
                if (plugins.isEmpty()) {
                    throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
                }
                val size = plugins.size
                val ordered = ArrayList<MarkdownPlugin>(size)
                val visiting = HashSet<MarkdownPlugin>(3)
                // Orders the plugins without duplicates. ordered.contains compares with equals, so
                // an equal plugin seen twice is kept once.
                for (plugin in plugins) {
                    if (!ordered.contains(plugin)) {
                        if (visiting.contains(plugin)) {
                            val message = "Cyclic dependency chain found: " + visiting
                            throw IllegalStateException(message)
                        }
                        visiting.add(plugin)
                        visiting.remove(plugin)
                        if (!ordered.contains(plugin)) {
                            // Each plugin that is a CorePlugin or a subclass is put at index 0,
                            // ahead of the others. Later core plugins therefore land in front of
                            // earlier ones. If ExtraPlugin is not a CorePlugin, the order comes
                            // out as the theme plugin, the image plugin, the plain CorePlugin,
                            // then ExtraPlugin.
                            if (CorePlugin::class.java.isAssignableFrom(plugin.javaClass)) {
                                ordered.add(0, plugin)
                                continue
                            }
                            ordered.add(plugin)
                        }
                    }
                }
                val parserBuilder = MarkdownComponent(1)
                val themeDensity = context.resources.displayMetrics.density
                val theme = MarkdownTheme()
                // These -1 values are overwritten a few lines below by the pixel sizes.
                theme.headingBreakHeight = -1
                theme.thematicBreakHeight = -1
                theme.codeBlockMargin = (8 * themeDensity + 0.5f).toInt()
                // At density 2.75, 24 dp becomes 66.5 and truncates to 66 px; 8 dp gives 22.5,
                // which becomes 22 px.
                theme.blockMargin = (24 * themeDensity + 0.5f).toInt()
                theme.blockQuoteWidth = (4 * themeDensity + 0.5f).toInt()
                theme.bulletListItemStrokeWidth = (1 * themeDensity + 0.5f).toInt()
                theme.headingBreakHeight = (1 * themeDensity + 0.5f).toInt()
                theme.thematicBreakHeight = (4 * themeDensity + 0.5f).toInt()
                val config = MarkdownConfig()
                val visitorBuilder = f_2(3)
                val spansBuilder = f_2(2)
                // Each plugin in dependency order contributes to all four builders. A plugin later
                // in the order can therefore add to, or replace, what an earlier one registered.
                for (plugin in ordered) {
                    plugin.configureParser(parserBuilder)
                    plugin.configureConfiguration(config)
                    plugin.configureVisitor(visitorBuilder)
                    plugin.configureSpansFactory(spansBuilder)
                }
                // The theme is copied field by field into a new MarkdownTheme, and that copy is
                // what the config holds.
                val themeCopy = MarkdownTheme()
                themeCopy.blockMargin = theme.blockMargin
                themeCopy.blockQuoteWidth = theme.blockQuoteWidth
                themeCopy.bulletListItemStrokeWidth = theme.bulletListItemStrokeWidth
                themeCopy.codeBlockMargin = theme.codeBlockMargin
                themeCopy.headingBreakHeight = theme.headingBreakHeight
                themeCopy.thematicBreakHeight = theme.thematicBreakHeight
                // Spans registered by the plugins are frozen into an unmodifiable map before the
                // span factory g is built from them.
                val spansMap = Collections.unmodifiableMap(spansBuilder.a)
                val spansFactory = g(spansMap)
                config.theme = themeCopy
                config.spansFactory = spansFactory
                // A slot that no plugin filled gets a default here. This must happen before the
                // values are copied into finalConfig, or those slots would be null there.
                if (config.drawableLoader == null) {
                    config.drawableLoader = DefaultLoader()
                }
                if (config.highlighter == null) {
                    config.highlighter = g0_2(20)
                }
                if (config.linkResolver == null) {
                    config.linkResolver = SharedInstance(5)
                }
                if (config.destinationProcessor == null) {
                    config.destinationProcessor = g0_2(17)
                }
                if (config.sizeResolver == null) {
                    config.sizeResolver = g0_2(9)
                }
                // finalConfig holds a snapshot of the seven config values as they are after
                // defaults are applied.
                val finalConfig = MarkdownConfig()
                finalConfig.theme = config.theme
                finalConfig.drawableLoader = config.drawableLoader
                finalConfig.highlighter = config.highlighter
                finalConfig.linkResolver = config.linkResolver
                finalConfig.destinationProcessor = config.destinationProcessor
                finalConfig.sizeResolver = config.sizeResolver
                finalConfig.spansFactory = config.spansFactory
                val blockParsers = parserBuilder.blockParsers as ArrayList<*>
                val blockTypes = parserBuilder.blockTypes as LinkedHashSet<Class<*>>
                val factories = ArrayList<Any?>()
                // Block parser factories from the plugins come first. Then come the built-in
                // factories, looked up by class in DocumentParser.blockFactoryByType, in the
                // insertion order of the LinkedHashSet.
                factories.addAll(blockParsers)
                for (blockType in blockTypes) {
                    factories.add(DocumentParser.blockFactoryByType.get(blockType))
                }
                val inlineFactory = ParserFactory(6)
                val postProcessors = parserBuilder.content as ArrayList<*>
                val delimiterProcessors = parserBuilder.inlineProcessors as ArrayList<*>
                val noReferences = Collections.EMPTY_MAP
                val initialContext = InlineContext(10, delimiterProcessors, noReferences)
                InlineParser(initialContext)
                val activePlugins = Collections.unmodifiableList(ordered)
                val textView: ScrollTextView = dialog.binding.textView
                val parser = DocumentParser(factories, inlineFactory, delimiterProcessors)
                // The outer loop finds the next line, feeds it to the parser, and advances
                // lineStart. It leaves only through the return once no line break remains.
                var lineStart = 0
                while (true) {
                    val length = markdown.length
                    var lineEnd = lineStart
                    // Scans from lineStart to the next '\n' or '\r'. lineEnd becomes -1 when the
                    // string ends first, which marks the last line.
                    while (true) {
                        if (lineEnd >= length) {
                            lineEnd = -1
                            break
                        }
                        val ch = markdown[lineEnd]
                        if (ch == '\n' || ch == '\r') {
                            break
                        }
                        lineEnd++
                    }
                    if (lineEnd == -1) {
                        // The remaining text is parsed as a final line only if some is left. For
                        // "a\n", lineStart reaches 2, which equals the length, so no empty
                        // trailing line is parsed. An empty string parses no line but still
                        // finalizes the document.
                        if (markdown.length > 0 && (lineStart == 0 || lineStart < markdown.length)) {
                            parser.parseLine(markdown.substring(lineStart))
                        }
                        // Closing the active block finishes block parsing. Inline parsing then
                        // runs over every block parser, using the link definitions collected from
                        // the whole text.
                        parser.finalizeBlock(parser.activeBlock)
                        val inlineContext = InlineContext(10, parser.delimiterProcessors, parser.linkDefinitions)
                        val inlineParser = InlineParser(inlineContext)
                        val blockIterator = parser.allBlockParsers.iterator()
                        while (blockIterator.hasNext()) {
                            (blockIterator.next() as BlockParser).parseInlines(inlineParser)
                        }
                        val document = parser.documentParser.document as Document
                        val postIterator = postProcessors.iterator()
                        if (postIterator.hasNext()) {
                            throw androidx.fragment.app.e.g(postIterator)
                        }
                        // Plugin hooks run in a fixed order around rendering: beforeRender, the
                        // visit that builds the text and spans, afterRender, beforeSetText,
                        // setText, then afterSetText.
                        for (plugin in activePlugins) {
                            plugin.beforeRender()
                        }
                        val renderProps = f_2(4)
                        val blockHandler = SharedInstance(4)
                        val spanBuilder = SpanBuilder()
                        val visitorNodes = Collections.unmodifiableMap(visitorBuilder.a)
                        val visitor = MarkdownComponent(finalConfig, renderProps, spanBuilder, visitorNodes, blockHandler)
                        visitor.visit(document)
                        for (plugin in activePlugins) {
                            plugin.afterRender(visitor)
                        }
                        val output = visitor.content as SpanBuilder
                        val text: StringBuilder = output.text
                        var builder: SpannableStringBuilder = MarkdownSpannable(text)
                        // Each recorded span is applied to the MarkdownSpannable at its start, end
                        // and flags, in the order the ArrayDeque holds them.
                        for (entry in output.spans as ArrayDeque<SpanEntry>) {
                            builder.setSpan(entry.what, entry.start, entry.end, entry.flags)
                        }
                        // If rendering gives empty text for markdown that is not empty, the raw
                        // markdown is shown instead, so the dialog is not left blank.
                        if (TextUtils.isEmpty(builder) && !TextUtils.isEmpty(markdown)) {
                            builder = SpannableStringBuilder(markdown)
                        }
                        for (plugin in activePlugins) {
                            plugin.beforeSetText(textView, builder)
                        }
                        // The text is set with BufferType.SPANNABLE, chosen at the start of this
                        // branch.
                        textView.setText(builder, type)
                        for (plugin in activePlugins) {
                            plugin.afterSetText(textView)
                        }
                        return
                    }
                    parser.parseLine(markdown.substring(lineStart, lineEnd))
                    // The next line starts one character past the break.
                    lineStart = lineEnd + 1
                    // A "\r\n" pair counts as one break. For "a\r\nb", the first break is at 1 and
                    // "a" is parsed. lineStart is 2, markdown[1] is '\r' and markdown[2] is '\n',
                    // so both move to 3 and the next line is "b", not an empty line.
                    if (lineStart < markdown.length && markdown[lineEnd] == '\r' && markdown[lineStart] == '\n') {
                        lineEnd += 2
                        lineStart = lineEnd
                    }
                }
            }
            // Turns one page in the direction given. Any direction other than PREV or NEXT turns
            // nothing, though the steps after it still run.
            19 -> {
                val readView = b as ReadView
                val direction = c as PageDirection
                when (direction) {
                    PageDirection.PREV -> readView.pageDelegate.prevPage()
                    PageDirection.NEXT -> readView.pageDelegate.nextPage()
                    else -> {}
                }
                _Jni.q(1)
                // The turning flag is cleared only after the page delegate has moved, so the
                // reader counts as busy until the turn has been dispatched.
                readView.isPageTurning = false
            }
            // Given a downloaded cover file, moves it to the activity's save path if one is set,
            // then opens an image picker on it, with or without cropping.
            25 -> {
                val downloaded = b as File
                val activity = c as CoverImageActivity
                if (downloaded.exists()) {
                    val file: File
                    // A save path that is not empty becomes the file the picker opens, and l.Z is
                    // called with the download, that target and true. With an empty save path, the
                    // downloaded file is used as it is.
                    if (activity.savePath.length > 0) {
                        val savePath = activity.savePath
                        file = File(savePath)
                    } else {
                        file = downloaded
                    }
                    if (activity.savePath.length > 0) {
                        l.Z(downloaded, file, true)
                    }
                    val options = PickerOptions(activity)
                    options.provider = PickSource.GALLERY
                    val absolutePath = file.absolutePath
                    options.imagePath = absolutePath
                    // Cropping is enabled unless the activity skips it. Free-style crop is off, so
                    // only the listed ratios apply, and 3:4 is the only one passed true.
                    if (!activity.skipCrop) {
                        options.cropEnabled = true
                        options.freeStyleCrop = false
                        options.addAspectRatio("\u539f\u59cb", 0.0f, 0.0f, false)
                        options.addAspectRatio("1:1", 1.0f, 1.0f, false)
                        options.addAspectRatio("5:7", 5.0f, 7.0f, false)
                        options.addAspectRatio("3:4", 3.0f, 4.0f, true)
                        options.addAspectRatio("4:3", 4.0f, 3.0f, false)
                    }
                    // Unless the original size is kept, the limit is 100 * 1024 = 102400 bytes.
                    // Width and height caps are set only when both are positive, so a single
                    // positive value is ignored.
                    if (!activity.keepOriginalSize) {
                        options.maxFileSize = 100 * 1024L
                        val maxWidth = activity.maxWidth
                        if (maxWidth > 0) {
                            val maxHeight = activity.maxHeight
                            if (maxHeight > 0) {
                                options.maxWidth = maxWidth
                                options.maxHeight = maxHeight
                            }
                        }
                    }
                    // The BOTH provider shows a dialog to choose between camera and gallery. Any
                    // other provider goes straight to ImagePickerActivity.
                    if (options.provider == PickSource.BOTH) {
                        val pickerCallback = Delegate(options, 3)
                        val view: View = LayoutInflater.from(activity).inflate(ImagePickerR.layout.dialog_choose_app, null)
                        val dialog = androidx.appcompat.app.AlertDialog.Builder(activity)
                            .setTitle(ImagePickerR.string.title_choose_image_provider)
                            .setView(view).setOnCancelListener(CancelListener(pickerCallback, 0))
                            .setNegativeButton(
                                ImagePickerR.string.action_cancel,
                                ChapterDialogClickListener(pickerCallback, 2)
                            ).setOnDismissListener(DismissListener()).show()
                        val title = dialog.findViewById<TextView>(R.id.alertTitle)
                        if (title != null) {
                            // Android's constants apply here: textAlignment 4 is center, gravity 1
                            // is horizontal center, and a width of -1 is MATCH_PARENT, so the
                            // title is centered across the dialog.
                            title.textAlignment = 4
                            title.gravity = 1
                            val layoutParams = title.layoutParams
                            if (layoutParams != null) {
                                layoutParams.width = -1
                            }
                            title.layoutParams = layoutParams
                        }
                        // -2, -1 and -3 are AlertDialog's negative, positive and neutral button
                        // ids. The first of their parents that is a LinearLayout is taken as the
                        // button bar.
                        val negativeButton: Button? = dialog.getButton(-2)
                        val positiveButton: Button? = dialog.getButton(-1)
                        val neutralButton: Button? = dialog.getButton(-3)
                        val parent: ViewParent? = negativeButton?.parent
                        var buttonBar: LinearLayout? = parent as? LinearLayout
                        if (buttonBar == null) {
                            val positiveParent: ViewParent? = positiveButton?.parent
                            buttonBar = positiveParent as? LinearLayout
                            if (buttonBar == null) {
                                val neutralParent: ViewParent? = neutralButton?.parent
                                buttonBar = neutralParent as? LinearLayout
                            }
                        }
                        if (buttonBar != null) {
                            buttonBar.gravity = 1
                        }
                        // Each button gets width 0 and weight 1, so the buttons share the bar
                        // equally. Gravity 17 centers each one.
                        val iterator = s.D0(arrayOf(positiveButton, neutralButton, negativeButton)).iterator()
                        while (iterator.hasNext()) {
                            val buttonView: View = iterator.next() as Button
                            val layoutParams = buttonView.layoutParams
                            val params = layoutParams as? LinearLayout.LayoutParams
                            if (params != null) {
                                params.width = 0
                                params.weight = 1.0f
                                params.gravity = 17
                                buttonView.layoutParams = params
                            }
                        }
                        // Both rows in the chooser share pickerCallback and the dialog. The last
                        // argument, 0 or 1, tells PickClickListener which row was tapped.
                        view.findViewById<View>(ImagePickerR.id.lytCameraPick)
                            .setOnClickListener(PickClickListener(pickerCallback, dialog, 0))
                        view.findViewById<View>(ImagePickerR.id.lytGalleryPick)
                            .setOnClickListener(PickClickListener(pickerCallback, dialog, 1))
                    } else {
                        val intent = Intent(activity, ImagePickerActivity::class.java)
                        intent.putExtras(options.buildExtras())
                        // The picker's result comes back to the activity's onActivityResult with
                        // request code 2404.
                        activity.startActivityForResult(intent, 2404)
                    }
                } else {
                    // The file that was expected from the download does not exist, so a toast is
                    // shown and no picker opens.
                    ToastUtil.show(activity, "\u4e0b\u8f7d\u5931\u8d25", 0)
                }
            }
            26 -> {
                val binding = b as DialogQuickEditBinding
                val dialog: Fragment = c as CommonEditDialog
                // The edit text is focused before the keyboard is requested, since showSoftInput
                // targets that view. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                binding.editText.requestFocus()
                val systemService = dialog.requireContext().getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(binding.editText, 1)
            }
            27 -> {
                val popup = b as TipPopup
                val container: View = c as FrameLayout
                val offset: Float
                // The tip starts 100 px beyond its own height, off the side it appears from. With
                // a container 200 px tall, TOP starts at -300 and any other position at 300.
                if (popup.options.position == TipPosition.TOP) {
                    offset = -container.height.toFloat() - 100.0f
                } else {
                    offset = container.height + 100.0f
                }
                // The start offset and zero alpha are set before the animator starts, so no frame
                // shows the tip in its final place first.
                container.translationY = offset
                container.alpha = 0.0f
                val set = AnimatorSet()
                // The slide to 0 and the fade to 1 run together for 300 ms. The decelerating
                // interpolator slows them as they finish.
                set.playTogether(
                    ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, offset, 0.0f),
                    ObjectAnimator.ofFloat(container, View.ALPHA, 0.0f, 1.0f)
                )
                set.duration = 300L
                set.interpolator = DecelerateInterpolator()
                set.start()
            }
            // Codes 28 and the else branch both pass a Violation to FragmentStrictMode: this one
            // with a Policy, the other with a String.
            28 -> FragmentStrictMode.b(b as FragmentStrictMode.Policy, c as Violation)
            else -> FragmentStrictMode.a(b as String, c as Violation)
        }
    }
}
