/*
 * Tests small widgets built directly on a light-themed context. It covers LabelsBar reusing its
 * label views, UpdateDialogView's buttons for optional and forced updates, AuthorStarLabel's
 * hidden star row, the toolbox activities' coming-soon messages, and the delete button of a
 * MenuItemAdapter row. texts collects leaf views in depth-first order, so the shown text and the
 * clickable controls can be read in screen order.
 */
package com.mivavan.app.ui.widget

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.mivavan.app.R
import com.mivavan.app.databinding.Item1lineTextAndDelBinding
import com.mivavan.app.ui.main.MenuItemAdapter
import com.mivavan.app.ui.widget.text.AutoCompleteTextView
import com.mivavan.app.help.VersionInfo
import com.mivavan.app.ui.widget.toolbox.BatchRenameActivity
import com.mivavan.app.ui.widget.toolbox.ExtractAuthorsActivity
import com.mivavan.app.ui.widget.toolbox.ExtractTagsActivity
import functions.NoArgAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val context: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Light)

    /**
     * Returns leaf views only: view groups are searched but never returned. Non-text leaves are
     * included too, so callers filter by type.
     */
    private fun texts(view: View): List<View> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOf(view)

    @Test
    fun labelsBarReusesItsLabelViews() {
        val bar = LabelsBar(context)
        bar.setLabels(listOf("玄幻", "完结"))
        // Keeps the second label view so its reuse can be checked.
        val last = bar.getChildAt(1)
        bar.setLabels(arrayOf("都市"))
        assertEquals(1, bar.childCount)
        // With one label left, the bar keeps the view that was last, not the one that was first.
        assertSame(last, bar.getChildAt(0))
        assertEquals("都市", (bar.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun updateDialogOffersIgnoreAndLaterOnlyWhenNotForced() {
        val clicks = mutableListOf<String>()
        val view = UpdateDialogView(context)
        // invoke returns the result of add; only the recorded order matters.
        view.onUpdateClick = object : NoArgAction { override fun invoke(): Any? = clicks.add("update") }
        view.onLaterClick = object : NoArgAction { override fun invoke(): Any? = clicks.add("later") }
        // An optional update with an empty change list; the dialog shows a default line in place
        // of the changes.
        view.setVersionInfo(VersionInfo("1.0.9", "https://example.invalid/app.apk", false, emptyList()))
        val shown = texts(view).filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(listOf("🎉 发现新版本 v1.0.9", "更新内容", "• 新版本已发布，快来体验吧！", "立即更新", "忽略此版本", "稍后再说"), shown)
        // The buttons are clicked in screen order, so the recorded list reads update, then later.
        texts(view).filterIsInstance<TextView>().filter { it.text == "立即更新" || it.text == "稍后再说" }.forEach { it.performClick() }
        assertEquals(listOf("update", "later"), clicks)
        view.setVersionInfo(VersionInfo("2.0", "", true, listOf("修复")))
        // A forced update leaves 立即更新 as the only button.
        assertEquals(listOf("立即更新"), texts(view).filterIsInstance<Button>().map { it.text.toString() })
    }

    @Test
    fun authorLabelShowsStarsOnlyWhenAsked() {
        val label = AuthorStarLabel(context)
        assertEquals(View.GONE, label.starRatingView.visibility)
        label.starRatingView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Measured at its natural size, the star row must be more than five times wider than it is
        // tall.
        assertEquals(label.starRatingView.measuredHeight * 5 < label.starRatingView.measuredWidth, true)
    }

    @Test
    fun toolboxScreensTellTheyAreComing() {
        listOf(
            ExtractTagsActivity::class.java to "提取标签功能正在开发中...",
            ExtractAuthorsActivity::class.java to "提取作者功能正在开发中...",
            BatchRenameActivity::class.java to "批量重命名功能正在开发中..."
        ).forEach { (type, message) ->
            val activity = Robolectric.buildActivity(type).setup().get()
            assertEquals(message, activity.findViewById<TextView>(R.id.tv_message).text.toString())
        }
    }

    @Test
    fun aDropdownRowShowsItsEntryAndItsDeleteButtonRemovesIt() {
        val field = AutoCompleteTextView(context)
        val removed = mutableListOf<String>()
        field.delCallBack = { removed.add(it) }
        val adapter = MenuItemAdapter(field, context, mutableListOf("三体", "球状闪电"))
        // getView(1) builds the row for the second entry, and bind wraps that view without
        // inflating it again.
        val row = Item1lineTextAndDelBinding.bind(adapter.getView(1, null, android.widget.FrameLayout(context)))
        assertEquals("球状闪电", row.textView.text.toString())

        // The delete button passes the entry to the field's delCallBack and also removes it from
        // the adapter's list.
        row.ivDelete.performClick()
        assertEquals(listOf("球状闪电"), removed)
        assertEquals(listOf("三体"), (0 until adapter.count).map { adapter.getItem(it) })
    }
}
