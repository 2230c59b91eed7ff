/*
 * Passes its five arguments unchanged to a new CoroutineTask and returns it; starting and running
 * the block are left entirely to CoroutineTask.
 */
package launcher

import com.mivavan.app.help.coroutine.CoroutineTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

/** Starts a [CoroutineTask]. */
object CoroutineLauncher {
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart,
        executeContext: CoroutineContext,
        block: suspend CoroutineScope.() -> Any?,
    ): CoroutineTask = CoroutineTask(scope, context, start, executeContext, block)
}
