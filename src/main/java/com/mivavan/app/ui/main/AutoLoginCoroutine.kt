/*
 * Runs a quick device login on the IO dispatcher and hands the response to the activity, logging
 * each step.
 */
package com.mivavan.app.ui.main

import com.mivavan.app.utils.SummitApiUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * An exception from the request or from handleLoginResponse is only logged, so a failed auto-login
 * never reaches the caller.
 */
internal suspend fun autoLoginCoroutine(activity: MainActivity) { try { AppLogger.log("MainActivity: performAutoLogin: 开始网络请求"); val response = withContext(Dispatchers.IO) { AppLogger.log("MainActivity: performAutoLogin: 调用 deviceLoginQuick"); SummitApiUtil.deviceLoginQuick(activity.applicationContext) }; AppLogger.log("MainActivity: performAutoLogin: 收到响应 code=" + response.code); activity.handleLoginResponse(response) } catch (e: Exception) { AppLogger.log("MainActivity: 自动登录失败: " + e.message, e) } }
