/*
 * Wraps six authenticated GET endpoints of a user service and turns every outcome into an
 * ApiResponse instead of throwing. Each public method builds a request with a Bearer header and
 * runs it synchronously on the shared OkHttp client. It reads the whole body as text and
 * deserializes it with the shared Gson instance, using a TypeToken for the full generic type.
 * Non-2xx responses prefer the server's own error payload and otherwise get a built HTTP error,
 * while transport and parse failures become code -1. Because execute() blocks, each call holds the
 * calling thread for up to the 30-second call timeout.
 */
package com.mivavan.app.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Holds no per-request state, only the client and Gson, and both OkHttpClient and Gson are built
 * to be shared across threads.
 */
object SummitApiUtil {
    // API base URL
    private const val USERAPI_BASE_URL = "https://a.service.example/api/v1"

    /**
     * One client serves every call, so connections are pooled and reused; the call timeout spans
     * the whole exchange, including the body read, so it caps a call even when each phase stays
     * under its own limit.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)  // 连接超时 10 秒
        .readTimeout(15, TimeUnit.SECONDS)     // 读取超时 15 秒
        .writeTimeout(15, TimeUnit.SECONDS)    // 写入超时 15 秒
        .callTimeout(30, TimeUnit.SECONDS)     // 总调用超时 30 秒
        .build()

    /**
     * A single Gson instance is reused by all methods; the TypeToken passed at each call, not this
     * instance, decides the target type.
     */
    private val gson = Gson()

    /**
     * Get current user information
     * GET /me
     * @param token Bearer token for authentication
     * @return User information or error
     */
    fun getCurrentUser(token: String): ApiResponse<User> {
        val request = Request.Builder()
            .url("$USERAPI_BASE_URL/me")
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            // execute() blocks; use closes the response on every exit, including the returns
            // inside this lambda, which leave getCurrentUser itself because use is inline.
            client.newCall(request).execute().use { response ->
                val bodyString = response.body?.string() ?: ""

                // isSuccessful is true only for codes 200 to 299, so for example a 401 or a 500
                // enters this branch.
                if (!response.isSuccessful) {
                    // 尝试从响应体解析服务器返回的错误信息
                    try {
                        // Gson returns null for an empty body, and assigning that to this non-null
                        // declared type throws; the inner catch swallows that and malformed JSON
                        // alike, so both reach the generic error below.
                        val errorResponse: ApiResponse<User> =
                            gson.fromJson(bodyString, object : TypeToken<ApiResponse<User>>() {}.type)
                        // A body that parses but carries no error object is not taken as the
                        // server's report and also falls through.
                        if (errorResponse.error != null) {
                            return errorResponse
                        }
                    } catch (e: Exception) {
                        // fall through to the generic HTTP error below
                    }
                    // Example: a 503 with reason "Service Unavailable" and body "down" gives code
                    // 503 and ErrorInfo("HTTP 503: Service Unavailable", "down"); under HTTP/2 the
                    // reason phrase is empty, giving "HTTP 503: ".
                    return ApiResponse(
                        response.code,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", bodyString)
                    )
                }

                // An empty body makes fromJson return null so !! throws, and bad JSON throws a
                // Gson exception; neither is an IOException, so both end in the generic catch with
                // code -1.
                gson.fromJson<ApiResponse<User>>(bodyString, object : TypeToken<ApiResponse<User>>() {}.type)!!
            }
        } catch (e: IOException) {
            // DNS, connect, read and timeout failures all arrive here as IOException subclasses;
            // the trace goes to standard error, and the caller gets -1 with the exception message,
            // or fixed text when the message is null.
            e.printStackTrace()
            ApiResponse(-1, error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态"))
        } catch (e: Exception) {
            // Catches everything else, such as the null or parse failures from the success branch;
            // unlike the IOException branch it prints nothing, so the returned message is the only
            // record.
            ApiResponse(-1, error = ErrorInfo("请求处理失败", e.message ?: "未知错误"))
        }
    }

    /**
     * Get membership plans
     * GET /membership/plans
     */
    fun getMembershipPlans(token: String): ApiResponse<List<MembershipPlan>> {
        // Follows the same flow as getCurrentUser, differing only in path and target type, so any
        // change to error handling has to be repeated in all six methods.
        val request = Request.Builder()
            .url("$USERAPI_BASE_URL/membership/plans")
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            client.newCall(request).execute().use { response ->
                val bodyString = response.body?.string() ?: ""

                if (!response.isSuccessful) {
                    // 尝试从响应体解析服务器返回的错误信息
                    try {
                        val errorResponse: ApiResponse<List<MembershipPlan>> =
                            gson.fromJson(bodyString, object : TypeToken<ApiResponse<List<MembershipPlan>>>() {}.type)
                        if (errorResponse.error != null) {
                            return errorResponse
                        }
                    } catch (e: Exception) {
                        // fall through to the generic HTTP error below
                    }
                    return ApiResponse(
                        response.code,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", bodyString)
                    )
                }

                // A 2xx envelope is returned as parsed, so any code or error fields the server
                // sets inside it reach the caller unchanged.
                gson.fromJson<ApiResponse<List<MembershipPlan>>>(
                    bodyString,
                    object : TypeToken<ApiResponse<List<MembershipPlan>>>() {}.type
                )!!
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ApiResponse(-1, error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态"))
        } catch (e: Exception) {
            ApiResponse(-1, error = ErrorInfo("请求处理失败", e.message ?: "未知错误"))
        }
    }

    /**
     * Get membership status
     * GET /membership/status
     */
    fun getMembershipStatus(token: String): ApiResponse<MembershipStatus> {
        // Uses the same request and envelope handling as the other methods; only the path and the
        // MembershipStatus target type change.
        val request = Request.Builder()
            .url("$USERAPI_BASE_URL/membership/status")
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            client.newCall(request).execute().use { response ->
                val bodyString = response.body?.string() ?: ""

                if (!response.isSuccessful) {
                    // 尝试从响应体解析服务器返回的错误信息
                    try {
                        val errorResponse: ApiResponse<MembershipStatus> =
                            gson.fromJson(bodyString, object : TypeToken<ApiResponse<MembershipStatus>>() {}.type)
                        if (errorResponse.error != null) {
                            return errorResponse
                        }
                    } catch (e: Exception) {
                        // fall through to the generic HTTP error below
                    }
                    return ApiResponse(
                        response.code,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", bodyString)
                    )
                }

                gson.fromJson<ApiResponse<MembershipStatus>>(
                    bodyString,
                    object : TypeToken<ApiResponse<MembershipStatus>>() {}.type
                )!!
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ApiResponse(-1, error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态"))
        } catch (e: Exception) {
            ApiResponse(-1, error = ErrorInfo("请求处理失败", e.message ?: "未知错误"))
        }
    }

    /**
     * Get order information
     * GET /orders/:order_no
     */
    fun getOrder(token: String, orderNo: String): ApiResponse<Order> {
        // orderNo is placed into the path exactly as given; for example "A1" requests /orders/A1.
        val request = Request.Builder()
            .url("$USERAPI_BASE_URL/orders/$orderNo")
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            client.newCall(request).execute().use { response ->
                val bodyString = response.body?.string() ?: ""

                if (!response.isSuccessful) {
                    // 尝试从响应体解析服务器返回的错误信息
                    try {
                        val errorResponse: ApiResponse<Order> =
                            gson.fromJson(bodyString, object : TypeToken<ApiResponse<Order>>() {}.type)
                        if (errorResponse.error != null) {
                            return errorResponse
                        }
                    } catch (e: Exception) {
                        // fall through to the generic HTTP error below
                    }
                    return ApiResponse(
                        response.code,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", bodyString)
                    )
                }

                gson.fromJson<ApiResponse<Order>>(bodyString, object : TypeToken<ApiResponse<Order>>() {}.type)!!
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ApiResponse(-1, error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态"))
        } catch (e: Exception) {
            ApiResponse(-1, error = ErrorInfo("请求处理失败", e.message ?: "未知错误"))
        }
    }

    /**
     * Get order list
     * GET /orders
     * Query params: status, page, page_size
     */
    fun getOrders(
        token: String,
        status: String? = null,
        page: Int? = null,
        pageSize: Int? = null
    ): ApiResponse<List<Order>> {
        // Parameters go in the fixed order status, page, page_size; each null one is left out, and
        // values are inserted as given.
        val queryParams = mutableListOf<String>()
        status?.let { queryParams.add("status=$it") }
        page?.let { queryParams.add("page=$it") }
        pageSize?.let { queryParams.add("page_size=$it") }
        // Example: status "paid", page 2 and pageSize null give "?status=paid&page=2"; with all
        // three null no "?" is added and plain /orders is requested.
        val queryString = if (queryParams.isNotEmpty()) "?${queryParams.joinToString("&")}" else ""

        val request = Request.Builder()
            .url("$USERAPI_BASE_URL/orders$queryString")
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            client.newCall(request).execute().use { response ->
                val bodyString = response.body?.string() ?: ""

                if (!response.isSuccessful) {
                    // 尝试从响应体解析服务器返回的错误信息
                    try {
                        val errorResponse: ApiResponse<List<Order>> =
                            gson.fromJson(bodyString, object : TypeToken<ApiResponse<List<Order>>>() {}.type)
                        if (errorResponse.error != null) {
                            return errorResponse
                        }
                    } catch (e: Exception) {
                        // fall through to the generic HTTP error below
                    }
                    return ApiResponse(
                        response.code,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", bodyString)
                    )
                }

                gson.fromJson<ApiResponse<List<Order>>>(
                    bodyString,
                    object : TypeToken<ApiResponse<List<Order>>>() {}.type
                )!!
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ApiResponse(-1, error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态"))
        } catch (e: Exception) {
            ApiResponse(-1, error = ErrorInfo("请求处理失败", e.message ?: "未知错误"))
        }
    }

    /**
     * Get all auths associated with the current user
     * GET /me/auths
     * @param token Bearer token for authentication
     * @return List of UserAuth records or error
     */
    fun getUserAuths(token: String): ApiResponse<List<UserAuth>> {
        // Returns the /me/auths records through the same success, server-error, HTTP-error and -1
        // paths as the methods above.
        val request = Request.Builder()
            .url("$USERAPI_BASE_URL/me/auths")
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            client.newCall(request).execute().use { response ->
                val bodyString = response.body?.string() ?: ""

                if (!response.isSuccessful) {
                    // 尝试从响应体解析服务器返回的错误信息
                    try {
                        val errorResponse: ApiResponse<List<UserAuth>> =
                            gson.fromJson(bodyString, object : TypeToken<ApiResponse<List<UserAuth>>>() {}.type)
                        if (errorResponse.error != null) {
                            return errorResponse
                        }
                    } catch (e: Exception) {
                        // fall through to the generic HTTP error below
                    }
                    return ApiResponse(
                        response.code,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", bodyString)
                    )
                }

                // An empty 2xx body again becomes a -1 result through !! and the generic catch,
                // not an empty list.
                gson.fromJson<ApiResponse<List<UserAuth>>>(
                    bodyString,
                    object : TypeToken<ApiResponse<List<UserAuth>>>() {}.type
                )!!
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ApiResponse(-1, error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态"))
        } catch (e: Exception) {
            ApiResponse(-1, error = ErrorInfo("请求处理失败", e.message ?: "未知错误"))
        }
    }
}
