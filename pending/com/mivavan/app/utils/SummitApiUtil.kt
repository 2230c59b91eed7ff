package com.mivavan.app.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object SummitApiUtil {
    // 基础URL - 用于API调用
    private const val BASE_URL = "https://app.example/api/v1"

    // 公共的 JSON MediaType
    private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

    private val gson = Gson()

    /**
     * A 10 second connect timeout and 30 second read and write timeouts bound each blocking call;
     * every request goes through execute, so callers must be off the main thread.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    private inline fun <reified T> delete(path: String, body: Any?, token: String? = null): ApiResponse<T> {
        val json = gson.toJson(body)
        val requestBody = json.toRequestBody(JSON_MEDIA_TYPE)
        val request = Request.Builder()
            .url("$BASE_URL$path")
            .delete(requestBody)
            .apply {
                // The Authorization header is only added when token is non-null; an empty token
                // still sends "Bearer " with nothing after it.
                token?.let { header("Authorization", "Bearer $it") }
            }
            .build()

        return try {
            // use closes the response on every path, including when parsing throws; the body is
            // read once into a string before any branch because it can only be consumed once.
            client.newCall(request).execute().use { response ->
                val responseData = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    // The TypeToken is created inside a reified inline function, so T is the
                    // concrete call-site type, generic arguments included; without reified the
                    // element type of a List would be lost and Gson would build maps instead.
                    val dataType = object : TypeToken<T>() {}.type
                    try {
                        val baseDTO = gson.fromJson<T>(responseData, dataType)
                        // Gson returns null rather than throwing when the body is empty, since an
                        // empty string becomes "" above, so a 2xx with no body is reported as a
                        // parse failure, not a success.
                        if (baseDTO != null) {
                            ApiResponse(response.code, baseDTO, null)
                        } else {
                            ApiResponse(response.code, null, ErrorInfo("解析失败", "解析响应数据失败"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ApiResponse(response.code, null, ErrorInfo("解析失败", "解析服务器数据失败: ${e.message}"))
                    }
                } else {
                    // Try to read the error body as data; fall back to a plain HTTP error
                    try {
                        // On a non-2xx status the body is still parsed as T so callers can read a
                        // typed error payload; the result may be null for an empty body, and the
                        // error field is always set here, so callers must check error rather than
                        // data to detect failure.
                        val errorType = object : TypeToken<T>() {}.type
                        val errorData = gson.fromJson<T>(responseData, errorType)
                        ApiResponse(response.code, errorData, ErrorInfo("HTTP ${response.code}: ${response.message}", responseData))
                    } catch (e: Exception) {
                        // Any parse failure of the error body is swallowed here, and the raw text
                        // is kept in details so nothing from the server is lost.
                        ApiResponse(response.code, error = ErrorInfo("HTTP ${response.code}: ${response.message}", responseData))
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ApiResponse(-1, error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态"))
        } catch (e: Exception) {
            ApiResponse(-1, error = ErrorInfo("请求处理失败", e.message ?: "未知错误"))
        }
    }

    /**
     * Shares the same response handling as get, patch and delete, taking a request that is already
     * built, so the caller sets the URL, method and headers.
     */
    private inline fun <reified T> executeRequest(request: Request): ApiResponse<T> {
        return try {
            client.newCall(request).execute().use { response ->
                val responseData = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val dataType = object : TypeToken<T>() {}.type
                    try {
                        val baseDTO = gson.fromJson<T>(responseData, dataType)
                        if (baseDTO != null) {
                            ApiResponse(code = response.code, data = baseDTO, error = null)
                        } else {
                            ApiResponse(code = response.code, data = null, error = ErrorInfo(message = "解析失败", details = "解析响应数据失败"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ApiResponse(code = response.code, data = null, error = ErrorInfo(message = "解析失败", details = "解析服务器数据失败: ${e.message}"))
                    }
                } else {
                    // Try to read the error body as data; fall back to a plain HTTP error
                    try {
                        val errorType = object : TypeToken<T>() {}.type
                        val errorData = gson.fromJson<T>(responseData, errorType)
                        ApiResponse(
                            code = response.code,
                            data = errorData,
                            error = ErrorInfo(
                                message = "HTTP ${response.code}: ${response.message}",
                                details = responseData
                            )
                        )
                    } catch (e: Exception) {
                        ApiResponse(
                            code = response.code,
                            error = ErrorInfo(
                                message = "HTTP ${response.code}: ${response.message}",
                                details = responseData
                            )
                        )
                    }
                }
            }
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            ApiResponse(code = -1, error = ErrorInfo(message = "网络连接失败", details = e.message ?: "无法连接到服务器，请检查网络或服务器状态"))
        } catch (e: Exception) {
            ApiResponse(code = -1, error = ErrorInfo(message = "请求处理失败", details = e.message ?: "未知错误"))
        }
    }

    /**
     * A GET sends no body; only the optional token is attached.
     */
    private inline fun <reified T> get(path: String, token: String? = null): ApiResponse<T> {
        val request = Request.Builder()
            .url("$BASE_URL$path")
            .apply {
                token?.let { header("Authorization", "Bearer $it") }
            }
            .build()

        return try {
            client.newCall(request).execute().use { response ->
                val responseData = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val dataType = object : TypeToken<T>() {}.type
                    try {
                        val baseDTO = gson.fromJson<T>(responseData, dataType)
                        if (baseDTO != null) {
                            ApiResponse(response.code, baseDTO, null)
                        } else {
                            ApiResponse(response.code, null, ErrorInfo("解析失败", "解析响应数据失败"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ApiResponse(response.code, null, ErrorInfo("解析失败", "解析服务器数据失败: ${e.message}"))
                    }
                } else {
                    // Try to read the error body as data; fall back to a plain HTTP error
                    try {
                        val errorType = object : TypeToken<T>() {}.type
                        val errorData = gson.fromJson<T>(responseData, errorType)
                        ApiResponse(response.code, errorData, ErrorInfo("HTTP ${response.code}: ${response.message}", responseData))
                    } catch (e: Exception) {
                        ApiResponse(response.code, error = ErrorInfo("HTTP ${response.code}: ${response.message}", responseData))
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ApiResponse(-1, error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态"))
        } catch (e: Exception) {
            ApiResponse(-1, error = ErrorInfo("请求处理失败", e.message ?: "未知错误"))
        }
    }

    /**
     * The body is serialized to JSON the same way as in delete, with the UTF-8 JSON media type.
     */
    private inline fun <reified T> patch(path: String, body: Any?, token: String? = null): ApiResponse<T> {
        val json = gson.toJson(body)
        val requestBody = json.toRequestBody(JSON_MEDIA_TYPE)
        val request = Request.Builder()
            .url("$BASE_URL$path")
            .patch(requestBody)
            .apply {
                token?.let { header("Authorization", "Bearer $it") }
            }
            .build()

        return try {
            client.newCall(request).execute().use { response ->
                val responseData = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val dataType = object : TypeToken<T>() {}.type
                    try {
                        val baseDTO = gson.fromJson<T>(responseData, dataType)
                        if (baseDTO != null) {
                            ApiResponse(response.code, baseDTO, null)
                        } else {
                            ApiResponse(response.code, null, ErrorInfo("解析失败", "解析响应数据失败"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ApiResponse(response.code, null, ErrorInfo("解析失败", "解析服务器数据失败: ${e.message}"))
                    }
                } else {
                    // Try to read the error body as data; fall back to a plain HTTP error
                    try {
                        val errorType = object : TypeToken<T>() {}.type
                        val errorData = gson.fromJson<T>(responseData, errorType)
                        ApiResponse(response.code, errorData, ErrorInfo("HTTP ${response.code}: ${response.message}", responseData))
                    } catch (e: Exception) {
                        ApiResponse(response.code, error = ErrorInfo("HTTP ${response.code}: ${response.message}", responseData))
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ApiResponse(-1, error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态"))
        } catch (e: Exception) {
            ApiResponse(-1, error = ErrorInfo("请求处理失败", e.message ?: "未知错误"))
        }
    }

}
