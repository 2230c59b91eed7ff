/*
 * Seeds the download registry's history with one finished entry, starts DownloadListActivity and
 * checks that the entry is listed with its file name and the status text 下载完成.
 */
package com.mivavan.app.ui.browser

import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.download.library.DownloadHistory
import com.download.library.DownloadRegistry
import com.mivavan.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadListActivityTest {

    @Test
    fun finishedDownloadFromTheHistoryIsListedAsDone() {
        // The history is cleared first, so the entry added here is the only one the activity can
        // load.
        DownloadRegistry.get(RuntimeEnvironment.getApplication()).histories.apply { clear() }.add(DownloadHistory().apply {
            url = "https://example.org/a.txt"
            fileName = "a.txt"
            // The test expects status 1005 to be shown as 下载完成 in the row below.
            status = 1005
            fileSize = 2048
            timestamp = 1_700_000_000_000
        })
        val activity = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.binding.rvDownloadlist
        // Measuring with zero, that is unspecified, specs and then laying out is enough for the
        // first row to exist as a child.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals(1, activity.downloadItems.size)
        val row = list.getChildAt(0)
        assertEquals("a.txt", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("下载完成", row.findViewById<TextView>(R.id.tv_status).text.toString())
    }
}
