/*
 * Base service for LifecycleService that tracks live instances and cannot be bound. onCreate adds
 * a weak reference to ActivityTracker.serviceRefs, and onDestroy removes it. Both steps hold the
 * ActivityTracker lock so the list is never changed concurrently. Each start command calls
 * handleStart before the framework's handling, and removing the task stops the service.
 */
package com.mivavan.app.base

import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.mivavan.app.help.ActivityTracker
import com.mivavan.app.help.coroutine.CoroutineTask
import com.mivavan.app.service.BaseReadAloudService
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import launcher.CoroutineLauncher

abstract class BaseService: LifecycleService() {

    companion object{

        /**
         * 在生命周期内执行
         */
        fun BaseReadAloudService.launchInLifecycleScope(
            executeContext: CoroutineContext = Dispatchers.Main,
            block: suspend CoroutineScope.() -> Unit
        ): CoroutineTask {
            // Passes lifecycleScope, Dispatchers.IO, CoroutineStart.DEFAULT and executeContext
            // (Main by default) to CoroutineLauncher and returns its task. The work is therefore
            // bound to this service's lifecycle.
            return CoroutineLauncher.launch(
                lifecycleScope,
                Dispatchers.IO,
                CoroutineStart.DEFAULT,
                executeContext,
                block
            )
        }

    }

    final override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        // Returning null means clients cannot bind to this service.
        return null
    }

    init {
        this::class.simpleName
    }

    override fun onCreate() {
        super.onCreate()
        synchronized(ActivityTracker) {
            ActivityTracker.serviceRefs.add(WeakReference(this))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs before super, on every start request, including repeated starts.
        handleStart()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 处理启动服务时的逻辑
     */
    open fun handleStart() {

    }

    override fun onDestroy() {
        super.onDestroy()
        synchronized(ActivityTracker) {
            val iterator = ActivityTracker.serviceRefs.iterator()
            while (iterator.hasNext()) {
                val ref = iterator.next()
                // The check uses identity, and the loop breaks after the first match, so it
                // removes at most the one entry for this instance.
                if (ref.get() === this) {
                    iterator.remove()
                    if (ActivityTracker.serviceRefs.isEmpty()) {
                        ActivityTracker.activityRefs.size
                    }
                    break
                }
            }
        }
    }

    final override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // The service stops itself when the user removes the app's task.
        stopSelf()
    }
}
