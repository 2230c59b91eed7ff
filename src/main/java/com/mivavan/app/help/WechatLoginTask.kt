/*
 * Calls LoginHelper.login with the application context and turns any Exception into a failed
 * result, so a result is still posted.
 */
package com.mivavan.app.help

import android.content.Context

/**
 * 一次微信登录任务：执行登录，出错时生成失败结果，并通过 EventBus 发布登录结果。
 */
class WechatLoginTask(
    private val context: Context,
    private val code: String
) {
    suspend fun execute() {
        val result = try {
            LoginHelper.login(context.applicationContext, code)
        } catch (e: Exception) {
            LoginResult(
                false,
                e.message ?: "微信登录失败",
                -1,
                null
            )
        }
        LoginHelper.postLoginResult(result)
    }
}
