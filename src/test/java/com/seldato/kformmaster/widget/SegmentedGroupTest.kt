/*
 * Fills a SegmentedGroup with two RadioButtonCenter segments inflated from the template layout,
 * each given a generated id. It then calls b() and registers a listener. Clicking the second
 * segment is expected to report only that segment's id to the listener and to leave the same id in
 * x.
 */
package com.seldato.kformmaster.widget

import android.view.LayoutInflater
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.seldato.kformmaster.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SegmentedGroupTest {
    @Test
    fun checkingASegmentRecordsItAndTellsTheCallersListener() {
        val context = RuntimeEnvironment.getApplication()
        val group = SegmentedGroup(context)
        val segments = List(2) {
            (LayoutInflater.from(context).inflate(R.layout.template_radiobutton_center, null) as RadioButtonCenter)
                .also { s -> s.id = View.generateViewId(); group.addView(s) }
        }
        group.b()
        val told = mutableListOf<Int>()
        group.setOnCheckedChangeListener { _, id -> told += id }

        segments[1].performClick()

        assertEquals(listOf(segments[1].id), told)
        assertEquals(segments[1].id, group.x)
    }
}
