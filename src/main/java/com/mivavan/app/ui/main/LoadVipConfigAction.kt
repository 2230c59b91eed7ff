/*
 * Fetches the user's config from the server on an IO thread and decrypts its blob through the
 * native bridge, using the device UUID and a native salt. On success it passes the still-encrypted
 * blob and a timestamp to com.bumptech.glide.c under the vipConfigCache keys. A non-zero code,
 * null data, failed decryption or any Exception only writes a log line, so the caller sees no
 * error.
 */
package com.mivavan.app.ui.main

import com.mivavan.app.utils.SummitApiUtil
import com.mivavan.app.utils.UserUuidHelper
import experiments.ExperimentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.nativebridge.NativeBridge

class LoadVipConfigAction(
    private val token: String,
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        try {
            val androidId = UserUuidHelper.getUserUuid(activity.applicationContext)
            val response = withContext(Dispatchers.IO) {
                SummitApiUtil.getUserConfig(token, androidId)
            }

            // Only code 0 with non-null data counts as success; anything else logs the response's
            // error message, which may be null.
            if (response.code == 0 && response.data != null) {
                val blob = response.data.blob
                // A Throwable from getSalt does not abort the load; decryption is still attempted
                // with an empty salt.
                val salt = try {
                    NativeBridge.getSalt()
                } catch (e: Throwable) {
                    ""
                }
                AppLogger.log("MainActivity: 开始解密配置, blob length=${blob.length}, androidId=${androidId}")
                val decryptedJson = NativeBridge.decrypt(blob, androidId, salt)
                if (decryptedJson != null) {
                    AppLogger.log("MainActivity: ★★★ 解密成功! 配置长度: ${decryptedJson.length}")
                    // The value passed is the encrypted blob, not decryptedJson, and it is written
                    // only after decryption succeeds.
                    com.bumptech.glide.c.g0(activity, "vipConfigCache", blob)
                    val syncTime = try {
                        // A Throwable here becomes 0, which the check below handles the same as
                        // having no guarded time.
                        ExperimentManager.currentTime()
                    } catch (e: Throwable) {
                        0L
                    }
                    // Fall back to the local clock when no guarded time is available
                    com.bumptech.glide.c.f0(
                        activity,
                        "vipConfigCacheTimestamp",
                        if (syncTime > 0) syncTime else System.currentTimeMillis()
                    )
                } else {
                    AppLogger.log("MainActivity: 解密失败! 签名无效或过期")
                }
            } else {
                AppLogger.log("MainActivity: 获取配置失败: ${response.error?.message}")
            }
        } catch (e: Exception) {
            AppLogger.log("MainActivity: 获取配置异常", e)
        }
    }
}
