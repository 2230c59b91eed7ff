/*
 * Decides whether to keep the screen on from the activity's timeout. A negative value keeps it on
 * indefinitely, and a value not above the system timeout releases it. A larger value keeps the
 * screen on for that long, then releases it.
 */
package com.mivavan.app.ui.book.read

import android.provider.Settings
import kotlinx.coroutines.delay

// 屏幕超时监控协程：按系统息屏时间决定是否保持屏幕常亮
class ScreenTimeoutWatcherCoroutine(
    private val activity: ReadBookActivity
) {
    suspend operator fun invoke() {
        val screenTimeOut = activity.screenOffTimeout
        if (screenTimeOut < 0) {
            activity.setKeepScreenOn(true)
        } else {
            val sysScreenOffTime = kotlin.runCatching {
                Settings.System.getInt(
                    activity.contentResolver,
                    Settings.System.SCREEN_OFF_TIMEOUT
                )
            }.getOrDefault(0)
            if (screenTimeOut - sysScreenOffTime <= 0) {
                activity.setKeepScreenOn(false)
            } else {
                activity.setKeepScreenOn(true)
                delay(activity.screenOffTimeout)
                activity.setKeepScreenOn(false)
            }
        }
    }
}
