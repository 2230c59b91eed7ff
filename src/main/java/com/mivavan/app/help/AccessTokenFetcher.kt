/*
 * Exchanges a WeChat authorization code for an access token with a GET request sent through
 * LoginHelper's shared OkHttpClient, and parses the reply with LoginHelper's shared Gson. Any HTTP
 * 2xx status returns the parsed WxAccessToken; any other status returns null data, the HTTP code
 * and a message.
 */
package com.mivavan.app.help

import com.mivavan.app.help.config.AppConfig
import okhttp3.HttpUrl
import okhttp3.Request

class AccessTokenFetcher(val code: String) {
    /**
     * 用 code 换 access_token（挂起函数，需要在协程中调用）
     * @return RemoteResult
     */
    suspend fun execute(): RemoteResult {
        val url = HttpUrl.Builder()
            .scheme("https")
            .host("api.weixin.qq.com")
            .addPathSegments("sns/oauth2/access_token")
            .addQueryParameter("appid", AppConfig.WX_APP_ID)
            .addQueryParameter("secret", AppConfig.WX_APP_SECRET)
            .addQueryParameter("code", code)
            .addQueryParameter("grant_type", "authorization_code")
            .build()

        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        // execute() blocks the calling thread even though this function is suspend, so
        // LoginHelper.login runs it on Dispatchers.IO. The use block closes the response on both
        // return paths. Network IOExceptions are not caught here.
        LoginHelper.httpClient.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (response.isSuccessful) {
                // 解析结果放入 data 返回，body 为空时 data 为 null
                val token = LoginHelper.gson.fromJson(body, WxAccessToken::class.java)
                // errCode holds the HTTP status here too, so a 200 response counts as success. A
                // body without openid still parses, and LoginHelper then rejects it.
                return RemoteResult(data = token, errCode = response.code, errorMessage = null)
            } else {
                // 返回带错误码的结果
                val httpCode = response.code
                val message = "微信接口调用失败(${response.code})"
                return RemoteResult(data = null, errCode = httpCode, errorMessage = message)
            }
        }
    }
}
