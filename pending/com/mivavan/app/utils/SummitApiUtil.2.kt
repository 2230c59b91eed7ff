/*
 * Calls a JSON backend synchronously and turns every outcome into an ApiResponse instead of
 * throwing. Each call serializes a request object with Gson, POSTs it through one shared
 * OkHttpClient to the fixed base URL, and adds a bearer token where one is given. A non-2xx reply
 * is first read as the server's own ApiResponse. If that read fails or has no error, a fallback is
 * built from the status code. I/O failures and other exceptions map to code -1. deviceLoginQuick
 * reads the device id and two database counts on the calling thread, then hands them to
 * deviceLogin.
 */
package com.mivavan.app.utils

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivavan.app.data.appDb
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

/**
 * API 工具类，用于调用微信登录等后端接口
 */
class SummitApiUtil {
    /**
     * Shared by all instances, so every request uses the same Gson and the same OkHttpClient with
     * its connection pool.
     */
    companion object {
        private const val SUMMIT_API_VERSION = "v1"
        /**
         * Every request body uses this content type, including the bodies built directly in the
         * public methods.
         */
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        private val gson = Gson()
        
        private val client: OkHttpClient =
            OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().apply { 
                    // BASIC logs only the request line and the response status, size and timing,
                    // not headers or bodies.
                    level = HttpLoggingInterceptor.Level.BASIC 
                })
                .build()

        /**
         * This can be const only because SUMMIT_API_VERSION is const. Paths are appended without a
         * separator, so each must start with "/".
         */
        private const val baseUrl = "https://api.service.example/api/$SUMMIT_API_VERSION"
    }

    /**
     * 通用路由
     */
    private inline fun <reified T> post(path: String, body: Any?, token: String? = null): ApiResponse<T> {
        // Gson writes a null body as the JSON literal null, so a request body is always sent.
        val requestBody = gson.toJson(body).toRequestBody(JSON_MEDIA_TYPE)
        val requestBuilder = Request.Builder()
            .url("$baseUrl$path")
            .post(requestBody)

        // 如果提供了token，添加到Authorization请求头
        if (token != null) {
            // header() replaces any existing Authorization value rather than adding a second one.
            requestBuilder.header("Authorization", "Bearer $token")
        }

        val request = requestBuilder.build()

        // execute() blocks the calling thread until the reply arrives or the call fails.
        return try {
            // The returns inside this lambda leave post itself because use is inline, and use
            // still closes the response on each of them.
            client.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: ""
                // isSuccessful means a status from 200 to 299. Anything else, including redirects
                // that were not followed, takes the error path.
                if (!response.isSuccessful) {
                    try {
                        // The anonymous TypeToken subclass keeps the full generic type at runtime.
                        // Here reified T makes it concrete, so data is deserialized into T rather
                        // than a map.
                        val errorType = object : TypeToken<ApiResponse<T>>() {}.type
                        val errorResp = gson.fromJson<ApiResponse<T>>(responseBody, errorType)
                        // A server reply is only passed back when it carries an error. An empty
                        // body makes fromJson return null, and a body without error also falls
                        // through to the generic response.
                        if (errorResp != null && errorResp.error != null) {
                            return errorResp
                        }
                    } catch (e: Exception) {
                        // 忽略解析失败，使用默认错误信息
                    }

                    // For example, a 404 with message "Not Found" gives code 404, the error
                    // message "HTTP 404: Not Found", and the raw body as details.
                    return ApiResponse(
                        code = response.code,
                        data = null,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", responseBody)
                    )
                }

                val type = object : TypeToken<ApiResponse<T>>() {}.type
                // On a 2xx with an empty body, fromJson returns null and !! throws. The generic
                // catch below then turns that into code -1.
                return gson.fromJson<ApiResponse<T>>(responseBody, type)!!
            }
        } catch (e: java.io.IOException) {
            // IOException covers connection failures, timeouts and cancelled calls. The stack
            // trace is printed before the error is returned.
            e.printStackTrace()
            return ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "网络连接失败",
                    details = e.message ?: "无法连接到服务器，请检查网络或服务器状态"
                )
            )
        } catch (e: Exception) {
            // Malformed JSON on the success path also ends here, as well as the null-body case
            // above.
            return ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "请求处理失败",
                    details = e.message ?: "未知错误"
                )
            )
        }
    }

    //1. 关联业务账号（外部鉴权后绑定）
    fun bindAuth(token: String, bindRequest: BindAuthRequest): ApiResponse<UserAuth> {
        // The same request, response and error mapping as post, specialized to UserAuth. The token
        // is required here and always sent.
        val requestBody = gson.toJson(bindRequest).toRequestBody(JSON_MEDIA_TYPE)
        val requestBuilder = Request.Builder()
            .url("$baseUrl/auth/bind")
            .post(requestBody)
            .header("Authorization", "Bearer $token")

        val request = requestBuilder.build()

        return try {
            client.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: ""
                if (!response.isSuccessful) {
                    try {
                        val errorType = object : TypeToken<ApiResponse<UserAuth>>() {}.type
                        val errorResp = gson.fromJson<ApiResponse<UserAuth>>(responseBody, errorType)
                        // The error-bearing server body takes priority over the generic HTTP
                        // message, exactly as in post.
                        if(errorResp?.error != null) return errorResp
                    }catch (_:Exception){}
                    return ApiResponse(
                        code = response.code,
                        data = null,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", responseBody)
                    )
                }
                val type = object : TypeToken<ApiResponse<UserAuth>>() {}.type
                // This is the value of the use block and therefore of the whole try expression.
                gson.fromJson<ApiResponse<UserAuth>>(responseBody, type)!!
            }
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "网络连接失败",
                    details = e.message ?: "无法连接到服务器，请检查网络或服务器状态"
                )
            )
        } catch (e: Exception) {
            ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "请求处理失败",
                    details = e.message ?: "未知错误"
                )
            )
        }
    }

    //2. 创建订单（预下单）
    fun createOrder(
        token: String,
        planId: Int,
        paymentMethod: String = "wechat",
        payType: String = "QRCODE",
        clientMeta: Map<String, String>? = null
    ): ApiResponse<Order> {
        // paymentMethod and payType default to "wechat" and "QRCODE" when a caller passes only the
        // token and planId.
        val reqBody = CreateOrderRequest(
            planId = planId,
            paymentMethod = paymentMethod,
            payType = payType,
            clientMeta = clientMeta
        )
        // With Gson's default settings, null fields are omitted, so a null clientMeta is left out
        // of the JSON entirely.
        val requestBody = gson.toJson(reqBody).toRequestBody(JSON_MEDIA_TYPE)
        val requestBuilder = Request.Builder()
            .url("$baseUrl/orders")
            .post(requestBody)
            .header("Authorization", "Bearer $token")

        val request = requestBuilder.build()
        return try {
            client.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: ""
                if (!response.isSuccessful) {
                    try {
                        val errorType = object : TypeToken<ApiResponse<Order>>() {}.type
                        val errorResp = gson.fromJson<ApiResponse<Order>>(responseBody, errorType)
                        if(errorResp?.error != null) return errorResp
                    }catch (_:Exception){}
                    return ApiResponse(
                        code = response.code,
                        data = null,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", responseBody)
                    )
                }
                val type = object : TypeToken<ApiResponse<Order>>() {}.type
                gson.fromJson<ApiResponse<Order>>(responseBody, type)!!
            }
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "网络连接失败",
                    details = e.message ?: "无法连接到服务器，请检查网络或服务器状态"
                )
            )
        } catch (e: Exception) {
            ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "请求处理失败",
                    details = e.message ?: "未知错误"
                )
            )
        }
    }

    //3. 设备登录（获取设备token）
    fun deviceLogin(
        deviceId: String,
        deviceInfo: DeviceInfo? = null
    ): ApiResponse<LoginResponse> {
        val reqBody = DeviceLoginRequest(
            deviceId = deviceId,
            deviceInfo = deviceInfo
        )
        val requestBody = gson.toJson(reqBody).toRequestBody(JSON_MEDIA_TYPE)
        // No Authorization header is sent: this is the call that gets a token, so it works before
        // any login.
        val requestBuilder = Request.Builder()
            .url("$baseUrl/auth/device/login")
            .post(requestBody)

        val request = requestBuilder.build()
        return try {
            client.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: ""
                if (!response.isSuccessful) {
                    try {
                        val errorType = object : TypeToken<ApiResponse<LoginResponse>>() {}.type
                        // Failures are parsed as ApiResponse<LoginResponse>, so the error shape
                        // must match the success envelope.
                        val errorResp = gson.fromJson<ApiResponse<LoginResponse>>(responseBody, errorType)
                        if(errorResp?.error != null) return errorResp
                    }catch (_:Exception){}
                    return ApiResponse(
                        code = response.code,
                        data = null,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", responseBody)
                    )
                }
                val type = object : TypeToken<ApiResponse<LoginResponse>>() {}.type
                // Callers read the device token from data. The error field is set instead when
                // login fails.
                gson.fromJson<ApiResponse<LoginResponse>>(responseBody, type)!!
            }
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "网络连接失败",
                    details = e.message ?: "无法连接到服务器，请检查网络或服务器状态"
                )
            )
        } catch (e: Exception) {
            ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "请求处理失败",
                    details = e.message ?: "未知错误"
                )
            )
        }
    }

    /**
     * 使用设备UUID快速调用设备登录接口
     * @param context Android上下文，用于获取设备UUID
     * @return ApiResponse<LoginResponse> 登录响应
     */
    fun deviceLoginQuick(context: Context): ApiResponse<LoginResponse> {
        // 获取用户UUID
        val deviceId = UserUuidHelper.getUserUuid(context)

        // 统计书籍分类数与书籍数，读取失败时记为 0
        var bookCount = 0
        // Both counts start at 0, so a failed database read still sends a well-formed value.
        var bookCatCount = 0
        try {
            // getAll loads every category row only to count them, and this runs on the calling
            // thread.
            bookCatCount = appDb.bookCatDao.getAll().size
        } catch (e: Exception) {}
        try {
            // If this read fails, bookCount stays 0 while bookCatCount may already hold a real
            // value.
            bookCount = appDb.bookDao.getAllBookCount()
        } catch (e: Exception) {}

        // 创建设备信息
        val deviceInfo = DeviceInfo(
            platform = "android",
            model = Build.MODEL,
            os = Build.VERSION.RELEASE,
            sdkVersion = 10058,
            appVersion = "1.0.8",
            buildNumber = "${bookCatCount}.${bookCount}",
        )

        // 调用设备登录接口
        return deviceLogin(deviceId, deviceInfo)
    }
}
