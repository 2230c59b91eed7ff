/*
 * Opens the system settings page the way the app does, hosting SystemSettingFragment in
 * CommonActivity through its fragment_class extra, and checks its rows and where two of them lead.
 * open lays the list out at a fixed size so the rows exist, and texts collects every TextView's
 * text under a view so a row can be found by its label. One test follows the About row to a new
 * CommonActivity, and the other follows the storage row to a child fragment.
 */
package com.mivavan.app.ui.bookshelf

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivavan.app.R
import com.mivavan.app.ui.main.CommonActivity
import com.mivavan.app.ui.system.storage.StorageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SystemSettingFragmentTest {

    /**
     * Only TextViews add text; any other ViewGroup recurses into its children, and any other view
     * adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the settings page as the app does (in a CommonActivity) and lays out its rows. */
    private fun open(): Pair<CommonActivity, RecyclerView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonActivity::class.java)
            .putExtra("fragment_class", SystemSettingFragment::class.java.name)
        val activity = Robolectric.buildActivity(CommonActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.formRecyclerView)
        // Without this measure and layout at 1080 by 4000, the RecyclerView would have no child
        // rows and every search below would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return activity to list
    }

    @Test
    fun showsItsRowsAndAboutOpensTheAboutPage() {
        val (activity, list) = open()

        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("外观", "关于", "存储管理", "存储空间", "清理缓存", "其他", "版本号", "内测版本更新")))

        // the About row opens the about page in another CommonActivity
        val aboutRow = (0 until list.childCount).map { list.getChildAt(it) }.first { "关于" in texts(it) }
        aboutRow.performClick()
        // Robolectric records the started Intent on the shadow instead of launching it, and its
        // fragment_class extra names the page the new CommonActivity would host.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.mivavan.app.ui.system.about.AboutFragment", started.getStringExtra("fragment_class"))
    }

    @Test
    fun theStorageRowOpensTheStoragePage() {
        val (activity, list) = open()

        (0 until list.childCount).map { list.getChildAt(it) }.first { "存储空间" in texts(it) }.performClick()
        // The storage page is added by a fragment transaction, so the looper must run before the
        // fragment can be found.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val settings = activity.supportFragmentManager.fragments.first { it is SystemSettingFragment }
        // The page is added to the settings fragment's child manager under the tag
        // StorageFragment, not to the activity's manager.
        assertTrue(settings.childFragmentManager.findFragmentByTag("StorageFragment") is StorageFragment)
    }
}
