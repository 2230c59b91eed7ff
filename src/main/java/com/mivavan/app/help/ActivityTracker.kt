/*
 * Keeps weak references to created activities, so live activities can be counted without keeping
 * them in memory. onActivityCreated appends a reference. onActivityDestroyed removes the first
 * reference to that same instance and logs when both activityRefs and serviceRefs are empty. Only
 * these two callbacks do any work. The lists are plain ArrayLists and rely on lifecycle callbacks
 * running on the main thread.
 */
package com.mivavan.app.help

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.AppLogger
import java.lang.ref.WeakReference

/**
 * Activity 生命周期追踪
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    val activityRefs = ArrayList<WeakReference<Activity>>()
    val serviceRefs = ArrayList<WeakReference<Any>>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 判断是冷启动还是恢复状态重建
        val isColdStart = savedInstanceState == null
        val activityClassName = activity.javaClass.simpleName
        // The count is logged as size + 1 because the reference is added after the log call; the
        // first activity logs 1.
        AppLogger.log("[LIFECYCLE] LifecycleHelp.onActivityCreated() - $activityClassName, isColdStart=$isColdStart, 当前 Activity 数量: ${activityRefs.size + 1}")
        activityRefs.add(WeakReference(activity))
    }

    override fun onActivityPaused(activity: Activity) {
    }
    override fun onActivityStarted(activity: Activity) {
    }
    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }


    override fun onActivityDestroyed(activity: Activity) {
        val activityClassName = activity.javaClass.simpleName
        val it = activityRefs.iterator()
        while (it.hasNext()) {
            val value = it.next()
            // References whose activity has already been collected are skipped and left in the
            // list.
            if (value.get() != null && value.get() == activity) {
                // Removing through the list while iterating works only because the loop breaks at
                // once; iterating on would throw ConcurrentModificationException.
                activityRefs.remove(value)
                AppLogger.log("[LIFECYCLE] LifecycleHelp.onActivityDestroyed() - $activityClassName, 剩余 Activity 数量: ${activityRefs.size}")
                // This is reached when the last tracked activity goes and serviceRefs is empty;
                // the only result is the log entry.
                if (serviceRefs.isEmpty() && activityRefs.isEmpty()) {
                    AppLogger.log("[LIFECYCLE] LifecycleHelp - 所有 Activity 和 Service 都已销毁，触发 onAppFinished")
                }
                break
            }
        }
    }
}
