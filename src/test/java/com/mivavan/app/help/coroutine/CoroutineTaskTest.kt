/*
 * Checks CoroutineTask's callbacks. The run helper records which of onSuccess, onError and
 * onFinally fire, and in what order, for a block that returns and for one that throws.
 */
package com.mivavan.app.help.coroutine

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoroutineTaskTest {
    private fun run(block: suspend () -> Any?): List<String> {
        val events = ArrayList<String>()
        // Unconfined starts the block on the calling thread. Idling the main looper afterwards
        // runs anything posted there before the events are read.
        CoroutineTask.async(context = Dispatchers.Unconfined) { block() }
            .onSuccess { events += "success $it" }
            .onError { events += "error ${it.message}" }
            .onFinally { events += "finally" }
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun resultGoesToOnSuccessAndFailureToOnErrorThenFinally() {
        assertEquals(listOf("success 42", "finally"), run { 42 })
        assertEquals(listOf("error boom", "finally"), run { throw IllegalStateException("boom") })
    }
}
