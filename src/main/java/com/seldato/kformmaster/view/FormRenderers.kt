/*
 * Builds the ViewRenderers that turn form elements into rows of a recycler list. Each renderer
 * inflates its layout, finds the title and value views through the ViewFinder, and hands them to
 * the element, either directly, through FormElementBinder, or through bindStyledRow from
 * StyleRows. It then wires the listeners that write user input back into the element. Renderers
 * run again every time a recycled row is bound. So the switch, slider and segmented renderers
 * first clear the listener left by the previous binding, set the view's state, and only then
 * attach a fresh listener. showDivider is shared by the switch and button rows, and bindColorRow
 * only wires clicks on views its caller supplies.
 */
package com.seldato.kformmaster.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import app.form.listeners.FormElementBinder
import app.form.listeners.ColorFormRenderer
import app.form.listeners.ColorPickerClickListener
import app.ui.item.RadiusImageItem
import android.app.Activity
import android.content.ContextWrapper
import kotlin.jvm.internal.Ref
import android.widget.ImageView
import app.ui.item.BaseItemView
import app.ui.item.CounterItem
import app.ui.item.IconItem
import app.ui.click.ClickDispatcher
import app.ui.item.ListPickerItem
import formitem.LabelItem
import app.ui.item.SwitchElement
import com.mivavan.app.ui.ali.ClickHandler
import app.ui.item.SeekBarHolderItem
import app.ui.item.SeekBarItem
import android.widget.SeekBar
import app.form.listeners.SegmentedCheckListener
import com.seldato.kformmaster.widget.SegmentedGroup
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.github.vivchar.rendererrecyclerviewadapter.ViewFinder
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer
import com.seldato.kformmaster.R
import com.seldato.kformmaster.widget.ClearableEditText

/**
 * The form library's renderers of switch and list-picker rows, which every form registers (the
 * binders of the given sources, in MultiplexListener and MultiRoleDispatcher, can't be built).
 */
object FormRenderers {
    fun switchRenderer() = ViewRenderer(R.layout.form_element_switch, SwitchElement::class.java) { element: SwitchElement, finder: ViewFinder, _: List<Any> ->
        val root = finder.getRootView<View>()
        val switchView = finder.find<SwitchCompat>(R.id.formElementValue)
        // The title goes to FormElementBinder only if it is an AppCompatTextView, and the root is
        // passed a second time as a LinearLayout only if it is one; otherwise null goes in that
        // place.
        FormElementBinder.bindFormElement(element, null, finder.find(R.id.formElementTitle) as? AppCompatTextView, null,
            root, root as? LinearLayout, switchView)
        // Cleared before updateView, so a checked state set while the element refreshes its view
        // is not stored through a listener left from an earlier bind of this recycled row.
        switchView.setOnCheckedChangeListener(null)
        element.updateView()
        // white thumb; light-gray track when off, the element's track colour (red if none) when on
        switchView.thumbTintList = ColorStateList.valueOf(element.thumbTint ?: Color.WHITE)
        // The unchecked state set is listed first. The list takes the first entry that matches, so
        // a checked switch skips it and gets trackColor.
        switchView.trackTintList = ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
            intArrayOf(0xFFCCCCCC.toInt(), element.trackColor ?: Color.RED))
        // the switch stores checkedValue or uncheckedValue, which runs the element's listeners
        switchView.setOnCheckedChangeListener { _, checked -> element.setValue(if (checked) element.checkedValue else element.uncheckedValue) }
        root.setOnClickListener(ClickHandler(25, element, switchView))
        // Without bgColor, the layout's own background stays.
        element.bgColor?.let { root.setBackgroundColor(it) }
        showDivider(root, element)
    }

    /**
     * A slider row from progress (the lowest value) up to progress + maxValue: title and current
     * value over the bar; each move by the user stores the value, which runs the listeners.
     */
    fun sliderRenderer() = ViewRenderer(R.layout.form_element_slider, SeekBarItem::class.java) { element: SeekBarItem, finder: ViewFinder, _: List<Any> ->
        val bar = finder.find<SeekBar>(R.id.formElementValue)
        val valueView = finder.find<AppCompatTextView>(R.id.formElementProgress)
        bindStyledRow(element, finder.getRootView(), finder.find(R.id.formElementTitle), bar)
        element.setInputView(bar)
        // Cleared before the range and progress change below, so those programmatic changes reach
        // no listener from an earlier bind; only the listener attached at the end sees later
        // moves.
        bar.setOnSeekBarChangeListener(null)
        val low = element.progress
        // The max is set before the min because the bar keeps its min at or below its max.
        // Example: a recycled bar whose max is 100 gets a new row with progress 150 and max 50;
        // max becomes 200 first, then min 150. In the reverse order, the min would be held to 100.
        bar.max = low + (element.max ?: 100)
        bar.min = low
        // A stored Int value wins; null or a value of any other type falls back to
        // clampedProgress().
        val current = (element.getValue() as? Int) ?: element.clampedProgress()
        bar.progress = current
        // Set here by hand, because the listener that keeps this text in step is attached only
        // further down.
        valueView.text = current.toString()
        (element.contentColor ?: element.textColor)?.let { valueView.setTextColor(it) }
        // startValue tints the filled part of the bar and endValue tints the thumb; either one
        // left null keeps the current tint.
        element.startValue?.let { bar.progressTintList = ColorStateList.valueOf(it) }
        element.endValue?.let { bar.thumbTintList = ColorStateList.valueOf(it) }
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every change updates the label, but only moves flagged fromUser store a value,
                // so binding never writes to the element.
                valueView.text = progress.toString()
                if (fromUser) element.value = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /** A segmented choice with its title on the same line; checking a segment stores its option. */
    fun segmentedRenderer() = ViewRenderer(R.layout.form_element_segmented_inline_title, SeekBarHolderItem::class.java) { element: SeekBarHolderItem, finder: ViewFinder, _: List<Any> ->
        val group = finder.find<SegmentedGroup>(R.id.formElementValue)
        bindStyledRow(element, finder.getRootView(), finder.find(R.id.formElementTitle), group)
        // Cleared before rebuildOptions, so checks made while the segments are rebuilt don't store
        // an option through an old listener.
        group.setOnCheckedChangeListener(null)
        element.rebuildOptions()
        group.setTintColor(element.tintColor)
        element.unCheckedTintColor?.let { group.setUnCheckedTintColor(it) }
        element.checkedTextColor?.let { group.setCheckedTextColor(it) }
        (element.unCheckedTextColor ?: element.titleColor ?: element.textColor)?.let { group.setUnCheckedTextColor(it) }
        // Attached last, after the segments and their colours exist.
        group.setOnCheckedChangeListener(SegmentedCheckListener(group, element, null, 0))
    }

    /** A line under the row in separatorColor, when it asks for one (as StyleRows' rows). */
    private fun showDivider(root: View, element: BaseItemView) {
        val line = element.separatorColor
        if (root is QMUILinearLayout)
            // Both insets are 0. The line is 1 high and in separatorColor only when showDivider is
            // set and a colour is given; otherwise the height is 0 and nothing is drawn. Roots
            // that are not QMUILinearLayout get no line.
            root.onlyShowBottomDivider(0, 0, if (element.showDivider && line != null) 1 else 0, line ?: 0)
    }

    fun listPickerRenderer() = ViewRenderer(R.layout.form_element, ListPickerItem::class.java) { element: ListPickerItem, finder: ViewFinder, _: List<Any> ->
        val root = finder.getRootView<View>()
        val valueView = finder.find<ClearableEditText>(R.id.formElementValue)
        FormElementBinder.bindFormElement(element, null, finder.find(R.id.formElementTitle) as? AppCompatTextView, null,
            root, root as? LinearLayout, valueView)
        // no keyboard: a tap on the row or the field opens the option sheet
        valueView.setRawInputType(0)
        valueView.isFocusable = false
        // The clear button stays hidden, so the field can't be emptied in place.
        valueView.setDisplayClear(false)
        element.updateView()
        element.showSheet()
    }

    /**
     * A button row: title, summary (or the value once set), and its icon; a tap runs the action.
     * The row shows while the element is visible (the style editor's section headers).
     */
    fun <T : BaseItemView> buttonRenderer(type: Class<T>) = ViewRenderer(R.layout.form_element_button, type) { element: T, finder: ViewFinder, _: List<Any> ->
        val root = finder.getRootView<View>()
        val titleView = finder.find<AppCompatTextView>(R.id.formElementTitle)
        val summaryView = finder.find<AppCompatTextView>(R.id.formElementValue)
        element.container = root
        element.titleView = titleView
        element.widget = summaryView
        element.bgColor?.let { root.setBackgroundColor(it) }
        titleView.text = element.title
        (element.titleColor ?: element.textColor)?.let { titleView.setTextColor(it) }
        // Example: with stringValue empty and a summary set, the summary shows. Once a value is
        // stored, the value replaces it. With both empty, the line below hides.
        summaryView.text = element.stringValue.ifEmpty { element.summary }
        summaryView.visibility = if (summaryView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        element.contentColor?.let { summaryView.setTextColor(it) }
        val icon = (element as? IconItem)?.icon
        finder.find<ImageView>(R.id.formElementIcon).setImageDrawable(icon)
        // The callback runs only when the element is both an IconItem with a non-null icon and a
        // CounterItem with a callback, and it receives that icon.
        icon?.let { (element as? CounterItem)?.callback?.invoke(it) }
        // An icon row always runs its action: the settings rows set isClickable by their place in
        // the section (the storage row, first of two, sets it false and still opens its page).
        root.isClickable = element.isClickable || element is IconItem
        // IconItem rows dispatch through ClickDispatcher. A non-clickable row gets no listener. A
        // clickable one gets an empty listener: it takes the touch and shows its pressed state,
        // but runs nothing. Setting a non-null listener also makes a view clickable, which is why
        // the null case leaves isClickable as set above.
        root.setOnClickListener(if (element is IconItem) ClickDispatcher(element, 25) else if (!element.isClickable) null else View.OnClickListener { })
        showDivider(root, element)
        // Visibility is applied last, once every view of the row is filled.
        element.setVisible(element.isVisible)
    }

    /**
     * The colour row's clicks (the colour-row binder of MultiplexListener, moved here): the row and
     * its swatch open [binder]'s colour picker for [element].
     */
    fun bindColorRow(binder: ColorFormRenderer, element: RadiusImageItem, root: View, value: View) {
        /* ---------------- click handling ---------------- */
        val activity = Ref.ObjectRef<Any?>()

        // unwrap ContextWrapper layers until an Activity (or a plain Context) is reached
        var ctx: Any? = root.context
        // Stops at the first Activity. If the chain ends at a context that is not a
        // ContextWrapper, or a null base context, that value is stored instead, so the
        // holder is not always an Activity.
        while (ctx is ContextWrapper && ctx !is Activity) {
            ctx = ctx.baseContext
        }
        // Both click listeners below share this one holder; their last argument, 0 or 1,
        // tells the row click from the swatch click.
        activity.element = ctx

        root.setOnClickListener(ColorPickerClickListener(binder, activity, element, 0))

        value.setOnClickListener(ColorPickerClickListener(binder, activity, element, 1))
    }

    /** A section caption row. */
    fun labelRenderer() = ViewRenderer(R.layout.form_element_label, LabelItem::class.java) { element: LabelItem, finder: ViewFinder, _: List<Any> ->
        val titleView = finder.getRootView<AppCompatTextView>()
        // The root itself is the text view, so it serves as both container and title.
        element.container = titleView
        element.titleView = titleView
        titleView.text = element.title
        // Gravity comes from the element on every bind, so recycled labels don't keep the previous
        // row's alignment.
        titleView.gravity = element.getGravity()
        (element.titleColor ?: element.textColor)?.let { titleView.setTextColor(it) }
    }
}
