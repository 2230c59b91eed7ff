/*
 * Every helper routes into log with a priority: log prepends the entry under a lock on logs, trims
 * the list and prints to logcat.
 */
package logging

import android.util.Log

/** The app's log: writes to logcat and keeps the latest entries for display. */
object AppLogger {
    private const val TAG = "Mivavan"
    private const val MAX = 100

    /** Newest first: time, message, throwable. */
    val logs = ArrayList<Triple<Long, String, Throwable?>>()

    @JvmStatic
    @JvmOverloads
    fun log(message: String?, throwable: Throwable? = null, priority: Int = Log.INFO) {
        // A null message is logged as empty text.
        val text = message ?: ""
        synchronized(logs) {
            logs.add(0, Triple(System.currentTimeMillis(), text, throwable))
            // The oldest entry sits at the end, so removing it keeps at most MAX entries.
            if (logs.size > MAX) logs.removeAt(logs.size - 1)
        }
        // The stack trace goes into logcat only; the list keeps the Throwable itself.
        Log.println(priority, TAG, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
    }

    @JvmStatic
    @JvmOverloads
    fun put(message: String?, throwable: Throwable? = null) = log(message, throwable, if (throwable == null) Log.INFO else Log.ERROR)

    @JvmStatic
    @JvmOverloads
    fun d(message: String?, throwable: Throwable? = null) = log(message, throwable, Log.DEBUG)

    @JvmStatic
    fun debug(message: String?) = log(message, null, Log.DEBUG)

    @JvmStatic
    @JvmOverloads
    fun e(message: String?, throwable: Throwable? = null) = log(message, throwable, Log.ERROR)

    @JvmStatic
    fun logError(message: String?) = log(message, null, Log.ERROR)

    @JvmStatic
    fun logCritical(message: String?) = log(message, null, Log.WARN)
}
