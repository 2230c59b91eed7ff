/*
 * Wraps two backend endpoints, a WeChat login and a WeChat Pay callback, as blocking JSON POST
 * calls that return an ApiResponse instead of throwing. Each public method serializes a request
 * object with the shared Gson instance and sends it through the single shared OkHttpClient. It
 * then maps the outcome to one of three shapes: the parsed server body, a built error carrying the
 * HTTP status, or a code -1 error for network or processing failures. Both methods run the same
 * sequence, so a change to error handling in one should be mirrored in the other.
 */
package com.mivavan.app.utils

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Being an object, the client, Gson and constants are created once and shared by every call and
 * thread.
 */
object SummitApiUtil {
    private const val BASE_URL = "https://api.service.example"
    /**
     * Every request body is sent with this UTF-8 JSON content type.
     */
    private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    private val gson = Gson()
    /**
     * One client is reused so its connection and thread pools are shared across calls.
     */
    private val client = OkHttpClient()
    
    // API 错误类
    class ApiException(val code: Int, message: String) : Exception(message)
    
    /**
     * API 统一响应格式
     */
    data class ApiResponse<T>(
        val code: Int,
        val data: T? = null,
        val error: ErrorInfo? = null
    )

    /**
     * Gson writes annotated properties under their snake_case names and, with default settings,
     * leaves null properties out of the JSON.
     */
    data class BindAuthRequest(
        @SerializedName("identity_type") val identityType: String,
        val identifier: String,
        val credential: String? = null,
        val verified: Boolean? = null
    )

    /**
     * Thanks to the defaults, a caller only has to supply planId.
     */
    data class CreateOrderRequest(
        @SerializedName("plan_id") val planId: Int,
        @SerializedName("payment_method") val paymentMethod: String = "wechat_pay",
        @SerializedName("pay_type") val payType: String = "app",
        @SerializedName("client_meta") val clientMeta: Map<String, String>? = null
    )

    /**
     * Same snake_case mapping; platform defaults to android and every other field is optional.
     */
    data class DeviceInfo(
        val platform: String = "android",
        val model: String? = null,
        @SerializedName("os_version") val osVersion: String? = null,
        @SerializedName("version_code") val versionCode: Int? = null,
        @SerializedName("version_name") val versionName: String? = null,
        @SerializedName("local_library") val localLibrary: String? = null
    )

    // ==== 微信登录相关 ====

    /**
     * 微信登录
     */
    fun wechatLogin(
        openid: String,
        unionId: String? = null,
        userInfo: WechatUserInfo? = null
    ): com.mivavan.app.utils.SummitApiUtil.ApiResponse<com.mivavan.app.utils.SummitApiUtil.LoginResponse> {
        // Absent unionId or userInfo stay null and are dropped from the body by Gson's defaults.
        val requestBody = WechatLoginRequest(openid, unionId, userInfo)
        val json = gson.toJson(requestBody)

        val request = Request.Builder()
            .url("$BASE_URL/api/v1/auth/wechat/login")
            .post(json.toRequestBody(JSON_MEDIA_TYPE))
            .build()

        // Any exception thrown below becomes an ApiResponse with code -1, so callers check error
        // rather than catching.
        return try {
            // execute() blocks the calling thread until the response arrives; on Android's main
            // thread the platform rejects the network call, and that exception lands in the
            // generic Exception branch.
            val response = client.newCall(request).execute()

            response.use {
                // The body can be read only once, so it is captured here for both the error and
                // the success parse; a missing body becomes an empty string, and use closes the
                // response afterwards.
                val responseBody = it.body?.string() ?: ""

                if (!response.isSuccessful) {
                    // 尝试解析错误响应
                    val errorResponse = try {
                        // The server may still send the ApiResponse shape on failure; a malformed
                        // body is swallowed to null so the fallback below applies.
                        gson.fromJson<com.mivavan.app.utils.SummitApiUtil.ApiResponse<com.mivavan.app.utils.SummitApiUtil.LoginResponse>>(
                            responseBody,
                            object : com.google.gson.reflect.TypeToken<ApiResponse<LoginResponse>>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }

                    // The parsed body is kept only if it carries an error, preserving the server's
                    // own code. Example: a 502 with an HTML page fails to parse and yields code
                    // 502, a message starting "HTTP 502:" and the raw HTML as detail.
                    if (errorResponse?.error != null) {
                        return@use errorResponse
                    }

                    // 如果解析失败，返回通用错误
                    return@use com.mivavan.app.utils.SummitApiUtil.ApiResponse(
                        code = response.code,
                        data = null,
                        error = com.mivavan.app.utils.SummitApiUtil.ErrorInfo(
                            message = "HTTP ${response.code}: ${response.message}",
                            detail = responseBody
                        )
                    )
                }

                // On success the body is parsed into the typed response; a JSON syntax error here
                // goes to the generic Exception branch. The anonymous TypeToken keeps the generic
                // LoginResponse type that a plain class literal would lose.
                gson.fromJson<com.mivavan.app.utils.SummitApiUtil.ApiResponse<com.mivavan.app.utils.SummitApiUtil.LoginResponse>>(
                    responseBody,
                    object : com.google.gson.reflect.TypeToken<ApiResponse<LoginResponse>>() {}.type
                )
            }
        } catch (e: IOException) {
            // IOException covers connection failures and timeouts.
            e.printStackTrace()
            com.mivavan.app.utils.SummitApiUtil.ApiResponse(
                code = -1,
                data = null,
                error = com.mivavan.app.utils.SummitApiUtil.ErrorInfo(
                    message = "网络连接失败",
                    detail = e.message ?: "无法连接到服务器，请检查网络或服务器状态"
                )
            )
        } catch (e: Exception) {
            // Code -1 is shared with the network branch, so callers must read error.message to
            // tell the two apart.
            com.mivavan.app.utils.SummitApiUtil.ApiResponse(
                code = -1,
                data = null,
                error = com.mivavan.app.utils.SummitApiUtil.ErrorInfo(
                    message = "请求处理失败",
                    detail = e.message ?: "未知错误"
                )
            )
        }
    }

    /**
     * 微信支付回调
     */
    fun wechatPayCallback(
        orderNo: String,
        transactionId: String
    ): com.mivavan.app.utils.SummitApiUtil.ApiResponse<com.mivavan.app.utils.SummitApiUtil.WechatPayCallbackResponse> {
        // Same flow as wechatLogin, posting the order number and transaction ID to the webhook
        // path.
        val requestBody = WechatPayCallbackRequest(orderNo, transactionId)
        val json = gson.toJson(requestBody)

        val request = Request.Builder()
            .url("$BASE_URL/api/v1/webhooks/wechatpay")
            .post(json.toRequestBody(JSON_MEDIA_TYPE))
            .build()

        return try {
            val response = client.newCall(request).execute()

            response.use {
                val responseBody = it.body?.string() ?: ""

                // Error handling mirrors wechatLogin, typed with WechatPayCallbackResponse.
                if (!response.isSuccessful) {
                    // 尝试解析错误响应
                    val errorResponse = try {
                        gson.fromJson<com.mivavan.app.utils.SummitApiUtil.ApiResponse<com.mivavan.app.utils.SummitApiUtil.WechatPayCallbackResponse>>(
                            responseBody,
                            object : com.google.gson.reflect.TypeToken<ApiResponse<WechatPayCallbackResponse>>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }

                    if (errorResponse?.error != null) {
                        return@use errorResponse
                    }

                    // 如果解析失败，返回通用错误
                    return@use com.mivavan.app.utils.SummitApiUtil.ApiResponse(
                        code = response.code,
                        data = null,
                        error = com.mivavan.app.utils.SummitApiUtil.ErrorInfo(
                            message = "HTTP ${response.code}: ${response.message}",
                            detail = responseBody
                        )
                    )
                }

                // A success body that is not valid JSON for this type falls through to the generic
                // failure branch.
                gson.fromJson<com.mivavan.app.utils.SummitApiUtil.ApiResponse<com.mivavan.app.utils.SummitApiUtil.WechatPayCallbackResponse>>(
                    responseBody,
                    object : com.google.gson.reflect.TypeToken<ApiResponse<WechatPayCallbackResponse>>() {}.type
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
            com.mivavan.app.utils.SummitApiUtil.ApiResponse(
                code = -1,
                data = null,
                error = com.mivavan.app.utils.SummitApiUtil.ErrorInfo(
                    message = "网络连接失败",
                    detail = e.message ?: "无法连接到服务器，请检查网络或服务器状态"
                )
            )
        } catch (e: Exception) {
            com.mivavan.app.utils.SummitApiUtil.ApiResponse(
                code = -1,
                data = null,
                error = com.mivavan.app.utils.SummitApiUtil.ErrorInfo(
                    message = "请求处理失败",
                    detail = e.message ?: "未知错误"
                )
            )
        }
    }
    
}
