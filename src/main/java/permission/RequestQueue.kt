/*
 * Runs waiting requests one at a time on the main thread, and each Request.start ends by calling
 * next.
 */
package permission

import android.os.Handler
import android.os.Looper
import java.util.Stack

/** The waiting permission requests; [current] is the one running, started by [requestRunnable]. */
object RequestQueue {
    @JvmField
    var requests: Stack<Request>? = null

    @JvmField
    var current: Request? = null

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val requestRunnable = Runnable { current?.start() }

    /** Starts the next waiting request once the current one is done. */
    fun next() {
        val waiting = requests
        // pop takes the most recently pushed request, and a null or empty stack clears current.
        current = if (waiting.isNullOrEmpty()) null else waiting.pop()
        if (current != null) handler.post(requestRunnable)
    }
}
