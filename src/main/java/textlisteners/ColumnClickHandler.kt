/*
 * Handles a tap on one column of the reading page and reports through a shared BooleanRef whether
 * the tap was consumed. The column comes in as the fifth argument, and the other four are only
 * checked for type. A bookmarked text column opens a note popup with ten colour swatches and
 * action buttons, and every listener on it shares one popup reference. A selected text column
 * shows the selection handles at the tap, and an image column starts loading images on the IO
 * dispatcher. The popup is anchored to a small extra view added to the activity's content view and
 * moved by translation to a computed point.
 */
package textlisteners

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.mivavan.app.utils.DisplayUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.mivavan.app.R
import com.mivavan.app.databinding.ReadNoteSelectPopupBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.read.loadBookImages
import com.mivavan.app.ui.book.read.ItemActionClickListener
import com.mivavan.app.ui.book.read.NoteEditDismissListener
import com.mivavan.app.ui.book.read.NoteMenuClickAction
import com.mivavan.app.ui.book.read.NoteShareClickAction
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.ui.book.read.page.ContentTextView
import com.mivavan.app.ui.book.read.page.entities.TextLine
import com.mivavan.app.ui.book.read.page.entities.TextPage
import com.mivavan.app.ui.book.read.page.entities.TextPos
import com.mivavan.app.ui.book.read.page.entities.column.ImageColumn
import com.mivavan.app.ui.book.read.page.entities.column.TextColumn
import com.mivavan.app.utils.ColorPalette
import com.mivavan.app.utils.ViewUtils

import columns.Column

import callbacks.TernaryFunction

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.BooleanRef

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * touchX and touchY place the popup anchor and the selection handles. This class only ever sets
 * handled to true, so the caller supplies its starting value.
 */
class ColumnClickHandler(
    val textView: ContentTextView,
    val touchX: Float,
    val touchY: Float,
    val handled: BooleanRef,
) : TernaryFunction {

    /**
     * Sets handled to true when the tap lands on a bookmarked text column, a selected text column
     * or an image column (when 点击打开图片 is on). An unselected text column without a bookmark
     * leaves it unchanged.
     */
    override fun invoke(
        p: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any {
        // These casts only check types: a mismatch throws before any column is handled, and the
        // values are not used further.
        p as Float
        p1 as TextPos
        p2 as TextPage
        p3 as TextLine
        (p4 as Column).apply {
            val x = touchX
            val y = touchY
            if (this is TextColumn) {
                // Copied to a local so the null check stays valid for the whole popup block.
                val bookmark = this.bookmark
                if (bookmark != null) {
                    (ViewUtils.activityOrContext(textView) as? ReadBookActivity)?.let { activity ->
                        val view =
                            LayoutInflater.from(activity).inflate(
                                R.layout.read_note_select_popup,
                                null,
                                false
                            )
                        val binding = ReadNoteSelectPopupBinding.bind(view)
                        val layoutColors = binding.llColorContainer
                        val buttonControl = binding.llNoteButtonControl
                        binding.root.setBackgroundColor(ReadBookConfig.bgColorInMenu)
                        // This opening text is also handed to the dismiss listener together with
                        // the binding that holds the edited field.
                        val content = bookmark.userInputContent.orEmpty()
                        binding.etNoteContent.setText(content)
                        // dp converted to whole pixels and shared by the note field and the button
                        // strip.
                        val radius = DisplayUtils.dpToPx(5).toInt().toFloat()
                        val d = GradientDrawable()
                        d.cornerRadius = radius
                        d.setColor(ReadBookConfig.bgColorSecondary)
                        binding.etNoteContent.background = d
                        val editBg = GradientDrawable()
                        // Pairs are (x, y) radii for top-left, top-right, bottom-right and
                        // bottom-left, so only the top-left and bottom-right corners are rounded.
                        editBg.cornerRadii = floatArrayOf(
                            radius,
                            radius,
                            0f,
                            0f,
                            radius,
                            radius,
                            0f,
                            0f
                        )
                        editBg.setColor(
                            ColorPalette.withAlphaPercentage(
                                0.5f,
                                ReadBookConfig.highlightColor
                            )
                        )
                        buttonControl.background = editBg
                        // Ten swatches; the index 0 to 9 of each one is what its
                        // ItemActionClickListener receives.
                        val selectedColors = (0..9).map { ContentTextView.noteColor(it) }
                        // Filled in once the popup is shown; the click actions read it later
                        val popupRef = Ref.ObjectRef<QMUIPopup?>()
                        // Clears whatever the inflated layout put in the container, so that only
                        // the generated swatches remain.
                        layoutColors.removeAllViews()
                        selectedColors.forEachIndexed { index, color ->
                            val colorBtn = View(activity)
                            val btnSize = DisplayUtils.dpToPx(20).toInt()
                            colorBtn.layoutParams = LinearLayout.LayoutParams(btnSize, btnSize).apply {
                                marginEnd = DisplayUtils.dpToPx(8).toInt()
                            }
                            val colorDrawable = GradientDrawable().apply {
                                shape = GradientDrawable.OVAL
                                setColor(color)
                            }
                            colorBtn.background = colorDrawable
                            colorBtn.setOnClickListener(
                                ItemActionClickListener(
                                    popupRef,
                                    bookmark,
                                    index
                                )
                            )
                            layoutColors.addView(colorBtn)
                        }
                        // Delete uses the three-argument form; underline, wave and highlight below
                        // pass the bookmark, the activity and the numbers 1, 2 and 3, and copy and
                        // share differ only by 0 and 1.
                        val menuClickAction = NoteMenuClickAction(
                            popupRef,
                            activity,
                            bookmark
                        )
                        binding.tvDelete.onClick(block = menuClickAction)
                        binding.tvCopy.onClick(block = NoteShareClickAction(
                            popupRef,
                            binding,
                            activity,
                            0
                        ))
                        binding.tvShare.onClick(block = NoteShareClickAction(
                            popupRef,
                            binding,
                            activity,
                            1
                        ))
                        binding.tvUnderline.onClick(block = NoteMenuClickAction(
                            popupRef,
                            bookmark,
                            activity,
                            1
                        ))
                        binding.tvWave.onClick(block = NoteMenuClickAction(
                            popupRef,
                            bookmark,
                            activity,
                            2
                        ))
                        binding.tvHighlight.onClick(block = NoteMenuClickAction(
                            popupRef,
                            bookmark,
                            activity,
                            3
                        ))
                        // A 10 by 10 pixel view is added to the content view and moved by
                        // translation to the anchor point, and the popup is shown against it. The
                        // dismiss listener receives both this view and its parent.
                        val dummyView = View(activity)
                        val decorView = activity.findViewById<View>(android.R.id.content) as ViewGroup
                        decorView.addView(dummyView, LinearLayout.LayoutParams(10, 10))
                        // Example, with 1 dp as 3 px: screenHeight 2000 and y 1500 give
                        // clickBottom 500, clickMid 1000 and centerFactor 0.5. maxOffset is
                        // 0.5*120+90 = 150, so taps near the middle get a larger gap than taps
                        // near the edges.
                        val screenHeight = activity.resources.displayMetrics.heightPixels
                        val popupHeight = DisplayUtils.dpToPx(250).toInt()
                        val clickBottom = screenHeight - y
                        val clickMid = screenHeight / 2f
                        val distFromCenter = abs(y - clickMid)
                        val minOffset = DisplayUtils.dpToPx(30).toInt().toFloat()
                        val centerFactor = 1 - (distFromCenter / clickMid)
                        val maxOffset = centerFactor * DisplayUtils.dpToPx(40).toInt().toFloat() + minOffset
                        val targetY: Float
                        val preferredDir: Int
                        // True when the tap is in the lower half. The popup then goes above it if
                        // y leaves room for popupHeight plus the offset; otherwise it falls back
                        // to below. In the example, 1500 >= 750+150, so targetY is 1350 with
                        // direction 0.
                        if (y > clickBottom) {
                            if (y >= popupHeight + maxOffset) {
                                targetY = y - maxOffset
                                preferredDir = 0
                            } else {
                                // Clamped so the anchor is never lower than screenHeight minus
                                // popupHeight.
                                targetY = min(y + maxOffset, (screenHeight - popupHeight).toFloat())
                                preferredDir = 1
                            }
                        } else {
                            // In the upper half the popup goes below the tap when enough height
                            // remains under it; otherwise it goes above, with direction 0.
                            if (clickBottom >= popupHeight + maxOffset) {
                                targetY = y + maxOffset
                                preferredDir = 1
                            } else {
                                // Clamped so the anchor stays at least minOffset from the top.
                                targetY = max(y - maxOffset, minOffset)
                                preferredDir = 0
                            }
                        }
                        dummyView.translationX = x
                        dummyView.translationY = targetY
                        val popupWidth = QMUIDisplayHelper.dp2px(activity, 300)
                        // The width is 300 dp and there is a 20 dp margin from the screen edges.
                        // The listeners created above read popupRef at click time, so they see
                        // this popup only after show returns.
                        popupRef.element = QMUIPopups.popup(activity, popupWidth)
                            .preferredDirection(preferredDir).view(binding.root)
                            .edgeProtection(QMUIDisplayHelper.dp2px(activity, 20))
                            .offsetYIfBottom(QMUIDisplayHelper.dp2px(activity, 5)).shadow(false)
                            .arrow(false).dimAmount(0.2f)
                            .animStyle(3)
                            .onDismiss(
                                NoteEditDismissListener(
                                    binding,
                                    content,
                                    bookmark,
                                    activity,
                                    decorView,
                                    dummyView
                                )
                            )
                            .show(dummyView)
                    }
                    // Set even when the host is not a ReadBookActivity and no popup was built.
                    handled.element = true
                } else if (selected) {
                    // The handles appear at the raw tap point rather than at the column's bounds.
                    textView.handles.showAt(x, y)
                    handled.element = true
                }
            } else if (this is ImageColumn && com.bumptech.glide.c.O(textView.context, "previewImageByClick", true)) {
                // 点击打开图片 off: the tap is left to the page (turn or menu, by where it lands)
                (ViewUtils.activityOrContext(textView) as? ReadBookActivity)?.let { readBookActivity ->
                    val imageKey = src
                    ChapterRepository.curBook?.let { book ->
                        // 图片点击事件处理
                        readBookActivity.lifecycleScope.launch(Dispatchers.IO) { loadBookImages(book, readBookActivity, imageKey) }
                    }
                }
                // Image taps are consumed, whether or not the activity or book is
                // available.
                handled.element = true
            }
        }
        // The return value carries no result; callers read handled instead.
        return Unit
    }
}
