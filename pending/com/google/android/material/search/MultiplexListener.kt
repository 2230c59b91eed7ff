/*
 * Routes callbacks from many unrelated library and app interfaces through one class. The
 * constructor fixes a target object and an integer kind, and each override casts target to the
 * type its branch needs, then either forwards to a helper or does the work inline. Methods with a
 * single implementation ignore kind. The others switch on it, and their else branch takes every
 * value not listed. The largest path is bindFormElement: it looks up title, main layout, error and
 * value views by id, runs the shared ElementBinding step, styles the value view and installs
 * listeners that report back to the target. Only the two constructor fields are kept, so a kind
 * that does not match its target fails with a ClassCastException only when the callback fires.
 */
package com.google.android.material.search

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.lifecycle.lifecycleScope

import buttonicons.IconLocation

import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.BookReader
import com.mivavan.app.ui.ali.EditorActionHandler
import com.mivavan.app.ui.ali.ViewClickAction
import com.mivavan.app.ui.baidu.BaiduLoginFragment
import com.mivavan.app.ui.book.read.ApplyPageAnim
import com.mivavan.app.ui.book.read.config.ReadSettingDialog
import com.mivavan.app.ui.book.read.config.SwitchCheckedListener
import com.mivavan.app.ui.book.tts.ListenActivity
import com.mivavan.app.ui.widget.dialog.TextDialog
import com.seldato.kformmaster.R
import com.seldato.kformmaster.widget.ClearableEditText
import com.seldato.kformmaster.widget.IconButton
import com.seldato.kformmaster.widget.SegmentedGroup

import constants.Defaults



import formbinders.ColorPickerBinder
import formbinders.EditFocusListener
import formbinders.ElementBinding
import formbinders.ElementRowClick
import formbinders.FormBinder
import formbinders.SeekBarListener
import formbinders.SegmentCheckedListener

import formelements.ButtonElement
import formelements.ColorElement
import formelements.DropdownElement
import formelements.LabelElement
import formelements.SegmentedElement
import formelements.SegmentedMultiElement
import formelements.SliderElement
import app.ui.item.SwitchElement
import formelements.TextElement

import formevents.ElementClickHandler
import formevents.FormEvents

import java.io.File
import java.io.OutputStream

import kotlin.math.min

import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

import org.apache.commons.compress.compressors.lz77support.AbstractLZ77CompressorInputStream
import org.apache.commons.compress.compressors.lz77support.LZ77Compressor
import org.apache.commons.compress.compressors.snappy.FramedSnappyCompressorInputStream
import org.apache.commons.compress.compressors.snappy.SnappyCompressorOutputStream
import org.apache.commons.compress.utils.ByteUtils
import org.apache.poi.hssf.record.CellValueRecordInterface
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.hwpf.util.LittleEndianCP950Reader
import org.apache.poi.openxml4j.opc.PackagePartName
import org.apache.poi.openxml4j.opc.ZipPackage
import org.apache.poi.poifs.crypt.ChunkedCipherOutputStream
import org.apache.poi.poifs.filesystem.POIFSWriterEvent
import org.apache.poi.poifs.filesystem.POIFSWriterListener
import org.apache.poi.xssf.streaming.DeferredSXSSFSheet
import org.apache.poi.xssf.streaming.DeferredSXSSFWorkbook
import org.apache.poi.xssf.streaming.SXSSFSheet
import org.apache.poi.xssf.streaming.SXSSFWorkbook

import rendering.FormModel
import rendering.ModelBinder
import rendering.ViewFinder

import supplying.ValueSupplier

import viewholders.FinderHolder

/**
 * One listener object serving many callback interfaces; [kind] selects which behaviour
 * applies, and [target] is the object the callback works on.
 */
class MultiplexListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    Toolbar.OnMenuItemClickListener,
    ActivityResultCallback<Any?>,
    QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    ModelBinder,
    EventListener.Factory,
    ByteUtils.ByteSupplier,
    LZ77Compressor.Callback,
    ValueSupplier,
    POIFSWriterListener,
    SXSSFWorkbook.ISheetInjector
{
    // Ignores kind and passes each block from the LZ77 compressor, with the target cast to
    // SnappyCompressorOutputStream, to that class's static helper.
    override fun accept(block: LZ77Compressor.Block) {
        SnappyCompressorOutputStream.a(target as SnappyCompressorOutputStream, block)
    }

    // Turns any corner size into one relative to the target rectangle. Relative sizes are returned
    // unchanged, so applying this twice gives the same result.
    override fun apply(cornerSize: CornerSize): CornerSize {
        val boundingBox = target as RectF
        // Example: for a 100 by 40 box and an absolute corner of 10, the shorter side is 40, so
        // the result is RelativeCornerSize(0.25). If either side is zero, the float division gives
        // an infinite or NaN fraction.
        return if (cornerSize is RelativeCornerSize) cornerSize
        else RelativeCornerSize(cornerSize.getCornerSize(boundingBox) / min(boundingBox.width(), boundingBox.height()))
    }

    // Ignores kind; each new Call gets the EventListener that Util.a builds from the target
    // listener and that call.
    override fun create(call: Call): EventListener {
        return Util.a(target as EventListener, call)
    }

    // Every branch hard-casts model, viewFinder and target to the types its kind expects. The
    // holder's layout must contain the formElement ids that branch looks up, or the cast or lookup
    // fails.
    override fun bindFormElement(
        model: FormModel,
        viewFinder: ViewFinder,
        payloads: MutableList<*>
    ) {
        // Kinds 11 to 17 each bind one element type. Every other value falls to the final branch,
        // which expects a SwitchElement.
        when (kind) {
            11 -> {
                val binder = target as FormBinder

                val element = model as ButtonElement
                val finder = viewFinder as FinderHolder

                // Views
                val view = finder.rootView as View
                // The main layout uses a safe cast, so a layout without it passes null to the
                // common binder. The value view is hard-cast and must be present.
                val mainLayout = finder.find(R.id.formElementMainLayout) as? LinearLayout
                val iconButton = finder.find(R.id.formElementValue) as IconButton

                // Call common binder
                ElementBinding.bindBasic(element, null, view, mainLayout, iconButton, 12)

                // Set button text
                iconButton.setText(element.displayValue())

                // Set text color
                val textColor = element.valueTextColor ?: -16777216
                // When the element has no valueTextColor, the fixed color int above is used.
                iconButton.setTextColor(textColor)

                // Set click listener
                iconButton.setOnClickListener(ViewClickAction(24, element, binder))

                // Set icon location
                val modelName = element.textModel.toString()
                // IconLocation.valueOf throws IllegalArgumentException unless textModel's string
                // exactly matches one of the enum constant names.
                iconButton.setIconLocation(IconLocation.valueOf(modelName))

                // Clear and set icon
                iconButton.setIcon(null)
                // The padding comes from element.iconSize after the icon has just been cleared to
                // null; b() runs last on the configured button.
                iconButton.setIconPadding(element.iconSize)
                iconButton.b()
            }
            12 -> {
                // The target here is a ColorPickerBinder rather than FormEvents, because this
                // branch writes into the binder's element map at the end.
                val binder = target as ColorPickerBinder

                val element = model as ColorElement
                val finder = viewFinder as FinderHolder

                val title : AppCompatTextView? =
                    finder.find(R.id.formElementTitle) as? AppCompatTextView

                val mainLy: LinearLayout? =
                    finder.find(R.id.formElementMainLayout) as? LinearLayout

                val root : View = finder.rootView as View

                // overrideColor wins over defaultColor. If both are null, 0 is passed, which as an
                // ARGB int is Color.TRANSPARENT.
                val format = element.overrideColor ?: element.defaultColor
                val value  = finder.find(R.id.formElementValue) as QMUIRadiusImageView
                value.setBackgroundColor(format ?: 0)

                ElementBinding.bindCommon(element, null, title, null, root, mainLy, value)

                // The layout is attached only after bindCommon has run on it; mainLy may be null
                // if the layout lacks that id.
                element.attachLayout(mainLy)

                // Registers the element under its tag, so a later element with the same tag
                // replaces this entry.
                binder.elements[element.tag] = element
            }
            13 -> {
                val formEvents = target as FormEvents

                val element = model as LabelElement
                val finder = viewFinder as FinderHolder

                // Title view
                val titleView = finder.find(R.id.formElementTitle) as? AppCompatTextView
                // The margins shrink only when a title view exists and the title is null or empty.
                // A non-empty title keeps the layout's own margins.
                if (titleView != null && (element.title == null || element.title!!.isEmpty())) {
                    // Without a title, shrink top/bottom margins to 1dp
                    val lp = titleView.layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        // One dp converted to pixels and truncated. Example: density 2.75 gives 2
                        // px, and density 1.0 gives 1 px.
                        val newMargin = (1 * titleView.resources.displayMetrics.density).toInt()
                        lp.topMargin = newMargin
                        // The bottom margin copies the top. The params are reassigned to the view
                        // so the new margins take effect on the next layout.
                        lp.bottomMargin = lp.topMargin
                        titleView.layoutParams = lp
                    }
                }
                val root = finder.rootView as View
                // Unlike the button branch, the title view is passed to bindBasic here, and no
                // main layout or value view is passed.
                ElementBinding.bindBasic(element, titleView, root, null, null, 42)

                // Click listener
                root.setOnClickListener(ElementClickHandler(element, formEvents))
            }
            // Binds a single-choice segmented control. The multi-choice branch below repeats these
            // steps with a different element type and different listener flags.
            14 -> {
                val formEvents = target as FormEvents

                val element = model as SegmentedElement
                val finder = viewFinder as FinderHolder

                // Title
                val titleView = finder.find(R.id.formElementTitle) as? AppCompatTextView

                // Main layout
                val mainLayout = finder.find(R.id.formElementMainLayout) as? LinearLayout

                // Error text
                val errorText = finder.find(R.id.formElementError) as? AppCompatTextView

                val rootView   = finder.rootView as View
                val segmented  = finder.find(R.id.formElementValue) as SegmentedGroup
                ElementBinding.bindCommon(element, null, titleView, errorText, rootView, mainLayout, segmented)

                //  Button configuration
                segmented.a(
                    element.segmentMode,
                    element.segmentMargin,
                    element.segmentTint,
                    element.segmentTextColor
                )

                //  Holdup logic: release when there is no value or the value does not match the options
                if (element.currentValue() != null) {
                    // Holdup is only ever cleared in this branch, never set true. If a value
                    // exists but options is null, holdup is left as the view already had it.
                    val options = element.options
                    if (options != null && !kotlin.collections.x.B0(element.currentValue(), options)) {
                        segmented.setHoldup(false)
                    }
                } else {
                    segmented.setHoldup(false)
                }

                // Selection listener
                segmented.setOnCheckedChangeListener(SegmentCheckedListener(segmented, element, formEvents, 0))

                //  Update view state
                element.refreshView()

                // Whole-cell click listener
                rootView.setOnClickListener(ElementClickHandler(element, 27))
            }
            // Same sequence as kind 14, but for SegmentedMultiElement, with listener flag 1 and
            // click code 28.
            15 -> {
                val formEvents = target as FormEvents

                val element = model as SegmentedMultiElement
                val finder = viewFinder as FinderHolder

                // Title
                val titleView = finder.find(R.id.formElementTitle) as? AppCompatTextView

                // Main layout
                val mainLayout = finder.find(R.id.formElementMainLayout) as? LinearLayout

                // Error text
                val errorText = finder.find(R.id.formElementError) as? AppCompatTextView

                val rootView   = finder.rootView as View
                val segmented  = finder.find(R.id.formElementValue) as SegmentedGroup
                ElementBinding.bindCommon(element, null, titleView, errorText, rootView, mainLayout, segmented)

                //  Button configuration
                segmented.a(
                    element.segmentMode,
                    element.segmentMargin,
                    element.segmentTint,
                    element.segmentTextColor
                )

                //  Holdup logic: release when there is no value or the value does not match the options
                if (element.currentValue() != null) {
                    val options = element.options
                    if (options != null && !kotlin.collections.x.B0(element.currentValue(), options)) {
                        segmented.setHoldup(false)
                    }
                } else {
                    segmented.setHoldup(false)
                }

                // Selection listener
                segmented.setOnCheckedChangeListener(SegmentCheckedListener(segmented, element, formEvents, 1))

                //  Update view state
                element.refreshView()

                // Whole-cell click listener
                rootView.setOnClickListener(ElementClickHandler(element, 28))
            }
            16 -> {
                // The target here is a FormBinder; its formBuilder is shared by the focus,
                // text-change and editor-action listeners below.
                val binder = target as FormBinder
                val element = model as TextElement
                val finder = viewFinder as FinderHolder

                // --- View lookups ---
                val titleView = finder.find(R.id.formElementTitle) as? AppCompatTextView
                val mainLayout = finder.find(R.id.formElementMainLayout) as? LinearLayout
                val errorText = finder.find(R.id.formElementError) as? AppCompatTextView

                val rootView = finder.rootView as View
                val outlinedEdit = finder.find(R.id.formElementValue) as ClearableEditText
                ElementBinding.bindCommon(element, null, titleView, errorText, rootView, mainLayout, outlinedEdit)

                val builder = binder.formBuilder

                // The displayed value is set before the hint is blanked and the field is limited
                // to one line.
                outlinedEdit.setText(element.displayValue())
                outlinedEdit.setHint("")
                outlinedEdit.setMaxLines(1)

                // Tapping anywhere on the row goes through the brv helper, which receives the
                // element, code 9, the edit view and the row.
                rootView.setOnClickListener(com.drake.brv.a_2(element, 9, outlinedEdit, rootView))

                // Title tint follows the focus state of the edit view
                val editView = element.editView
                // The title tint and focus listener are set only when editView and its context
                // exist. The text and editor listeners below are still attached whenever editView
                // is an AppCompatEditText.
                if (editView != null) {
                    val context = editView.context
                    if (context != null) {
                        // FocusedTitle vs. TextTitle tint mapping
                        val focusTint = ContextCompat.getColor(
                            context,
                            R.color.colorFormMasterElementFocusedTitle
                        )
                        // The default tint is valueTextColor if set. Otherwise it is the title's
                        // color for the empty state set, using the TextTitle resource as that
                        // lookup's fallback. If there is no title view at all, it is white.
                        val defTint = element.valueTextColor
                            ?: (element.titleView?.textColors?.getColorForState(
                                intArrayOf(),
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorFormMasterElementTextTitle
                                )
                            )
                                ?: Color.WHITE)

                        // ColorStateList picks the first matching state set, so the focused entry
                        // must come before the empty catch-all, or focus would never change the
                        // color.
                        val stateList = ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
                            intArrayOf(focusTint, defTint)
                        )
                        element.titleView?.setTextColor(stateList)

                        element.editView?.setOnFocusChangeListener(EditFocusListener(element, context, builder))
                    }
                }

                // Text change
                (element.editView as? AppCompatEditText)?.addTextChangedListener(i(element, builder))

                // Keyboard action
                (element.editView as? AppCompatEditText)?.setOnEditorActionListener(EditorActionHandler(element, builder))

                // Refreshes state after all listeners are attached, so any callback they trigger
                // sees a bound element.
                ElementBinding.refreshState(element)

                // A click on the edit view itself uses ElementClickHandler code 29, separate from
                // the row click set earlier.
                outlinedEdit.setOnClickListener(ElementClickHandler(element, 29))
            }
            17 -> {
                val formEvents = target as FormEvents

                val element = model as SliderElement
                val finder = viewFinder as FinderHolder

                // Title
                val titleView = finder.find(R.id.formElementTitle) as? AppCompatTextView

                // Main layout
                val mainLayout = finder.find(R.id.formElementMainLayout) as? LinearLayout

                // Error text
                val errorText = finder.find(R.id.formElementError) as? AppCompatTextView

                val rootView     = finder.rootView as View
                val seekBar      = finder.find(R.id.formElementValue) as AppCompatSeekBar
                ElementBinding.bindCommon(element, null, titleView, errorText, rootView, mainLayout, seekBar)

                // The drawable is mutated before tinting, so the tint does not spread to other
                // seek bars that share the same drawable state.
                val progress = seekBar.progressDrawable.mutate()
                val layered = progress as LayerDrawable

                // Assumes the progress drawable is a LayerDrawable with a ScaleDrawable under
                // android.R.id.progress. A different drawable, or a missing layer, makes these
                // casts throw.
                val progressLayer = layered.findDrawableByLayerId(android.R.id.progress) as ScaleDrawable

                element.progressColor?.let {
                    progressLayer.setTint(it)
                }

                // The first matching row wins. A disabled thumb takes progressColor, while pressed
                // and default thumbs take thumbColor, each falling back to the same fixed int.
                val thumbStates = arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf()
                )
                val seekbarThumbColorValue = intArrayOf(
                    element.progressColor ?: -65536,
                    element.thumbColor ?: -65536,
                    element.thumbColor ?: -65536
                )

                seekBar.thumbTintList = ColorStateList(thumbStates, seekbarThumbColorValue)

                // SeekBar progress assignment
                val progressTextView = finder.find(R.id.formElementProgress) as AppCompatTextView
                progressTextView.setTextColor(element.valueTextColor ?: Color.GRAY)
                // If no value is set yet, it is seeded from initialValue, so the Int cast below
                // always sees the seeded or existing value.
                element.currentValue() ?: element.updateValue(element.initialValue())
                seekBar.progress = element.currentValue() as Int
                val max = element.maxValue
                // A non-positive maxValue falls back to 100. Example: 0 gives 100, and 50 stays
                // 50.
                seekBar.max = if (max <= 0) 100 else max

                progressTextView.setText("${element.currentValue()}")

                seekBar.setOnSeekBarChangeListener(SeekBarListener(formEvents, element, seekBar, progressTextView))

                // Whole-cell click listener
                rootView.setOnClickListener(ElementRowClick(element, 0))
            }
            else -> {
                // Reached for every kind outside 11 to 17, so any such kind must come with a
                // SwitchElement model and a FormEvents target.
                val formEvents = target as FormEvents

                val element = model as SwitchElement
                val finder = viewFinder as FinderHolder

                // Title
                val titleView = finder.find(R.id.formElementTitle) as? AppCompatTextView

                // Main layout
                val mainLayout = finder.find(R.id.formElementMainLayout) as? LinearLayout

                // Error text
                val errorText = finder.find(R.id.formElementError) as? AppCompatTextView

                val rootView = finder.rootView as View
                val switchView = finder.find(R.id.formElementValue) as SwitchCompat
                ElementBinding.bindCommon(element, null, titleView, errorText, rootView, mainLayout, switchView)

                // Checked only when both values are non-null and equal. Example: checkedValue "on"
                // with currentValue "on" gives true, and a null on either side gives false.
                switchView.isChecked =
                    element.checkedValue != null && element.currentValue() != null && element.checkedValue == element.currentValue()

                /* thumb always white */

                switchView.setThumbTintList(ColorStateList.valueOf(-0x1))

                /* track – two states */

                val trackStates = arrayOf(
                    intArrayOf(-android.R.attr.state_checked),   /* unchecked */
                    intArrayOf(android.R.attr.state_checked)    /*  checked  */
                )

                val uncheckedTrack = -0x333334      /* light-gray */

                val checkedTrack = element.trackColor ?: -0x10000   /* red if null */

                val trackColors = intArrayOf(uncheckedTrack, checkedTrack)

                // The track shows uncheckedTrack when the state lacks state_checked and
                // checkedTrack otherwise; no other state changes the track.
                val trackList = ColorStateList(trackStates, trackColors)

                switchView.setTrackTintList(trackList)

                // The layout is attached after styling, as in the color branch; mainLayout may be
                // null.
                element.attachLayout(mainLayout)

                // A row tap goes to ViewClickAction code 25 together with the switch view. The
                // button branch uses code 24 with the binder.
                rootView.setOnClickListener(ViewClickAction(25, element, switchView))

                // The checked listener reports changes to FormEvents. The click listener set after
                // it handles taps on the switch itself.
                switchView.setOnCheckedChangeListener(SwitchCheckedListener(element, formEvents))

                switchView.setOnClickListener(ElementRowClick(element, 1))
            }
        }
    }

    // Kinds 23, 24 and 25 forward the target to library helpers. Any other kind treats the target
    // as a File and supplies its absolute path string.
    override fun get(): Any? {
        return when (kind) {
            23 -> HSSFSheet.c(target as CellValueRecordInterface)
            24 -> LittleEndianCP950Reader.a(target as LittleEndianCP950Reader)
            25 -> ZipPackage.a(target as PackagePartName)
            else -> (target as File).absolutePath
        }
    }

    // Kind 20 reads one byte straight from the LZ77 input stream. Every other kind uses the framed
    // Snappy stream helper.
    override fun getAsByte(): Int {
        return when (kind) {
            20 -> (target as AbstractLZ77CompressorInputStream).readOneByte()
            else -> FramedSnappyCompressorInputStream.a(target as FramedSnappyCompressorInputStream)
        }
    }

    // Kind 3 forwards the raw result to the login fragment. Every other kind treats the target as
    // ListenActivity.
    override fun onActivityResult(o: Any?) {
        when (kind) {
            3 -> {
                BaiduLoginFragment.onLoginResult(target as BaiduLoginFragment, o as ActivityResult)
            }
            else -> {
                val activity = target as ListenActivity
                val activityResult = o as ActivityResult
                // Results other than RESULT_OK, or results with no data intent, are ignored.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    if (intent != null) {
                        // A missing "index" extra falls back to Defaults.INDEX.
                        val index = intent.getIntExtra("index", Defaults.INDEX)
                        // The chapter index is stored before loadContent runs, and the activity
                        // and index are passed in the callback helper.
                        BookReader.chapterIndex = index
                        BookReader.loadContent(true, androidx.compose.foundation.text.selection.i(index, activity))
                    }
                }
            }
        }
    }

    // Kind 6 applies a page-animation choice from the settings dialog. Every other kind applies a
    // dropdown pick.
    override fun onClick(sheet: QMUIBottomSheet, view: View, index: Int, choice: String) {
        when (kind) {
            6 -> {
                val dialog = target as ReadSettingDialog
                sheet.dismiss()
                // The sheet position is stored directly as the animation value, so the sheet items
                // must be listed in the same order as pageAnim values.
                ReadBookConfig.pageAnim = index
                val activity = dialog.getReadBookActivity()
                // The animation coroutine is launched only if the dialog still has a reading
                // activity. The content reload below runs either way.
                if (activity != null) {
                    activity.lifecycleScope.launch(block = ApplyPageAnim(activity, null))
                }
                BookReader.loadContent(false, null)
            }
            else -> {
                val dropdown = target as DropdownElement
                // Null options give a null selection, which is still formatted and written as the
                // value. An index past the list's end throws IndexOutOfBoundsException.
                val selectedOption = dropdown.options?.get(index)
                val selectedText = "Selected Option: " + dropdown.formatter(selectedOption)
                println(selectedText)
                // The picked callback runs before the value is updated, and the sheet is dismissed
                // last.
                dropdown.onOptionPicked()
                dropdown.updateValue(selectedOption)
                sheet.dismiss()
            }
        }
    }

    // Both branches return true, so every menu click is reported as handled.
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            2 -> {
                val fragment = target as BaseFragment
                fragment.onCompatOptionsItemSelected(item)
                return true
            }
            else -> {
                val fragment = target as TextDialog
                // Only menu_close dismisses the dialog; other items are consumed without any
                // action.
                if (item.getItemId() == com.mivavan.app.R.id.menu_close) {
                    fragment.dismissAllowingStateLoss()
                }
                return true
            }
        }
    }

    // Kind 0 makes the search bar focusable in touch mode only while touch exploration is on.
    // Every other kind adjusts a text field.
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        when (kind) {
            0 -> {
                val view = target as SearchBar
                view.setFocusableInTouchMode(enabled)
            }
            else -> {
                val textField = target as com.google.android.material.textfield.h
                // Does nothing if the text field has no edit text attached.
                val editText = textField.h ?: return
                // Only non-editable fields (TYPE_NULL) are changed. Example: exploration turned on
                // hides view d from accessibility, and turned off restores it.
                if (editText.inputType == InputType.TYPE_NULL) {
                    ViewCompat.setImportantForAccessibility(
                        textField.d,
                        if (enabled) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
                        else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
                    )
                }
            }
        }
    }

    // Ignores kind and forwards each POIFS writer event, with the target cipher stream, to that
    // class's static helper.
    override fun processPOIFSWriterEvent(event: POIFSWriterEvent) {
        ChunkedCipherOutputStream.a(target as ChunkedCipherOutputStream, event)
    }

    // Kind 28 writes a deferred sheet through DeferredSXSSFWorkbook. Every other kind writes a
    // plain SXSSFSheet through SXSSFWorkbook.
    override fun writeSheetData(stream: OutputStream) {
        when (kind) {
            28 -> DeferredSXSSFWorkbook.d(target as DeferredSXSSFSheet, stream)
            else -> SXSSFWorkbook.c(target as SXSSFSheet, stream)
        }
    }
}
