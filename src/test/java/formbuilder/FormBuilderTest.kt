/*
 * Drives form rows in a RecyclerView that fills a themed AppCompatActivity, built through the
 * helpers on c and FormBuilder. layout() must follow every change of items. It measures and lays
 * out the list at a fixed 1080 by 1920 and idles the looper, because view holders only exist after
 * a layout pass. Every listener call is recorded in changes as a value and element pair.
 */
package formbuilder

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.item.BaseItemView
import app.ui.item.SwitchElement
import com.bumptech.glide.c
import com.mivavan.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FormBuilderTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme_Light) }
    /**
     * The explicit layout params give the list a size, and setContentView attaches it to the
     * activity's window.
     */
    private val list = RecyclerView(activity).also { activity.setContentView(FrameLayout(activity).apply { addView(it, ViewGroup.LayoutParams(1080, 1920)) }) }
    private val changes = mutableListOf<Pair<Any?, BaseItemView>>()

    private fun layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only rows that have been laid out have a view holder. The !! makes an absent row fail the
     * test.
     */
    private fun row(index: Int): View = list.findViewHolderForAdapterPosition(index)!!.itemView

    @Test
    fun switchRowStoresItsValueAndTellsItsListener() {
        lateinit var switch: SwitchElement
        c.z(list) { form ->
            switch = c.s0(form, 4) {
                it.setTitle("音量键翻页")
                it.setValue("No")
                it.checkedValue = "Yes"
                it.uncheckedValue = "No"
                // Besides recording the change, the listener passes the key and whether the value
                // is "Yes" to d0. The test later expects O to return true for the same key.
                it.listeners.add { value, element -> changes += value to element; c.d0(activity, "volumeKeyPage", value == "Yes") }
            }
        }
        layout()
        val switchView = row(0).findViewById<SwitchCompat>(R.id.formElementValue)
        assertEquals("音量键翻页", row(0).findViewById<TextView>(R.id.formElementTitle).text)
        assertTrue(!switchView.isChecked)

        // A click on the row itself, not on the switch, is expected to move the value to
        // checkedValue and notify the listener exactly once.
        row(0).performClick()
        assertEquals("Yes", switch.getValue())
        assertEquals(listOf<Pair<Any?, BaseItemView>>("Yes" to switch), changes)
        assertTrue(c.O(activity, "volumeKeyPage", false))

        // reset goes back to the unchecked value, and the switch follows
        switch.reset()
        assertEquals("No", switch.getValue())
        assertTrue(!switchView.isChecked)
    }

    @Test
    fun listPickerReturnsThePickedOption() {
        val picker = c.x(FormBuilder(list).also { form -> form.setItems() }, 2) {
            it.setTitle("屏幕方向")
            it.options = listOf("默认", "竖向", "横向")
            it.setValue("默认")
            it.listeners.add { value, element -> changes += value to element }
        }
        (list.adapter as com.seldato.kformmaster.helper.FormViewAdapter).setItems(listOf(picker))
        layout()
        assertEquals("默认", row(0).findViewById<TextView>(R.id.formElementValue).text.toString())

        row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        val option = texts(sheet.window!!.decorView).first { it.text.toString() == "横向" }
        // The option's TextView may not be the clickable view, so the search climbs its parents to
        // the first view with a click listener.
        generateSequence(option as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("横向", picker.getValue())
        assertEquals(listOf<Pair<Any?, BaseItemView>>("横向" to picker), changes)
        assertEquals("横向", row(0).findViewById<TextView>(R.id.formElementValue).text.toString())
        assertTrue(!sheet.isShowing)
    }

    /**
     * Collects every TextView in the tree depth-first, including ones that are not shown.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
