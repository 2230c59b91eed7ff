/*
 * Wraps six endpoints of one HTTP API as blocking calls that each return an ApiResponse instead of
 * throwing. Every method builds an OkHttp Request for the same fixed host, executes it on the
 * calling thread through the shared client, reads the body once as text and decodes it with the
 * shared Gson instance. All methods except the health check send the token as a Bearer value in
 * the Authorization header. Failures are folded into ApiResponse in three ways: the server's own
 * error object when the body carries one, otherwise the HTTP status and raw body, and code -1 when
 * the call or the decoding throws.
 */
package com.mivavan.app.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Summit API 客户端工具类
 * 使用 OkHttp 和 Gson 调用 Summit API
 */
class SummitApiUtil {

    /**
     * The client and Gson live in the companion, so every instance shares them. OkHttpClient keeps
     * its own connection pool, so one shared client lets calls reuse connections instead of
     * opening new ones.
     */
    companion object {
        /**
         * Every request body built here carries this content type. toRequestBody encodes the JSON
         * string with the charset named in it.
         */
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

        private val gson = Gson()
        private val client = OkHttpClient()
    }

    // ============================================================
    // 用户配置相关方法
    // ============================================================

    /**
     * 获取用户配置
     * GET /api/v1/user/config
     * @param deviceId 可选的设备ID，传入时作为 device_id 查询参数
     */
    fun getUserConfig(token: String, deviceId: String? = null): ApiResponse<UserConfigResponse> {
        // A null deviceId adds nothing to the URL. Any non-null value, even an empty string, adds
        // the parameter: "" yields ?device_id= and "d1" yields ?device_id=d1. The value is
        // inserted exactly as given.
        val queryParams = if (deviceId != null) {
            "?device_id=$deviceId"
        } else {
            ""
        }
        val request = Request.Builder()
            .url("https://api.service.example/api/v1/user/config$queryParams")
            .header("Authorization", "Bearer $token")
            .build()

        // execute() blocks the calling thread until a response arrives or the call fails.
        return try {
            // use closes the response even when the block returns early below, which releases the
            // connection.
            client.newCall(request).execute().use { response ->
                val body = response.body?.string() ?: ""
                // isSuccessful covers statuses 200 to 299. OkHttpClient's default settings follow
                // redirects before the response reaches this point.
                if (response.isSuccessful) {
                    // The anonymous TypeToken subclass keeps the full generic type at runtime.
                    // Without it, Gson would not know the type parameter of ApiResponse and would
                    // decode nested objects as maps.
                    val type = object : TypeToken<ApiResponse<UserConfigResponse>>() {}.type
                    // If the body is not valid JSON, Gson throws here. That lands in the outer
                    // Exception handler with code -1, even though the HTTP call itself succeeded.
                    gson.fromJson<ApiResponse<UserConfigResponse>>(body, type)
                } else {
                    // 尝试从响应体中解析错误信息
                    try {
                        val type = object : TypeToken<ApiResponse<UserConfigResponse>>() {}.type
                        // An empty body makes Gson return null. Reading error on the next line
                        // then throws, and the inner catch falls through to the fallback below.
                        val errorResponse = gson.fromJson<ApiResponse<UserConfigResponse>>(body, type)
                        if (errorResponse.error != null) {
                            // This is a non-local return out of the inline use block. The server's
                            // decoded error object, with whatever code it carries, is returned
                            // directly, and the response is still closed.
                            return errorResponse
                        }
                    } catch (e: Exception) {
                        // 如果解析失败，使用默认错误信息
                    }
                    // The fallback keeps the status and the raw body. For example, a 404 with
                    // message Not Found gives code 404 and the text HTTP 404: Not Found.
                    ApiResponse(
                        code = response.code,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", body)
                    )
                }
            }
        } catch (e: IOException) {
            // IOException covers connect, timeout and read failures. It is caught before the
            // general Exception so that network problems keep their own message. The value -1
            // marks that no HTTP status exists.
            e.printStackTrace()
            ApiResponse(
                code = -1,
                error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态")
            )
        } catch (e: Exception) {
            // Any other exception, such as a JSON syntax error from a successful body, also maps
            // to code -1, but with the processing-failure message.
            ApiResponse(
                code = -1,
                error = ErrorInfo("请求处理失败", e.message ?: "未知错误")
            )
        }
    }

    // ============================================================
    // 系统健康检查方法
    // ============================================================

    /**
     * 系统健康检查
     * GET /api/v1/health
     */
    fun healthCheck(): ApiResponse<Map<String, Any>> {
        // Unlike the other calls, the health check sends no Authorization header.
        val request = Request.Builder()
            .url("https://api.service.example/api/v1/health")
            .build()

        return try {
            client.newCall(request).execute().use { response ->
                val body = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val type = object : TypeToken<ApiResponse<Map<String, Any>>>() {}.type
                    // Because the map's value type is Any, Gson decodes JSON numbers as Double, so
                    // a value of 5 inside the map comes back as 5.0.
                    gson.fromJson<ApiResponse<Map<String, Any>>>(body, type)
                } else {
                    // 尝试从响应体中解析错误信息
                    try {
                        val type = object : TypeToken<ApiResponse<Map<String, Any>>>() {}.type
                        val errorResponse = gson.fromJson<ApiResponse<Map<String, Any>>>(body, type)
                        if (errorResponse.error != null) {
                            return errorResponse
                        }
                    } catch (e: Exception) {
                        // 如果解析失败，使用默认错误信息
                    }
                    ApiResponse(
                        code = response.code,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", body)
                    )
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ApiResponse(
                code = -1,
                error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态")
            )
        } catch (e: Exception) {
            ApiResponse(
                code = -1,
                error = ErrorInfo("请求处理失败", e.message ?: "未知错误")
            )
        }
    }


    // ============================================================
    // 认证相关方法
    // ============================================================

    /**
     * 用户登出
     * POST /api/v1/auth/logout
     */
    fun logout(token: String): ApiResponse<Map<String, Boolean>> {
        // Gson serializes the empty map as {}, which gives the POST a JSON body. OkHttp's post()
        // requires a non-null body.
        val emptyMap = emptyMap<String, Any>()
        val jsonBody = gson.toJson(emptyMap).toRequestBody(JSON_MEDIA_TYPE)

        val request = Request.Builder()
            .url("https://api.service.example/api/v1/auth/logout")
            .post(jsonBody)
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            client.newCall(request).execute().use { response ->
                val body = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val type = object : TypeToken<ApiResponse<Map<String, Boolean>>>() {}.type
                    // Each value in the map must be something Gson can read as a Boolean.
                    // Otherwise decoding throws and the call ends in the code -1 handler.
                    gson.fromJson<ApiResponse<Map<String, Boolean>>>(body, type)
                } else {
                    // 尝试从响应体中解析错误信息
                    try {
                        val type = object : TypeToken<ApiResponse<Map<String, Boolean>>>() {}.type
                        val errorResponse = gson.fromJson<ApiResponse<Map<String, Boolean>>>(body, type)
                        if (errorResponse.error != null) {
                            return errorResponse
                        }
                    } catch (e: Exception) {
                        // 如果解析失败，使用默认错误信息
                    }
                    ApiResponse(
                        code = response.code,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", body)
                    )
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ApiResponse(
                code = -1,
                error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态")
            )
        } catch (e: Exception) {
            ApiResponse(
                code = -1,
                error = ErrorInfo("请求处理失败", e.message ?: "未知错误")
            )
        }
    }

    // ============================================================
    // 订单相关方法
    // ============================================================

    /**
     * 退款
     * POST /api/v1/orders/{orderNo}/refund
     */
    fun refundOrder(
        token: String,
        orderNo: String
    ): ApiResponse<Order> {
        // orderNo is placed into the path as given. For orderNo A1, the path becomes
        // /api/v1/orders/A1/refund.
        val path = "/orders/$orderNo/refund"
        val emptyMap = emptyMap<String, Any>()
        // This is the same empty {} body as in logout, because a POST cannot be built without a
        // body.
        val jsonBody = gson.toJson(emptyMap).toRequestBody(JSON_MEDIA_TYPE)

        val request = Request.Builder()
            .url("https://api.service.example/api/v1$path")
            .post(jsonBody)
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            client.newCall(request).execute().use { response ->
                val body = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val type = object : TypeToken<ApiResponse<Order>>() {}.type
                    // On success, the data is decoded as the Order type.
                    gson.fromJson<ApiResponse<Order>>(body, type)
                } else {
                    // 尝试从响应体中解析错误信息
                    try {
                        val type = object : TypeToken<ApiResponse<Order>>() {}.type
                        val errorResponse = gson.fromJson<ApiResponse<Order>>(body, type)
                        if (errorResponse.error != null) {
                            return errorResponse
                        }
                    } catch (e: Exception) {
                        // 如果解析失败，使用默认错误信息
                    }
                    ApiResponse(
                        code = response.code,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", body)
                    )
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ApiResponse(
                code = -1,
                error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态")
            )
        } catch (e: Exception) {
            ApiResponse(
                code = -1,
                error = ErrorInfo("请求处理失败", e.message ?: "未知错误")
            )
        }
    }

    // ============================================================
    // 授权解绑相关方法
    // ============================================================

    /**
     * 解绑授权
     * DELETE /api/v1/auth/unbind
     *
     * [token]: 用户令牌（用于请求头鉴权）
     * [unbindRequest]: 解绑请求参数（以 JSON 作为请求体发送）
     */
    fun unbindAuth(
        token: String,
        unbindRequest: UnbindAuthRequest
    ): ApiResponse<Unit> {
        // Each non-null property of unbindRequest becomes a JSON field. Gson's default settings
        // leave out properties that are null.
        val jsonBody = gson.toJson(unbindRequest).toRequestBody(JSON_MEDIA_TYPE)

        // delete(jsonBody) sends the serialized request as the body of a DELETE.
        val request = Request.Builder()
            .url("https://api.service.example/api/v1/auth/unbind")
            .delete(jsonBody)
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            client.newCall(request).execute().use { response ->
                val body = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val type = object : TypeToken<ApiResponse<Unit>>() {}.type
                    gson.fromJson<ApiResponse<Unit>>(body, type)
                } else {
                    // 尝试从响应体中解析错误信息
                    try {
                        val type = object : TypeToken<ApiResponse<Unit>>() {}.type
                        val errorResponse = gson.fromJson<ApiResponse<Unit>>(body, type)
                        if (errorResponse.error != null) {
                            return errorResponse
                        }
                    } catch (e: Exception) {
                        // 如果解析失败，使用默认错误信息
                    }
                    ApiResponse(
                        code = response.code,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", body)
                    )
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ApiResponse(
                code = -1,
                error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态")
            )
        } catch (e: Exception) {
            ApiResponse(
                code = -1,
                error = ErrorInfo("请求处理失败", e.message ?: "未知错误")
            )
        }
    }

    // ============================================================
    // 用户信息更新相关方法
    // ============================================================

    /**
     * 更新用户信息
     * PATCH /api/v1/me
     *
     * [token]: 用户令牌（用于请求头鉴权）
     * [updateRequest]: 更新请求参数（以 JSON 作为请求体发送）
     *
     * 说明：
     * - 需要用户令牌鉴权
     * - 返回更新后的 User 对象
     */
    fun updateUser(
        token: String,
        updateRequest: UpdateUserRequest
    ): ApiResponse<User> {
        // As with unbind, null properties of updateRequest are left out of the JSON, so the PATCH
        // carries only the fields that hold a value.
        val jsonBody = gson.toJson(updateRequest).toRequestBody(JSON_MEDIA_TYPE)

        // The PATCH goes to the token holder's own resource, so no user id appears in the URL.
        val request = Request.Builder()
            .url("https://api.service.example/api/v1/me")
            .patch(jsonBody)
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            client.newCall(request).execute().use { response ->
                val body = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val type = object : TypeToken<ApiResponse<User>>() {}.type
                    // On success, the data is decoded as the User type.
                    gson.fromJson<ApiResponse<User>>(body, type)
                } else {
                    // 尝试从响应体中解析错误信息
                    try {
                        val type = object : TypeToken<ApiResponse<User>>() {}.type
                        val errorResponse = gson.fromJson<ApiResponse<User>>(body, type)
                        // This is the same server-error shortcut used in every method here. A
                        // change to the error handling has to be repeated in all six copies to
                        // keep the results consistent.
                        if (errorResponse.error != null) {
                            return errorResponse
                        }
                    } catch (e: Exception) {
                        // 如果解析失败，使用默认错误信息
                    }
                    ApiResponse(
                        code = response.code,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", body)
                    )
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ApiResponse(
                code = -1,
                error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态")
            )
        } catch (e: Exception) {
            // As in the other methods, code -1 here tells the caller that no usable HTTP response
            // was decoded.
            ApiResponse(
                code = -1,
                error = ErrorInfo("请求处理失败", e.message ?: "未知错误")
            )
        }
    }

}
