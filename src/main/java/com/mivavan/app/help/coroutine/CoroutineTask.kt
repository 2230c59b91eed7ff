/*
 * Wraps one coroutine so callers can run a block in the background and attach result, error and
 * cleanup handlers by chaining. The constructor launches the job at once in the given scope, and
 * the block runs under withContext on its own context. Each handler runs on the context it was
 * registered with or, if none, on executeContext. Handlers are plain fields read only when the
 * coroutine reaches them, so one registered after that point is never called, and registering
 * again replaces the earlier handler.
 */
package com.mivavan.app.help.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A task started in [scope]: [block] runs on [context], then the callbacks registered with
 * onSuccess, onError and onFinally run on [executeContext] (or the context given with them).
 * Callbacks are registered right after creation, before the dispatched start runs.
 */
class CoroutineTask(
    val scope: CoroutineScope,
    context: CoroutineContext = Dispatchers.IO,
    val startOption: CoroutineStart = CoroutineStart.DEFAULT,
    val executeContext: CoroutineContext = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Any?,
) {
    companion object {
        /**
         * MainScope pairs a SupervisorJob with the main dispatcher, so one failing task doesn't
         * cancel the other tasks started through async.
         */
        val defaultScope: CoroutineScope = MainScope()

        fun async(
            scope: CoroutineScope = defaultScope,
            context: CoroutineContext = Dispatchers.IO,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            executeContext: CoroutineContext = Dispatchers.Main,
            block: suspend CoroutineScope.() -> Any?,
        ): CoroutineTask = CoroutineTask(scope, context, start, executeContext, block)
    }

    /**
     * A null context means the handler runs on executeContext.
     */
    private class Callback<T>(val context: CoroutineContext?, val block: T)

    private var success: Callback<suspend CoroutineScope.(Any?) -> Unit>? = null
    private var error: Callback<suspend CoroutineScope.(Throwable) -> Unit>? = null
    private var finally: Callback<suspend CoroutineScope.() -> Unit>? = null

    private val job: Job = scope.launch(executeContext, startOption) {
        try {
            val value = withContext(context) { block() }
            // This call sits inside the try, so an exception thrown by the success handler reaches
            // the error handler too.
            success?.let { withContext(it.context ?: executeContext) { it.block(this, value) } }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error?.let { withContext(it.context ?: executeContext) { it.block(this, e) } }
        } finally {
            finally?.let { withContext(it.context ?: executeContext) { it.block(this) } }
        }
    }

    val isActive: Boolean get() = job.isActive

    val isCancelled: Boolean get() = job.isCancelled

    fun onSuccess(context: CoroutineContext? = null, block: suspend CoroutineScope.(Any?) -> Unit): CoroutineTask =
        apply { success = Callback(context, block) }

    fun onError(context: CoroutineContext? = null, block: suspend CoroutineScope.(Throwable) -> Unit): CoroutineTask =
        apply { error = Callback(context, block) }

    fun onFinally(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): CoroutineTask =
        apply { finally = Callback(context, block) }

    fun cancel(cause: CancellationException? = null) = job.cancel(cause)
}
