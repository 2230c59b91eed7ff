/*
 * Runs WeChat login in two steps, both on Dispatchers.IO: AccessTokenFetcher trades the code for a
 * token, then SummitApiUtil logs in to the backend with the token's openid and unionid.
 * AccessTokenFetcher also uses the shared OkHttpClient (8-second connect and read timeouts) and
 * the Gson instance. postLoginResult broadcasts a LoginResult on the wechatLoginResult
 * LiveEventBus key.
 */
package com.mivavan.app.help

import android.content.Context
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.utils.SummitApiUtil
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

object LoginHelper {

    /**
     * 协程作用域，用于管理 Helper 内部的协程。
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(8L, TimeUnit.SECONDS)
        .readTimeout(8L, TimeUnit.SECONDS)
        .build()

    val gson = Gson()

    /**
     * 核心公开方法：发起微信登录
     */
    suspend fun login(context: Context, code: String): LoginResult {
        // Only IOException is caught here. Other exceptions, such as a Gson parse error, reach the
        // caller; WechatLoginTask turns them into a failed result.
        return try {
            // 用 code 换 access_token（IO 线程）
            val remoteTokenResult = withContext(Dispatchers.IO) {
                AccessTokenFetcher(code).execute()
            }
            val token = remoteTokenResult.data
            val openid = token?.openid
            if (openid.isNullOrEmpty()) {
                // A 200 reply with no openid has a null errorMessage, so it returns code 200 with
                // the fallback text.
                return LoginResult(false, remoteTokenResult.errorMessage ?: "无法获取微信用户信息", remoteTokenResult.errCode, null)
            }
            // 用 openid 登录后端（IO 线程）
            val response = withContext(Dispatchers.IO) { SummitApiUtil.wechatLogin(openid, token.unionid) }
            // Success depends only on data being non-null. The message falls back to the success
            // text whenever error is null.
            return LoginResult(response.data != null, response.error?.message ?: "登录成功", response.code, response.data)
        } catch (e: IOException) {
            // -1 marks a failure that has no HTTP status.
            return LoginResult(false, e.message ?: "网络异常，请检查连接", -1, null)
        }
    }

    /**
     * 发送登录结果到 EventBus
     */
    fun postLoginResult(result: LoginResult) {
        // Observers must subscribe with the same key and the LoginResult type to receive this.
        LiveEventBus
            .get<LoginResult>("wechatLoginResult")
            .post(result)
    }
}
