/*
 * Decides whether an update prompt is due and returns a HelpBase status. It returns SKIPPED within
 * 24 hours of the stored lastVersionCheckTime, and ErrorResult when fetching fails or throws. It
 * returns UP_TO_DATE when the local version is equal or newer, and IGNORED when a non-forced
 * remote version matches the stored ignoredVersionCode. Otherwise it returns NewVersionAvailable
 * carrying the fetched info.
 */
package com.mivavan.app.ui.main

import appcontext.AppContextProvider
import com.mivavan.app.help.ErrorResult
import com.mivavan.app.help.HelpBase
import com.mivavan.app.help.NewVersionAvailable
import com.mivavan.app.help.UpdateCheckStatus
import appinfo.AppInfo
import logging.AppLogger
import app.util.AppUpdateChecker
import java.util.concurrent.TimeUnit

/**
 * 检查版本更新并返回 [HelpBase]；距上次检查不足 24 小时则跳过。
 */
internal class UpdateCheckSuspend {
    suspend operator fun invoke(): HelpBase {
        val checkStartTime = System.currentTimeMillis()

        // 限制检查频率：距离上次检测小于24小时则跳过
        val lastCheckTime = com.bumptech.glide.c.Q(AppContextProvider.get(), "lastVersionCheckTime")
        // For example, a last check 10 hours ago gives a gap of 36,000,000 ms, under 86,400,000,
        // so no network call happens.
        if (checkStartTime - lastCheckTime < TimeUnit.HOURS.toMillis(24)) {
            AppLogger.log("AppUpdateChecker: 版本检查跳过，距离上次检查不足24小时", null, 6)
            return UpdateCheckStatus.SKIPPED
        }

        try {
            val versionInfo = AppUpdateChecker.fetchLatestVersion()
                ?: run {
                    AppLogger.log("AppUpdateChecker: 获取版本信息失败", null, 6)
                    return ErrorResult("获取版本信息失败")
                }

            val remoteVersion = versionInfo.version

            // 记录检测时间
            val detectTime = checkStartTime
            // The check time is stored only after a fetch succeeds, so a failed fetch is retried
            // on the next call rather than waiting 24 hours.
            com.bumptech.glide.c.f0(AppContextProvider.get(), "lastVersionCheckTime", detectTime)

            // 比较版本
            val currentVersion = AppInfo.get().versionName
            val compareResult = AppUpdateChecker.compareVersions(currentVersion, remoteVersion)
            // A result of 0 or more means the installed version is not older than the remote one.
            if (compareResult >= 0) {
                AppLogger.log("AppUpdateChecker: 当前版本 $currentVersion 已是最新版本", null, 6)
                return UpdateCheckStatus.UP_TO_DATE
            }

            // 检查是否已被用户忽略（检测时间已在上面记录，所以即使忽略也算检测过了）
            if (!versionInfo.forceUpdate) {
                // 获取已忽略的版本
                val ignoredVersion = com.bumptech.glide.c.I(AppContextProvider.get()).getString("ignoredVersionCode", null) ?: ""
                if (ignoredVersion == remoteVersion) {
                    AppLogger.log("AppUpdateChecker: 版本 $remoteVersion 已被用户忽略", null, 6)
                    return UpdateCheckStatus.IGNORED
                }
            }
            return NewVersionAvailable(versionInfo)
        } catch (e: Exception) {
            AppLogger.log("AppUpdateChecker: 版本检查异常: ${e.message}", e, 4)
            return ErrorResult(e.message ?: "未知错误")
        }
    }
}
