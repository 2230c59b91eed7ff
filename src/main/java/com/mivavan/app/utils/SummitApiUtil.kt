/*
 * Wraps the backend's HTTP endpoints in blocking calls that return an ApiResponse instead of
 * throwing. Each call builds a request from a base URL, a path and an optional Bearer token, runs
 * it synchronously on one of four OkHttp clients, and reads the body once as text. Two parsing
 * styles exist side by side. The private get, patch, delete and executeRequest helpers parse the
 * body straight into the target type and pair it with the HTTP status. Post and the public
 * endpoint methods expect the body to already be an ApiResponse envelope. Failures become
 * ErrorInfo values: a non-2xx reply first tries to reuse a server-sent error, and transport or
 * other exceptions give code -1.
 */
package com.mivavan.app.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import appcontext.AppContextProvider
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.mivavan.app.data.appDb
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

/**
 * All methods share one Gson and several OkHttpClient instances, and each client keeps its own
 * connection pool across calls. Every call blocks its thread until the reply is read, so Android
 * callers run these methods off the main thread.
 */
object SummitApiUtil {
    // 基础URL - 用于API调用. The system property backend.url, when set, replaces the scheme and host of
    // every backend URL here (build/start.sh and the tests point it at the stand-in in stubs/backend).
    private val BASE_URL get() = System.getProperty("backend.url", "https://app.example") + "/api/v1"

    // 公共的 JSON MediaType
    private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

    private val gson = Gson()

    /**
     * Used only by get, patch, delete and executeRequest. It allows 10 s to connect and 30 s per
     * read or write, and retries once a connection attempt fails. It has no overall call timeout,
     * so a slowly trickling body can keep a call open past 30 s.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    /**
     * DELETE with a JSON body to BASE_URL plus path. A 2xx body is parsed directly as T, so the
     * returned code is the HTTP status and not a field of the body.
     */
    private inline fun <reified T> delete(path: String, body: Any?, token: String? = null): ApiResponse<T> {
        // Gson writes a null body as the JSON text null, so the DELETE still carries a body.
        val json = gson.toJson(body)
        val requestBody = json.toRequestBody(JSON_MEDIA_TYPE)
        val request = Request.Builder()
            .url("$BASE_URL$path")
            .delete(requestBody)
            .apply {
                // The header is added only when a token is given. Calls to open endpoints pass
                // null and send no Authorization at all.
                token?.let { header("Authorization", "Bearer $it") }
            }
            .build()

        return try {
            // use closes the response after the block, even on an exception, which returns the
            // connection to the client's pool.
            client.newCall(request).execute().use { response ->
                val responseData = response.body?.string() ?: ""
                // isSuccessful covers statuses 200 to 299. OkHttp has already followed any
                // redirects by this point, so the status seen here is the final one.
                if (response.isSuccessful) {
                    // reified T lets the TypeToken capture the full generic type, for example
                    // List<Order>. Gson needs that type to build Order elements instead of untyped
                    // maps.
                    val dataType = object : TypeToken<T>() {}.type
                    try {
                        // Parsing has its own try, so a bad 2xx body is reported with the real
                        // HTTP status and not with -1.
                        val baseDTO = gson.fromJson<T>(responseData, dataType)
                        // Gson returns null for a body with no content, and that case ends here as
                        // a parse error. For example, a 204 with no body gives ApiResponse(204,
                        // null, 解析失败).
                        if (baseDTO != null) {
                            ApiResponse(response.code, baseDTO, null)
                        } else {
                            ApiResponse(response.code, null, ErrorInfo("解析失败", "解析响应数据失败"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // e.message carries Gson's reason, for example that an object was expected
                        // where an array arrived.
                        ApiResponse(response.code, null, ErrorInfo("解析失败", "解析服务器数据失败: ${e.message}"))
                    }
                } else {
                    // Try to read the error body as data; fall back to a plain HTTP error
                    try {
                        val errorType = object : TypeToken<T>() {}.type
                        // On a non-2xx status the body is still parsed as T, so data can be
                        // non-null alongside error. Callers must check error before they trust
                        // data.
                        val errorData = gson.fromJson<T>(responseData, errorType)
                        ApiResponse(response.code, errorData, ErrorInfo("HTTP ${response.code}: ${response.message}", responseData))
                    } catch (e: Exception) {
                        // A body that does not fit T, such as an HTML error page, lands here. The
                        // raw text is kept as detail for display or logging.
                        ApiResponse(response.code, error = ErrorInfo("HTTP ${response.code}: ${response.message}", responseData))
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // IOException covers timeouts, refused connections and name lookup failures. Code -1
            // marks that no HTTP status was received.
            ApiResponse(-1, error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态"))
        } catch (e: Exception) {
            // Any other exception thrown while executing or reading is reported as -1, without the
            // stack trace that the IOException branch prints.
            ApiResponse(-1, error = ErrorInfo("请求处理失败", e.message ?: "未知错误"))
        }
    }

    /**
     * Same parsing contract as get, patch and delete, but the caller supplies a prebuilt Request
     * and so chooses the method, URL and headers. Execution always goes through the retrying
     * client.
     */
    private inline fun <reified T> executeRequest(request: Request): ApiResponse<T> {
        return try {
            // The request is executed and read inside the try, so both a network failure and a
            // failure while reading the body become results.
            client.newCall(request).execute().use { response ->
                val responseData = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    // The same generic capture as in delete: the concrete T is fixed at each
                    // inlined call site.
                    val dataType = object : TypeToken<T>() {}.type
                    try {
                        val baseDTO = gson.fromJson<T>(responseData, dataType)
                        if (baseDTO != null) {
                            // Named arguments build the same triple the positional helpers build:
                            // HTTP status, parsed data and no error.
                            ApiResponse(code = response.code, data = baseDTO, error = null)
                        } else {
                            ApiResponse(code = response.code, data = null, error = ErrorInfo(message = "解析失败", detail = "解析响应数据失败"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A parse failure on a 2xx reply keeps the 2xx code, so a code from 200 to
                        // 299 alone does not prove data is present; error is the field to check.
                        ApiResponse(code = response.code, data = null, error = ErrorInfo(message = "解析失败", detail = "解析服务器数据失败: ${e.message}"))
                    }
                } else {
                    // Try to read the error body as data; fall back to a plain HTTP error
                    try {
                        val errorType = object : TypeToken<T>() {}.type
                        // A structured error body, for example one holding a message field, can
                        // fill data even though error is set as well.
                        val errorData = gson.fromJson<T>(responseData, errorType)
                        ApiResponse(
                            code = response.code,
                            data = errorData,
                            error = ErrorInfo(
                                message = "HTTP ${response.code}: ${response.message}",
                                detail = responseData
                            )
                        )
                    } catch (e: Exception) {
                        // error is named and data left to its default of null, because this body
                        // could not be read as T.
                        ApiResponse(
                            code = response.code,
                            error = ErrorInfo(
                                message = "HTTP ${response.code}: ${response.message}",
                                detail = responseData
                            )
                        )
                    }
                }
            }
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            // The fallback detail text is used only when the exception has no message of its own.
            ApiResponse(code = -1, error = ErrorInfo(message = "网络连接失败", detail = e.message ?: "无法连接到服务器，请检查网络或服务器状态"))
        } catch (e: Exception) {
            ApiResponse(code = -1, error = ErrorInfo(message = "请求处理失败", detail = e.message ?: "未知错误"))
        }
    }

    /**
     * GET version of the direct-T contract, with no body and an optional token. path must begin
     * with / and carry any query string already encoded; for example "/me" gives BASE_URL + "/me".
     */
    private inline fun <reified T> get(path: String, token: String? = null): ApiResponse<T> {
        val request = Request.Builder()
            .url("$BASE_URL$path")
            .apply {
                token?.let { header("Authorization", "Bearer $it") }
            }
            .build()

        return try {
            // Executed on the retrying client, so a GET whose connection attempt fails is tried
            // again before an IOException reaches the catch.
            client.newCall(request).execute().use { response ->
                val responseData = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val dataType = object : TypeToken<T>() {}.type
                    try {
                        // For example, with T = User, a 200 body {"id":1,...} gives
                        // ApiResponse(200, User(id=1,...), null).
                        val baseDTO = gson.fromJson<T>(responseData, dataType)
                        if (baseDTO != null) {
                            ApiResponse(response.code, baseDTO, null)
                        } else {
                            ApiResponse(response.code, null, ErrorInfo("解析失败", "解析响应数据失败"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The exception text is appended after the fixed prefix, so detail always
                        // starts with 解析服务器数据失败.
                        ApiResponse(response.code, null, ErrorInfo("解析失败", "解析服务器数据失败: ${e.message}"))
                    }
                } else {
                    // Try to read the error body as data; fall back to a plain HTTP error
                    try {
                        val errorType = object : TypeToken<T>() {}.type
                        val errorData = gson.fromJson<T>(responseData, errorType)
                        // The status line text from response.message goes into the summary, for
                        // example "HTTP 404: Not Found".
                        ApiResponse(response.code, errorData, ErrorInfo("HTTP ${response.code}: ${response.message}", responseData))
                    } catch (e: Exception) {
                        ApiResponse(response.code, error = ErrorInfo("HTTP ${response.code}: ${response.message}", responseData))
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Connection failures are printed to standard error here before they are turned into a
            // result.
            ApiResponse(-1, error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态"))
        } catch (e: Exception) {
            ApiResponse(-1, error = ErrorInfo("请求处理失败", e.message ?: "未知错误"))
        }
    }

    /**
     * PATCH version of the same contract. The body object is serialized to JSON, and the response
     * follows the same steps as delete, so the error-then-data rule applies here too.
     */
    private inline fun <reified T> patch(path: String, body: Any?, token: String? = null): ApiResponse<T> {
        val json = gson.toJson(body)
        // Null properties of the body are dropped by the default Gson, so a PATCH names only the
        // fields that are set.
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
                            // Positional arguments in the order code, data, error, matching the
                            // ApiResponse constructor.
                            ApiResponse(response.code, baseDTO, null)
                        } else {
                            ApiResponse(response.code, null, ErrorInfo("解析失败", "解析响应数据失败"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Parse failures of a 2xx PATCH reply keep its status code.
                        ApiResponse(response.code, null, ErrorInfo("解析失败", "解析服务器数据失败: ${e.message}"))
                    }
                } else {
                    // Try to read the error body as data; fall back to a plain HTTP error
                    try {
                        val errorType = object : TypeToken<T>() {}.type
                        val errorData = gson.fromJson<T>(responseData, errorType)
                        // As in the other helpers, a failed PATCH can still return parsed data
                        // next to its error.
                        ApiResponse(response.code, errorData, ErrorInfo("HTTP ${response.code}: ${response.message}", responseData))
                    } catch (e: Exception) {
                        ApiResponse(response.code, error = ErrorInfo("HTTP ${response.code}: ${response.message}", responseData))
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // -1 is never an HTTP status, so callers can tell transport failures from server
            // replies by this code alone.
            ApiResponse(-1, error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态"))
        } catch (e: Exception) {
            ApiResponse(-1, error = ErrorInfo("请求处理失败", e.message ?: "未知错误"))
        }
    }

    // The other endpoints' hosts and clients, as each group of calls was written with them.
    private const val SUMMIT_API_VERSION = "v1"
    private val baseUrl get() = "$API_HOST/api/$SUMMIT_API_VERSION"
    /**
     * Base for getCurrentUser, the membership reads, getOrder, getOrders and getUserAuths. With no
     * property set, its default host differs from baseUrl's.
     */
    private val USERAPI_BASE_URL get() = System.getProperty("backend.url", "https://a.service.example") + "/api/v1"
    /**
     * Host only, without /api. wechatLogin and wechatPayCallback append /api/v1 themselves, and
     * baseUrl builds on it.
     */
    private val API_HOST get() = System.getProperty("backend.url", "https://api.service.example")

    /** BASIC logging records only the request line and response status, not headers or bodies. */
    private val loggingClient: OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                // Added as an application interceptor, so each call logs one request line and one
                // status line, whatever retries or redirects happen inside it. The client keeps
                // OkHttp's default timeouts, and post, bindAuth, createOrder and deviceLogin use
                // it.
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .build()

    /**
     * callTimeout caps the whole call, from name lookup to the last byte of the body, at 30 s. A
     * reply whose reads each stay under 15 s is still cut off once the total reaches 30 s.
     */
    private val userApiClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)  // 连接超时 10 秒
        .readTimeout(15, TimeUnit.SECONDS)     // 读取超时 15 秒
        .writeTimeout(15, TimeUnit.SECONDS)    // 写入超时 15 秒
        .callTimeout(30, TimeUnit.SECONDS)     // 总调用超时 30 秒
        .build()

    /**
     * OkHttp defaults: 10 s connect, read and write timeouts, no overall call timeout and no
     * logging. It serves the config, health, logout, refund, unbind, update and wechat calls.
     */
    private val plainClient = OkHttpClient()

    

    /**
     * 通用路由
     */
    private inline fun <reified T> post(path: String, body: Any?, token: String? = null): ApiResponse<T> {
        // Envelope style: the body goes to baseUrl plus path, and the reply is expected to already
        // be an ApiResponse. Its code therefore comes from the JSON and not from the HTTP status.
        val requestBody = gson.toJson(body).toRequestBody(JSON_MEDIA_TYPE)
        val requestBuilder = Request.Builder()
            .url("$baseUrl$path")
            .post(requestBody)

        // 如果提供了token，添加到Authorization请求头
        if (token != null) {
            // header replaces any earlier Authorization value, so only one Bearer token is ever
            // sent.
            requestBuilder.header("Authorization", "Bearer $token")
        }

        val request = requestBuilder.build()

        return try {
            // Runs through loggingClient, so each post logs its request line and status.
            loggingClient.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: ""
                if (!response.isSuccessful) {
                    try {
                        // A non-2xx body is reused as the result only when it parses and holds an
                        // error object. For example, a 401 with body
                        // {"code":401,"error":{"message":"expired"}} is returned as is, with code
                        // 401 taken from the body.
                        val errorType = object : TypeToken<ApiResponse<T>>() {}.type
                        val errorResp = gson.fromJson<ApiResponse<T>>(responseBody, errorType)
                        if (errorResp != null && errorResp.error != null) {
                            // A return inside use is a non-local return from post. It is allowed
                            // because use is inline, and the response is still closed on the way
                            // out.
                            return errorResp
                        }
                    } catch (e: Exception) {
                        // 忽略解析失败，使用默认错误信息
                    }

                    // Fallback when the body is not an envelope or has no error: the HTTP status
                    // becomes the code and the raw body the detail.
                    return ApiResponse(
                        code = response.code,
                        data = null,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", responseBody)
                    )
                }

                val type = object : TypeToken<ApiResponse<T>>() {}.type
                // On a 2xx reply with no content Gson yields null, so !! throws a
                // NullPointerException. The generic catch below then reports that reply as code
                // -1.
                return gson.fromJson<ApiResponse<T>>(responseBody, type)!!
            }
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            return ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "网络连接失败",
                    detail = e.message ?: "无法连接到服务器，请检查网络或服务器状态"
                )
            )
        } catch (e: Exception) {
            // Besides the !! case above, this also catches parse failures of a 2xx body that is
            // not an envelope, so those too come back with code -1.
            return ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "请求处理失败",
                    detail = e.message ?: "未知错误"
                )
            )
        }
    }

    //1. 关联业务账号（外部鉴权后绑定）
    fun bindAuth(token: String, bindRequest: BindAuthRequest): ApiResponse<UserAuth> {
        // Posts the bind request to /auth/bind with a required token. The envelope parsing, error
        // reuse and -1 fallbacks follow the same steps as post.
        val requestBody = gson.toJson(bindRequest).toRequestBody(JSON_MEDIA_TYPE)
        val requestBuilder = Request.Builder()
            .url("$baseUrl/auth/bind")
            .post(requestBody)
            .header("Authorization", "Bearer $token")

        val request = requestBuilder.build()

        return try {
            // The bind goes through loggingClient, so its request line and status are logged.
            loggingClient.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: ""
                if (!response.isSuccessful) {
                    try {
                        val errorType = object : TypeToken<ApiResponse<UserAuth>>() {}.type
                        val errorResp = gson.fromJson<ApiResponse<UserAuth>>(responseBody, errorType)
                        // ?. lets a null parse result, from a body with no content, skip the reuse
                        // instead of throwing. A thrown parse error is dropped by the empty catch,
                        // and both cases reach the generic error.
                        if(errorResp?.error != null) return errorResp
                    }catch (_:Exception){}
                    return ApiResponse(
                        code = response.code,
                        data = null,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", responseBody)
                    )
                }
                val type = object : TypeToken<ApiResponse<UserAuth>>() {}.type
                // The last expression of the lambda becomes the value of use, and so the method's
                // result, without an explicit return.
                gson.fromJson<ApiResponse<UserAuth>>(responseBody, type)!!
            }
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            // The IOException text is kept as detail when present, for example a timeout message.
            ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "网络连接失败",
                    detail = e.message ?: "无法连接到服务器，请检查网络或服务器状态"
                )
            )
        } catch (e: Exception) {
            ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "请求处理失败",
                    detail = e.message ?: "未知错误"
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
        // createOrder's own defaults, wechat and QRCODE, are always passed on, so
        // CreateOrderRequest's defaults never apply on this path.
        val reqBody = CreateOrderRequest(
            planId = planId,
            paymentMethod = paymentMethod,
            payType = payType,
            clientMeta = clientMeta
        )
        // For example, planId 3 with the defaults and no clientMeta is sent as
        // {"plan_id":3,"payment_method":"wechat","pay_type":"QRCODE"}.
        val requestBody = gson.toJson(reqBody).toRequestBody(JSON_MEDIA_TYPE)
        val requestBuilder = Request.Builder()
            .url("$baseUrl/orders")
            .post(requestBody)
            .header("Authorization", "Bearer $token")

        val request = requestBuilder.build()
        return try {
            // The order reply is an envelope whose data is an Order. Fields such as code_url or
            // pay_params are filled only when the server includes them.
            loggingClient.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: ""
                if (!response.isSuccessful) {
                    try {
                        val errorType = object : TypeToken<ApiResponse<Order>>() {}.type
                        val errorResp = gson.fromJson<ApiResponse<Order>>(responseBody, errorType)
                        // A server error body is returned only when it carries an error object;
                        // otherwise the HTTP status fallback below is built.
                        if(errorResp?.error != null) return errorResp
                    }catch (_:Exception){}
                    return ApiResponse(
                        code = response.code,
                        data = null,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", responseBody)
                    )
                }
                val type = object : TypeToken<ApiResponse<Order>>() {}.type
                // A 2xx reply with no content fails at !! and is reported as code -1 by the catch
                // below.
                gson.fromJson<ApiResponse<Order>>(responseBody, type)!!
            }
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "网络连接失败",
                    detail = e.message ?: "无法连接到服务器，请检查网络或服务器状态"
                )
            )
        } catch (e: Exception) {
            ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "请求处理失败",
                    detail = e.message ?: "未知错误"
                )
            )
        }
    }

    //3. 设备登录（获取设备token）
    fun deviceLogin(
        deviceId: String,
        deviceInfo: DeviceInfo? = null
    ): ApiResponse<LoginResponse> {
        // No Authorization header: this call obtains a token, which comes back in
        // LoginResponse.token for later calls.
        val reqBody = DeviceLoginRequest(
            deviceId = deviceId,
            deviceInfo = deviceInfo
        )
        // For example, deviceId "d1" with a DeviceInfo gives
        // {"device_id":"d1","device_info":{"platform":"android",...}}. A null deviceInfo drops the
        // device_info key.
        val requestBody = gson.toJson(reqBody).toRequestBody(JSON_MEDIA_TYPE)
        val requestBuilder = Request.Builder()
            .url("$baseUrl/auth/device/login")
            .post(requestBody)

        val request = requestBuilder.build()
        return try {
            // Non-2xx and empty replies are handled exactly as in post, since there is no token
            // here to vary the path.
            loggingClient.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: ""
                if (!response.isSuccessful) {
                    try {
                        val errorType = object : TypeToken<ApiResponse<LoginResponse>>() {}.type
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
                // The parsed LoginResponse holds both the token and the User record in one data
                // object.
                gson.fromJson<ApiResponse<LoginResponse>>(responseBody, type)!!
            }
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            // Login failures caused by the network come back as -1 and are not distinguished from
            // server-side rejections by any other field.
            ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "网络连接失败",
                    detail = e.message ?: "无法连接到服务器，请检查网络或服务器状态"
                )
            )
        } catch (e: Exception) {
            ApiResponse(
                code = -1,
                data = null,
                error = ErrorInfo(
                    message = "请求处理失败",
                    detail = e.message ?: "未知错误"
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
        // Both counts start at 0, and a failing read leaves its count at 0. For example, 4
        // categories and 250 books give local_library "4.250", and a failed category read gives
        // "0.250".
        var bookCatCount = 0
        try {
            // The category count is the size of the full list, so every category row is loaded
            // just to be counted.
            bookCatCount = appDb.bookCatDao.getAll().size
        } catch (e: Exception) {}
        try {
            // Its own try block, so a failure in the category read does not stop the book count
            // from being taken.
            bookCount = appDb.bookDao.getAllBookCount()
        } catch (e: Exception) {}

        // 创建设备信息
        val deviceInfo = DeviceInfo(
            platform = "android",
            model = Build.MODEL,
            osVersion = Build.VERSION.RELEASE,
            versionCode = 10058,
            versionName = "1.0.8",
            localLibrary = "${bookCatCount}.${bookCount}",
        )

        // 调用设备登录接口
        return deviceLogin(deviceId, deviceInfo)
    }


    /**
     * Get current user information
     * GET /me
     * @param token Bearer token for authentication
     * @return User information or error
     */
    fun getCurrentUser(token: String): ApiResponse<User> {
        // Envelope style like post, but sent to USERAPI_BASE_URL over userApiClient, so the whole
        // call is capped at 30 s.
        val request = Request.Builder()
            .url("$USERAPI_BASE_URL/me")
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            // Read timeouts here are 15 s per read, shorter than the retrying client's 30 s.
            userApiClient.newCall(request).execute().use { response ->
                val bodyString = response.body?.string() ?: ""

                if (!response.isSuccessful) {
                    // 尝试从响应体解析服务器返回的错误信息
                    try {
                        // The declared non-null type makes Kotlin check the parse result. A body
                        // with no content therefore throws here, the catch absorbs it, and the
                        // generic HTTP error follows.
                        val errorResponse: ApiResponse<User> =
                            gson.fromJson(bodyString, object : TypeToken<ApiResponse<User>>() {}.type)
                        if (errorResponse.error != null) {
                            return errorResponse
                        }
                    } catch (e: Exception) {
                        // fall through to the generic HTTP error below
                    }
                    // Only code and error are set, so data is null in this fallback.
                    return ApiResponse(
                        response.code,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", bodyString)
                    )
                }

                // A 2xx reply that is not a user envelope throws here, and the outer catch turns
                // it into -1.
                gson.fromJson<ApiResponse<User>>(bodyString, object : TypeToken<ApiResponse<User>>() {}.type)!!
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ApiResponse(-1, error = ErrorInfo("网络连接失败", e.message ?: "无法连接到服务器，请检查网络或服务器状态"))
        } catch (e: Exception) {
            ApiResponse(-1, error = ErrorInfo("请求处理失败", e.message ?: "未知错误"))
        }
    }

    /**
     * Get membership plans
     * GET /membership/plans
     */
    fun getMembershipPlans(token: String): ApiResponse<List<MembershipPlan>> {
        // Plans arrive as a list in the envelope's data. features maps keep Gson's untyped values,
        // so numbers inside them come back as Double; for example, 30 reads as 30.0.
        val request = Request.Builder()
            .url("$USERAPI_BASE_URL/membership/plans")
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            // Sent with the token even though the result is a general plan list, since the request
            // always carries the Authorization header.
            userApiClient.newCall(request).execute().use { response ->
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

                // The full generic type is given so that each list element is built as a
                // MembershipPlan and not as a map.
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
        // Reads the aggregate status. membership and plan are nullable, so a reply with only
        // status set still parses.
        val request = Request.Builder()
            .url("$USERAPI_BASE_URL/membership/status")
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            // Same 30 s call cap as the other userApiClient reads.
            userApiClient.newCall(request).execute().use { response ->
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

                // The parsed envelope is returned as sent, including its own code field.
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
        // orderNo is placed into the path as given, so it must already be URL-safe; for example,
        // ABC123 gives USERAPI_BASE_URL + "/orders/ABC123".
        val request = Request.Builder()
            .url("$USERAPI_BASE_URL/orders/$orderNo")
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            // A 404 without an error envelope comes back as "HTTP 404: ..." with the raw body as
            // detail.
            userApiClient.newCall(request).execute().use { response ->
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

                // The Order's monetary amount stays the string sent by the server.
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
        // Only non-null filters are added, in the fixed order status, page, page_size. For
        // example, status "paid" and page 2 give ?status=paid&page=2, and no filters give no ? at
        // all.
        val queryParams = mutableListOf<String>()
        // Values are inserted without URL encoding, so callers pass only URL-safe text.
        status?.let { queryParams.add("status=$it") }
        page?.let { queryParams.add("page=$it") }
        pageSize?.let { queryParams.add("page_size=$it") }
        // A leading ? is added only when at least one filter exists, so the URL never ends in a
        // bare ?.
        val queryString = if (queryParams.isNotEmpty()) "?${queryParams.joinToString("&")}" else ""

        val request = Request.Builder()
            .url("$USERAPI_BASE_URL/orders$queryString")
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            // The list reply is parsed as a whole, so one malformed order fails the entire list
            // with -1.
            userApiClient.newCall(request).execute().use { response ->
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
        // Reads, as a list, the UserAuth records bound to the token's user, the same record type
        // that bindAuth returns.
        val request = Request.Builder()
            .url("$USERAPI_BASE_URL/me/auths")
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            // Same error reuse as the other USERAPI_BASE_URL reads: the server's error object wins
            // over the generic HTTP text.
            userApiClient.newCall(request).execute().use { response ->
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

                // An empty JSON array gives an empty list as data, not null.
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




    // ============================================================
    // 用户配置相关方法
    // ============================================================

    /** The signed-in user's VIP (native) config for this device: the user config of its device id. */
    fun getNativeConfig(): ApiResponse<UserConfigResponse> {
        // The context comes from AppContextProvider, so this method takes no arguments and reads
        // both the stored token and the device UUID itself.
        val context = AppContextProvider.getContext()
        // orEmpty turns a missing stored token into an empty one, so the request is still sent
        // with a Bearer header.
        return getUserConfig(MembershipStorage.getToken(context).orEmpty(), UserUuidHelper.getUserUuid(context))
    }

    /**
     * 获取用户配置
     * GET /api/v1/user/config
     * @param deviceId 可选的设备ID，传入时作为 device_id 查询参数
     */
    fun getUserConfig(token: String, deviceId: String? = null): ApiResponse<UserConfigResponse> {
        // A null deviceId leaves out the query. For example, "abc" gives
        // /user/config?device_id=abc, with the id inserted unencoded.
        val queryParams = if (deviceId != null) {
            "?device_id=$deviceId"
        } else {
            ""
        }
        val request = Request.Builder()
            .url("$baseUrl/user/config$queryParams")
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            // Runs on plainClient, with no logging and no overall call timeout.
            plainClient.newCall(request).execute().use { response ->
                val body = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val type = object : TypeToken<ApiResponse<UserConfigResponse>>() {}.type
                    // No !! here: the envelope is returned as Gson produced it from a 2xx body.
                    gson.fromJson<ApiResponse<UserConfigResponse>>(body, type)
                } else {
                    // 尝试从响应体中解析错误信息
                    try {
                        val type = object : TypeToken<ApiResponse<UserConfigResponse>>() {}.type
                        val errorResponse = gson.fromJson<ApiResponse<UserConfigResponse>>(body, type)
                        // If the body parsed to null, reading error throws, the catch below
                        // swallows it, and the generic HTTP error follows.
                        if (errorResponse.error != null) {
                            return errorResponse
                        }
                    } catch (e: Exception) {
                        // 如果解析失败，使用默认错误信息
                    }
                    // This value, not a return, becomes the result of use and so of the method.
                    ApiResponse(
                        code = response.code,
                        error = ErrorInfo("HTTP ${response.code}: ${response.message}", body)
                    )
                }
            }
        } catch (e: IOException) {
            // Config fetch failures print their trace and come back as -1, leaving any cached
            // config untouched, since this method writes nothing.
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
    // 系统健康检查方法
    // ============================================================

    /**
     * 系统健康检查
     * GET /api/v1/health
     */
    fun healthCheck(): ApiResponse<Map<String, Any>> {
        // Sent without a token. Values in the data map keep Gson's untyped forms: numbers as
        // Double and nested objects as maps.
        val request = Request.Builder()
            .url("$baseUrl/health")
            .build()

        return try {
            // Health is checked over plainClient, so a stalled server holds the call for as long
            // as each 10 s read keeps receiving data.
            plainClient.newCall(request).execute().use { response ->
                val body = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val type = object : TypeToken<ApiResponse<Map<String, Any>>>() {}.type
                    gson.fromJson<ApiResponse<Map<String, Any>>>(body, type)
                } else {
                    // 尝试从响应体中解析错误信息
                    try {
                        val type = object : TypeToken<ApiResponse<Map<String, Any>>>() {}.type
                        val errorResponse = gson.fromJson<ApiResponse<Map<String, Any>>>(body, type)
                        // Only an envelope carrying an error is reused, and any other body gives
                        // the HTTP status fallback.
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
        // An OkHttp POST needs a body, so an empty map is sent, which Gson writes as {}.
        val emptyMap = emptyMap<String, Any>()
        val jsonBody = gson.toJson(emptyMap).toRequestBody(JSON_MEDIA_TYPE)

        // The token being ended is sent as the Bearer header. No other data identifies the
        // session.
        val request = Request.Builder()
            .url("$baseUrl/auth/logout")
            .post(jsonBody)
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            // Logout also uses plainClient, with no logging of the call.
            plainClient.newCall(request).execute().use { response ->
                val body = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val type = object : TypeToken<ApiResponse<Map<String, Boolean>>>() {}.type
                    // data is typed as a map of booleans, so non-boolean values in the reply's
                    // data fail the parse and lead to the -1 path.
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
        // orderNo is placed into the path verbatim; for example, ABC123 gives baseUrl +
        // "/orders/ABC123/refund".
        val path = "/orders/$orderNo/refund"
        val emptyMap = emptyMap<String, Any>()
        // The same {} body as logout, sent only because a POST must have one.
        val jsonBody = gson.toJson(emptyMap).toRequestBody(JSON_MEDIA_TYPE)

        val request = Request.Builder()
            .url("$baseUrl$path")
            .post(jsonBody)
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            // The refunded order comes back in the envelope's data, in the same Order shape as
            // createOrder.
            plainClient.newCall(request).execute().use { response ->
                val body = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val type = object : TypeToken<ApiResponse<Order>>() {}.type
                    gson.fromJson<ApiResponse<Order>>(body, type)
                } else {
                    // 尝试从响应体中解析错误信息
                    try {
                        val type = object : TypeToken<ApiResponse<Order>>() {}.type
                        val errorResponse = gson.fromJson<ApiResponse<Order>>(body, type)
                        // A refund rejected with an error envelope returns that envelope with the
                        // server's own code.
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
        // The request JSON carries identity_type and identifier and is sent with a DELETE, which
        // OkHttp accepts through delete(body).
        val jsonBody = gson.toJson(unbindRequest).toRequestBody(JSON_MEDIA_TYPE)

        val request = Request.Builder()
            .url("$baseUrl/auth/unbind")
            .delete(jsonBody)
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            // Unbinding uses plainClient like the other account changes.
            plainClient.newCall(request).execute().use { response ->
                val body = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val type = object : TypeToken<ApiResponse<Unit>>() {}.type
                    // The reply's data is typed as Unit, so callers go by code and error.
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
        // Null fields of UpdateUserRequest are dropped, so the PATCH sends only what the caller
        // set. For example, only a nickname gives {"nickname":"..."}.
        val jsonBody = gson.toJson(updateRequest).toRequestBody(JSON_MEDIA_TYPE)

        val request = Request.Builder()
            .url("$baseUrl/me")
            .patch(jsonBody)
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            // The updated User comes back in the envelope's data.
            plainClient.newCall(request).execute().use { response ->
                val body = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val type = object : TypeToken<ApiResponse<User>>() {}.type
                    gson.fromJson<ApiResponse<User>>(body, type)
                } else {
                    // 尝试从响应体中解析错误信息
                    try {
                        val type = object : TypeToken<ApiResponse<User>>() {}.type
                        val errorResponse = gson.fromJson<ApiResponse<User>>(body, type)
                        // A validation failure can come back with field_errors inside error, which
                        // is reused here unchanged.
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
     * Body of bindAuth. credential and verified are left out of the JSON when null, so only
     * identity_type and identifier are always sent.
     */
    data class BindAuthRequest(
        @SerializedName("identity_type") val identityType: String,
        val identifier: String,
        val credential: String? = null,
        val verified: Boolean? = null
    )

    /**
     * Its defaults apply only when the class is built without those arguments. client_meta is sent
     * as a JSON object of string pairs, or left out when null.
     */
    data class CreateOrderRequest(
        @SerializedName("plan_id") val planId: Int,
        @SerializedName("payment_method") val paymentMethod: String = "wechat_pay",
        @SerializedName("pay_type") val payType: String = "app",
        @SerializedName("client_meta") val clientMeta: Map<String, String>? = null
    )

    /**
     * Sent as device_info inside DeviceLoginRequest. platform always has a value, and the other
     * fields drop out when null.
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
        /**
         * openid is always sent. union_id and user_info are sent only when given.
         */
        val requestBody = WechatLoginRequest(openid, unionId, userInfo)
        val json = gson.toJson(requestBody)

        /**
         * API_HOST plus a fixed /api/v1 path gives the same URL baseUrl would, and no
         * Authorization header is sent.
         */
        val request = Request.Builder()
            .url("$API_HOST/api/v1/auth/wechat/login")
            .post(json.toRequestBody(JSON_MEDIA_TYPE))
            .build()

        return try {
            // execute runs before use, so an exception from execute itself goes straight to the
            // catches, with no response to close.
            val response = plainClient.newCall(request).execute()

            response.use {
                // it and response are the same object in this block.
                val responseBody = it.body?.string() ?: ""

                if (!response.isSuccessful) {
                    // 尝试解析错误响应
                    val errorResponse = try {
                        // A parse failure becomes null here instead of propagating, so the null
                        // check below covers both the unparsable and the error-less cases.
                        gson.fromJson<com.mivavan.app.utils.SummitApiUtil.ApiResponse<com.mivavan.app.utils.SummitApiUtil.LoginResponse>>(
                            responseBody,
                            object : com.google.gson.reflect.TypeToken<ApiResponse<LoginResponse>>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }

                    if (errorResponse?.error != null) {
                        // return@use leaves only the lambda: the error envelope becomes the value
                        // of use and so the method's result.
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

                // Parsed as an envelope whose data is LoginResponse, carrying the token and the
                // user, with code taken from the body.
                gson.fromJson<com.mivavan.app.utils.SummitApiUtil.ApiResponse<com.mivavan.app.utils.SummitApiUtil.LoginResponse>>(
                    responseBody,
                    object : com.google.gson.reflect.TypeToken<ApiResponse<LoginResponse>>() {}.type
                )
            }
        } catch (e: IOException) {
            // Network failures come back as -1, the same as for device login.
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

    /**
     * 微信支付回调
     */
    fun wechatPayCallback(
        orderNo: String,
        transactionId: String
    ): com.mivavan.app.utils.SummitApiUtil.ApiResponse<com.mivavan.app.utils.SummitApiUtil.WechatPayCallbackResponse> {
        // Posts the order number and transaction id to the webhook path with no Authorization
        // header. The reply's ack and membership come back as data.
        val requestBody = WechatPayCallbackRequest(orderNo, transactionId)
        val json = gson.toJson(requestBody)

        val request = Request.Builder()
            .url("$API_HOST/api/v1/webhooks/wechatpay")
            .post(json.toRequestBody(JSON_MEDIA_TYPE))
            .build()

        return try {
            // As in wechatLogin, the response is obtained first and then closed by use.
            val response = plainClient.newCall(request).execute()

            response.use {
                val responseBody = it.body?.string() ?: ""

                if (!response.isSuccessful) {
                    // 尝试解析错误响应
                    val errorResponse = try {
                        // A parse failure yields null instead of an exception, so the generic
                        // error below is reached.
                        gson.fromJson<com.mivavan.app.utils.SummitApiUtil.ApiResponse<com.mivavan.app.utils.SummitApiUtil.WechatPayCallbackResponse>>(
                            responseBody,
                            object : com.google.gson.reflect.TypeToken<ApiResponse<WechatPayCallbackResponse>>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }

                    if (errorResponse?.error != null) {
                        // Same return@use pattern as wechatLogin: it exits the lambda, not the
                        // method, and use passes the value on.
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

                // A 2xx envelope is returned as parsed, and its ack field tells whether the
                // callback was accepted.
                gson.fromJson<com.mivavan.app.utils.SummitApiUtil.ApiResponse<com.mivavan.app.utils.SummitApiUtil.WechatPayCallbackResponse>>(
                    responseBody,
                    object : com.google.gson.reflect.TypeToken<ApiResponse<WechatPayCallbackResponse>>() {}.type
                )
            }
        } catch (e: IOException) {
            // -1 here means the callback never reached the server.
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


    /**
     * Shared error shape: message is a short summary and detail the raw body or exception text.
     * fieldErrors maps a field name to its messages, for example {"nickname":["too long"]}, and is
     * filled only when the server sends field_errors.
     */
    @StabilityInferred(parameters = 0)
    data class ErrorInfo(
        val message: String,
        val detail: String? = null,
        @SerializedName("field_errors") val fieldErrors: Map<String, List<String>>? = null
    )

    // ==================== 设备登录 DTO 定义 ====================
    // 设备登录请求 DTO
    @StabilityInferred(parameters = 1)
    data class DeviceLoginRequest(
        @SerializedName("device_id") val deviceId: String,
        @SerializedName("device_info") val deviceInfo: DeviceInfo? = null
    )

    // 设备登录 VO（用户信息 + Token）
    @StabilityInferred(parameters = 1)
    data class LoginResponse(
        val token: String,
        val user: User
    )

    // ==================== 会员系统 DTO 定义 ====================
    // 会员套餐
    @StabilityInferred(parameters = 0)
    data class MembershipPlan(
        val id: Int,
        val name: String,
        @SerializedName("plan_type") val planType: String,
        @SerializedName("duration_days") val durationDays: Int,
        val price: String,
        @SerializedName("original_price") val originalPrice: String? = null,
        val features: Map<String, Any>? = null,
        val status: Int,
        @SerializedName("sort_order") val sortOrder: Int
    )

    // 用户入会信息
    @StabilityInferred(parameters = 1)
    data class Membership(
        @SerializedName("user_id") val userId: Int,
        @SerializedName("plan_id") val planId: Int,
        @SerializedName("membership_type") val membershipType: String,
        @SerializedName("start_time") val startTime: String,
        @SerializedName("end_time") val endTime: String,
        @SerializedName("auto_renew") val autoRenew: Boolean, // 自动续期开关
        val status: String,
        @SerializedName("total_paid") val totalPaid: String
    )

    // 会员状态聚合
    @StabilityInferred(parameters = 0)
    data class MembershipStatus(
        val status: String,
        val membership: Membership? = null,
        val plan: MembershipPlan? = null
    )


    /**
     * Amounts are strings, so values such as "19.90" keep their exact decimal text. pay_params and
     * meta_data hold untyped values with numbers as Double, and code_url is set only when the
     * server returns one.
     */
    data class Order(
        @SerializedName("order_no") val orderNo: String,
        @SerializedName("user_id") val userId: Int? = null,
        @SerializedName("plan_id") val planId: Int? = null,
        val amount: String,
        @SerializedName("payment_method") val paymentMethod: String,
        @SerializedName("payment_status") val paymentStatus: String,
        @SerializedName("transaction_id") val transactionId: String? = null,
        @SerializedName("paid_at") val paidAt: String? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("pay_type") val payType: String? = null,
        @SerializedName("pay_params") val payParams: Map<String, Any>? = null,
        @SerializedName("code_url") val codeUrl: String? = null,
        @SerializedName("meta_data") val metaData: Map<String, Any>? = null
    )

    // --- 解绑第三方授权请求 ---
    data class UnbindAuthRequest(
        @SerializedName("identity_type") val identityType: String,
        val identifier: String
    )

    // --- 更新用户资料请求 ---
    data class UpdateUserRequest(
        val nickname: String? = null,
        @SerializedName("avatar_url") val avatarUrl: String? = null,
        val gender: Int? = null,
        @SerializedName("birth_date") val birthDate: String? = null
    )


    /**
     * Times are kept as the strings sent. is_new is nullable, so replies without it still map.
     */
    data class User(
        val id: Int,
        val uuid: String,
        val nickname: String,
        @SerializedName("avatar_url") val avatarUrl: String? = null,
        val gender: Int,
        val email: String? = null,
        val phone: String? = null,
        @SerializedName("birth_date") val birthDate: String? = null,
        val status: Int,
        @SerializedName("is_new") val isNew: Boolean? = null,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("updated_at") val updatedAt: String
    )

    /**
     * One bound identity. identity_type and identifier match the keys that BindAuthRequest and
     * UnbindAuthRequest send.
     */
    data class UserAuth(
        val id: Int,
        @SerializedName("identity_type") val identityType: String,
        val identifier: String,
        val verified: Boolean,
        @SerializedName("created_at") val createdAt: String
    )

    /**
     * Body of wechatPayCallback, with the snake_case keys order_no and transaction_id.
     */
    data class WechatPayCallbackRequest(
        @SerializedName("order_no") val orderNo: String,
        @SerializedName("transaction_id") val transactionId: String
    )

    /**
     * membership is nullable, so an acknowledgement without a membership still parses.
     */
    data class WechatPayCallbackResponse(
        val ack: Boolean,
        val membership: Membership?
    )

    /**
     * blob is kept as text exactly as received. Both time fields are Long and may be absent from
     * the reply.
     */
    data class UserConfigResponse(
        val blob: String,
        @SerializedName("updated_at_ms") val updatedAtMs: Long? = null,
        @SerializedName("expire_at_ms") val expireAtMs: Long? = null
    )

    /** Keeps a fetched VIP config: its blob and the time it was fetched at. */
    object VipResponse {
        // Stores only the blob and the fetch time the caller supplies; updatedAtMs and expireAtMs
        // are not written. apply updates memory at once and writes to disk in the background, and
        // each call overwrites the same two keys.
        fun copy(prefs: SharedPreferences, data: UserConfigResponse, fetchedAtMs: Long) {
            prefs.edit()
                .putString("vipConfigCache", data.blob)
                .putLong("vipConfigCacheTimestamp", fetchedAtMs)
                .apply()
        }
    }

    /**
     * Optional profile sent inside WechatLoginRequest as user_info. Null fields are left out of
     * the JSON.
     */
    data class WechatUserInfo(
        val nickname: String? = null,
        @SerializedName("avatar_url") val avatarUrl: String? = null,
        val gender: Int? = null
    )

    /**
     * Body of wechatLogin. union_id and user_info are left out when null, so only openid is always
     * sent.
     */
    data class WechatLoginRequest(
        val openid: String,
        @SerializedName("union_id") val unionId: String? = null,
        @SerializedName("user_info") val userInfo: WechatUserInfo? = null
    )
}
