/*
 * Binds styled form rows. bindStyledRow hands the element its views and paints the title, the
 * background colour, the rounded group ends, the bottom divider and the visibility. The renderers
 * here and in FormRenderers call it before wiring anything of their own. StyleRows adds three
 * renderers: a segmented choice, a text button and an image picker. Each is rebuilt on every bind
 * of a recycled row. Values reach the element only from user actions: a checked segment stores its
 * option, a tap on the button hands on its value, and the image row launches the gallery picker
 * through the element's launcher.
 */
package com.seldato.kformmaster.view

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.item.BaseItemView
import app.ui.item.ImageItem
import app.ui.item.ItemClickListener
import app.ui.item.SeekBarItem
import app.ui.item.SegmentedBuilder
import app.ui.item.TextItem
import com.mivavan.app.ui.ali.ClickHandler
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.github.vivchar.rendererrecyclerviewadapter.ViewFinder
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.seldato.kformmaster.R
import com.seldato.kformmaster.widget.SegmentedGroup
import com.mivavan.app.utils.ViewUtils
import android.content.res.ColorStateList

/**
 * Binds the parts every row shares: the element keeps its views; the title and its colour; the row
 * background in bgColor, with rounded corners at the ends of a group and a bottom line in
 * separatorColor when showDivider is set; visibility.
 */
fun bindStyledRow(element: BaseItemView, root: View, title: TextView?, widget: View?) {
    element.container = root
    // A title that isn't an AppCompatTextView is stored as null, though its text, visibility and
    // colour are still set below.
    element.titleView = title as? AppCompatTextView
    element.widget = widget
    title?.text = element.title
    // A null or empty title hides the title view entirely.
    title?.visibility = if (element.title.isNullOrEmpty()) View.GONE else View.VISIBLE
    (element.titleColor ?: element.textColor)?.let { title?.setTextColor(it) }
    // Without bgColor the row keeps its layout's background, and no divider is drawn either,
    // because the divider is layered onto this background.
    element.bgColor?.let { color ->
        val r = QMUIDisplayHelper.dpToPx(10).toFloat()
        // Corner radii come in x/y pairs, clockwise from the top-left. Example: a group's first
        // row (roundedTop only) gets 10 dp top corners and square bottom ones; a row with both
        // flags is rounded on all four corners.
        val top = if (element.roundedTop) r else 0f
        val bottom = if (element.roundedBottom) r else 0f
        val bg = GradientDrawable().apply {
            setColor(color)
            cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
        }
        val line = element.separatorColor
        root.background = if (element.showDivider && line != null) {
            // Layer 1 is the divider: a ColorDrawable pinned to the bottom, stretched across the
            // row and 1 px high, drawn over the filled shape.
            LayerDrawable(arrayOf<Drawable>(bg, ColorDrawable(line))).apply {
                setLayerGravity(1, Gravity.BOTTOM or Gravity.FILL_HORIZONTAL)
                setLayerHeight(1, 1)
            }
        } else bg
    }
    // Only the root's enabled state is set; the widget's own enabled state is left as it is.
    root.isEnabled = element.isEnabled
    element.setVisible(element.isVisible)
}

object StyleRows {
    /** Segments for the options; checking one stores that option, which runs the listeners. */
    fun <T : SegmentedBuilder> segmentedRenderer(type: Class<T>) = ViewRenderer(R.layout.form_element_segmented_row, type) { element: T, finder: ViewFinder, _: List<Any> ->
        val group = finder.find<SegmentedGroup>(R.id.formElementValue)
        bindStyledRow(element, finder.getRootView(), finder.find(R.id.formElementTitle), group)
        // Cleared before rebuildOptions, so checks made while the segments are rebuilt store
        // nothing.
        group.setOnCheckedChangeListener(null)
        element.rebuildOptions()
        // Each colour is set only when the element gives one.
        element.tintColor?.let { group.setTintColor(it) }
        element.unCheckedTintColor?.let { group.setUnCheckedTintColor(it) }
        (element.unCheckedTextColor ?: element.textColor)?.let { group.setUnCheckedTextColor(it) }
        group.setOnCheckedChangeListener { g, checkedId ->
            val index = (0 until g.childCount).indexOfFirst { g.getChildAt(it).id == checkedId }
            val option = element.options?.getOrNull(index)
            // The checked id is mapped back to a child index. An id no child has, such as -1 when
            // the check is cleared, gives -1 and is skipped. Example: with options A, B and C,
            // checking the second child stores B, unless B is already the value, which would
            // otherwise run the listeners again for no change.
            if (index >= 0 && (g.getChildAt(index) as RadioButton).isChecked && option != element.getValue()) {
                element.value = option
            }
        }
    }

    /** A centred text button showing the value; a tap hands the value to the listeners. */
    fun textButtonRenderer() = ViewRenderer(R.layout.form_element_text_button, TextItem::class.java) { element: TextItem, finder: ViewFinder, _: List<Any> ->
        val root = finder.getRootView<View>()
        val textView = finder.find<TextView>(R.id.formElementValue)
        // No title view is passed: the text view shows the value, while bindStyledRow still sets
        // the element's views, the background and the visibility.
        bindStyledRow(element, root, null, textView)
        // Gravity and colour are set on every bind, so a recycled view doesn't keep the previous
        // row's look.
        textView.gravity = element.getGravity()
        textView.setTextColor(element.textColor)
        element.updateView()
        root.setOnClickListener(ClickHandler(24, element, root))
    }

    /** Title and the chosen image; a tap opens the gallery picker through the element's launcher. */
    fun imageRenderer() = ViewRenderer(R.layout.form_element_image, ImageItem::class.java) { element: ImageItem, finder: ViewFinder, _: List<Any> ->
        val root = finder.getRootView<View>()
        val imageView = finder.find<ImageView>(R.id.formElementValue)
        bindStyledRow(element, root, finder.find(R.id.formElementTitle), imageView)
        element.updateView()
        // set on every bind, so it always opens the picker from the current row
        element.clickAction = {
            // the row sits in a dialog, whose context wraps the activity
            val builder = ImagePicker.Builder(ViewUtils.findActivity(root)!!)
            builder.provider = ImageProvider.GALLERY
            element.launcher?.launch(Intent(root.context, ImagePickerActivity::class.java).putExtras(builder.bundle))
        }
        // Taps on the image and on the rest of the row each get their own ItemClickListener for
        // the same element.
        imageView.setOnClickListener(ItemClickListener(element, 0))
        root.setOnClickListener(ItemClickListener(element, 1))
    }
}
