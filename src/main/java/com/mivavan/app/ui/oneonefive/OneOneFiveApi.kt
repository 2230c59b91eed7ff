/*
 * Talks to the remote passport and file APIs through one shared OkHttp client. It builds PKCE
 * verifier and challenge strings, asks for a device login code, polls the code's status and trades
 * the device code for a token, then lists, searches, inspects, downloads and deletes files. Every
 * request starts from authBuilder, which adds fixed User-Agent and Referer headers and a bearer
 * token when OneOneFiveTokenManager returns a non-empty one. Suspend calls run the blocking
 * execute and body read on the IO dispatcher, and most methods return null instead of throwing on
 * network errors, empty bodies or bad JSON.
 */
package com.mivavan.app.ui.oneonefive

import android.content.Context
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

/**
 * Stateless apart from the shared client and random source, so every method can be called from any
 * coroutine without setup.
 */
object OneOneFiveApi {

    // Client id used for the PKCE device code flow
    private const val CLIENT_ID = "YOUR_CLIENT_ID"

    /**
     * Sent on every request by authBuilder, together with REFERER below.
     */
    private const val USER_AGENT = "Mozilla/5.0 (iPhone; CPU iPhone OS 15_0 like Mac OS X) AppleWebKit/605.1.15"
    private const val REFERER = "https://115.com/"

    /**
     * internal, so other code in the module can reuse the same connection pool. Reads may wait up
     * to 60 seconds, while connecting and writing give up after 30.
     */
    internal val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Shared by every generateCodeVerifier call; SecureRandom is used so verifiers cannot be
     * predicted from earlier ones.
     */
    private val random = SecureRandom()

    /**
     * A length of zero or less gives an empty range and so an empty string; the default 64 gives
     * 64 characters.
     */
    fun generateCodeVerifier(length: Int = 64): String {
        // The 66 characters here are letters, digits and "-._~", so the verifier can go into a
        // form body or query without escaping.
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"
        return (1..length).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }

    fun generateCodeChallenge(verifier: String): String {
        // toByteArray uses the platform default charset, but the verifier alphabet is plain ASCII,
        // so the bytes are the same under any usual charset.
        val bytes = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())
        // A 32-byte SHA-256 digest becomes 43 URL-safe Base64 characters once padding and line
        // breaks are dropped. This holds for any verifier, even an empty one.
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    // Authenticated request builder — injects access token for protected endpoints
    private fun authBuilder(ctx: Context, url: String): Request.Builder {
        // A missing token becomes an empty string, so the login endpoints can be called before any
        // token is stored.
        val token = OneOneFiveTokenManager.getAccessToken(ctx) ?: ""
        val builder = Request.Builder()
            .url(url)
            .addHeader("User-Agent", USER_AGENT)
            .addHeader("Referer", REFERER)
        // The Authorization header is left out completely rather than sent empty when no token is
        // present.
        if (token.isNotEmpty()) {
            builder.addHeader("Authorization", "Bearer $token")
        }
        return builder
    }

    // Runs the blocking call on the IO dispatcher
    private suspend fun executeRequestAsync(request: Request): Response =
        withContext(Dispatchers.IO) { client.newCall(request).execute() }

    // Step 1: Prepare parameters for device code request
    private fun step1_prepareParameters(codeChallenge: String): Pair<String, String>? {
        // Every failure in this step is logged and returned as null, so requestLoginQrCode only
        // needs a null check.
        try {
            println("DEBUG: [步骤1] 开始准备参数")

            // Validate CLIENT_ID
            if (CLIENT_ID.isEmpty()) {
                println("DEBUG: [步骤1] 错误 - CLIENT_ID为空")
                return null
            }

            // An empty challenge stops here; a challenge from generateCodeChallenge always has 43
            // characters.
            if (codeChallenge.isEmpty()) {
                println("DEBUG: [步骤1] 错误 - codeChallenge为空")
                return null
            }

            println("DEBUG: [步骤1] CLIENT_ID: $CLIENT_ID")
            println("DEBUG: [步骤1] codeChallenge: $codeChallenge")

            // Build URL and form data
            val url = "https://passportapi.115.com/open/authDeviceCode"
            // Each value is URL-encoded separately and joined by hand. The method string "sha256"
            // matches the digest used in generateCodeChallenge.
            val formBody = "client_id=${java.net.URLEncoder.encode(CLIENT_ID, "UTF-8")}" +
                           "&code_challenge=${java.net.URLEncoder.encode(codeChallenge, "UTF-8")}" +
                           "&code_challenge_method=sha256"

            println("DEBUG: [步骤1] 表单字符串构建完成")
            return Pair(url, formBody)
        } catch (e: Exception) {
            println("DEBUG: [步骤1] 异常 - ${e.message}")
            return null
        }
    }

    // Step 2: Build the request
    private fun step2_buildRequest(ctx: Context, url: String, formBody: String): Request? {
        println("DEBUG: [步骤2] 开始构建请求")
        
        // Returns null on any exception from body creation or the builder, for example a URL that
        // OkHttp cannot parse.
        try {
            // Build request body
            val requestBody = formBody.toRequestBody("application/x-www-form-urlencoded".toMediaType())
            println("DEBUG: [步骤2] 请求体已创建")
            
            // Get base request builder
            val baseBuilder = authBuilder(ctx, url)
            println("DEBUG: [步骤2] 基础请求构建器已创建")
            
            // Add method and headers
            val request = baseBuilder
                .post(requestBody)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .build()
            
            println("DEBUG: [步骤2] 请求构建完成")
            println("DEBUG: [步骤2] 请求方法: ${request.method}")
            println("DEBUG: [步骤2] 请求URL: ${request.url}")
            return request
        } catch (e: Exception) {
            println("DEBUG: [步骤2] 异常 - ${e.message}")
            return null
        }
    }

    // Step 3: Execute the request
    private suspend fun step3_executeRequestAsync(request: Request): Pair<Int, String?>? {
        println("DEBUG: [步骤3] 开始执行网络请求 (异步)")
        
        try {
            // use closes the response even when logging or body reading throws. The body is read
            // inside the block because it can no longer be read after close.
            return executeRequestAsync(request).use { response ->
                val code = response.code
                // The body is read on the IO dispatcher because string() blocks while it pulls the
                // stream.
                val body = withContext(Dispatchers.IO) { response.body?.string() }
                
                println("DEBUG: [步骤3] 响应码: $code")
                println("DEBUG: [步骤3] 响应成功: ${response.isSuccessful}")
                println("DEBUG: [步骤3] 响应消息: ${response.message}")
                println("DEBUG: [步骤3] 响应头: ${response.headers}")
                
                if (body != null) {
                    println("DEBUG: [步骤3] 响应体前100字符: ${body.take(100)}")
                } else {
                    println("DEBUG: [步骤3] 响应体为空")
                }
                
                // Non-2xx codes are still returned as a pair, so an error body from the server
                // reaches step 4 and is parsed like a success.
                Pair(code, body)
            }
        } catch (e: Exception) {
            println("DEBUG: [步骤3] 网络请求异常 - ${e.message}")
            e.printStackTrace()
            return null
        }
    }

    // Step 4: Parse response
    private fun step4_parseResponse(responseBody: String?): JSONObject? {
        println("DEBUG: [步骤4] 开始解析响应")
        
        return try {
            // A null, empty or whitespace-only body gives null without trying to parse it.
            if (responseBody != null && responseBody.isNotBlank()) {
                println("DEBUG: [步骤4] 响应体不为空，长度: ${responseBody.length}")
                println("DEBUG: [步骤4] 完整响应体: $responseBody")
                
                // Throws JSONException when the text is not a JSON object, for example a top-level
                // array or HTML. The catch below turns that into null.
                val json = JSONObject(responseBody)
                println("DEBUG: [步骤4] JSON解析成功")
                
                // Log all top-level keys
                val keys = json.keys()
                // Logs only top-level keys; nested objects appear through their toString.
                while (keys.hasNext()) {
                    val key = keys.next()
                    println("DEBUG: [步骤4] JSON字段 $key: ${json.opt(key)}")
                }
                
                json
            } else {
                println("DEBUG: [步骤4] 错误 - 响应体为空或空白")
                null
            }
        } catch (e: Exception) {
            println("DEBUG: [步骤4] JSON解析异常 - ${e.message}")
            println("DEBUG: [步骤4] 原始响应: $responseBody")
            null
        }
    }

    // Main function with detailed logging
    suspend fun requestLoginQrCode(ctx: Context, codeChallenge: String): JSONObject? {
        // Runs the four steps in order, and the first one that returns null ends the call with
        // null.
        return try {
            // Step 1: Prepare parameters
            val step1Result = step1_prepareParameters(codeChallenge)
            if (step1Result == null) {
                println("DEBUG: 步骤1失败 - 参数准备失败")
                return null
            }
            
            val (url, formBody) = step1Result
            println("DEBUG: 步骤1成功 - URL: $url")
            println("DEBUG: 步骤1成功 - 表单数据: $formBody")
            
            // Step 2: Build request
            val request = step2_buildRequest(ctx, url, formBody)
            if (request == null) {
                println("DEBUG: 步骤2失败 - 请求构建失败")
                return null
            }
            println("DEBUG: 步骤2成功 - 请求已构建")
            // Mask the bearer token before logging headers
            val loggedHeaders = request.headers.newBuilder().apply {
                if (get("Authorization") != null) set("Authorization", "Bearer ***")
            }.build()
            println("DEBUG: 请求头: $loggedHeaders")
            
            // Step 3: Execute request
            val step3Result = step3_executeRequestAsync(request)
            if (step3Result == null) {
                println("DEBUG: 步骤3失败 - 网络请求失败")
                return null
            }
            
            val (responseCode, responseBody) = step3Result
            println("DEBUG: 步骤3成功 - 响应码: $responseCode")
            println("DEBUG: 响应体长度: ${responseBody?.length ?: 0}")
            
            // Step 4: Parse response
            val parsedResponse = step4_parseResponse(responseBody)
            if (parsedResponse == null) {
                println("DEBUG: 步骤4失败 - 响应解析失败")
                println("DEBUG: 原始响应: ${step3Result.second}")
                return null
            }
            
            println("DEBUG: 步骤4成功 - JSON解析完成")
            println("DEBUG: 最终结果: $parsedResponse")
            
            parsedResponse
            
        } catch (e: Exception) {
            println("DEBUG: 异常发生 - ${e.javaClass.simpleName}: ${e.message}")
            e.printStackTrace()
            null
        }
    }
    
    /**
     * Sends the same request as requestLoginQrCode in one go, but blocks the calling thread.
     * Exceptions from execute or JSON parsing reach the caller.
     */
    fun requestLoginQrCodeOriginal(ctx: Context, codeChallenge: String): JSONObject? {
        val url = "https://passportapi.115.com/open/authDeviceCode"
        val formBody = "client_id=${java.net.URLEncoder.encode(CLIENT_ID, "UTF-8")}" +
                   "&code_challenge=${java.net.URLEncoder.encode(codeChallenge, "UTF-8")}" +
                   "&code_challenge_method=sha256"
        val request = authBuilder(ctx, url)
            .post(formBody.toRequestBody("application/x-www-form-urlencoded".toMediaType()))
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .build()
        
        return client.newCall(request).execute().use { response ->
            val body = response.body?.string()
            // The status code is not checked; only a null or blank body gives null.
            if (body.isNullOrBlank()) null else JSONObject(body)
        }
    }

    suspend fun pollQrStatus(ctx: Context, uid: String, time: String, sign: String): JSONObject? {
        // uid, time and sign go into the query as given, without URL encoding.
        val url = "https://qrcodeapi.115.com/get/status/?uid=$uid&time=$time&sign=$sign"
        val request = authBuilder(ctx, url).get().build()
        
        return try {
            executeRequestAsync(request).use { response ->
                val body = withContext(Dispatchers.IO) { response.body?.string() }
                // A non-2xx status and an empty body are both reported as null, so a poller cannot
                // tell them apart from a network failure.
                if (!response.isSuccessful || body.isNullOrBlank()) null else JSONObject(body)
            }
        } catch (e: Exception) {
            println("DEBUG: pollQrStatus异常 - ${e.message}")
            null
        }
    }

    /**
     * The verifier passed here must be the one whose challenge was sent in requestLoginQrCode, or
     * the PKCE check on the server side fails.
     */
    suspend fun exchangeDeviceCodeForToken(ctx: Context, uid: String, verifier: String): JSONObject? {
        val url = "https://passportapi.115.com/open/deviceCodeToToken"
        val formBody = "uid=${java.net.URLEncoder.encode(uid, "UTF-8")}" +
                       "&code_verifier=${java.net.URLEncoder.encode(verifier, "UTF-8")}"
        val request = authBuilder(ctx, url)
            .post(formBody.toRequestBody("application/x-www-form-urlencoded".toMediaType()))
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .build()
        
        return try {
            executeRequestAsync(request).use { response ->
                val body = withContext(Dispatchers.IO) { response.body?.string() }
                // Returns the raw JSON; reading and storing the token fields is left to the
                // caller.
                if (!response.isSuccessful || body.isNullOrBlank()) null else JSONObject(body)
            }
        } catch (e: Exception) {
            println("DEBUG: exchangeDeviceCodeForToken异常 - ${e.message}")
            null
        }
    }

    // Authenticated calls for file browser & playback
    suspend fun getUserInfo(ctx: Context): JSONObject? {
        return try {
            // Carries the stored access token through authBuilder, so this returns null or an
            // error body until a token has been saved.
            val builder = authBuilder(ctx, "https://proapi.115.com/open/user/info")
            val request = builder.get().build()
            executeRequestAsync(request).use { response ->
                val body = withContext(Dispatchers.IO) { response.body?.string() }
                if (response.isSuccessful && !body.isNullOrBlank()) JSONObject(body) else null
            }
        } catch (e: Exception) {
            println("DEBUG: getUserInfo异常 - ${e.message}")
            null
        }
    }

    // Returns the file list of folder cid, paged by limit and offset.
    suspend fun getFileList(ctx: Context, cid: String, limit: Int, offset: Int): JSONObject? {
        // cid, limit and offset go into the query unencoded. For example limit=50, offset=100 asks
        // for the third page of 50 entries.
        val url = "https://proapi.115.com/open/ufile/files?cid=$cid&show_dir=1&asc=0&o=user_utime" +
                  "&limit=$limit&offset=$offset"
        val builder = authBuilder(ctx, url)
        val request = builder.get().build()
        return try {
            executeRequestAsync(request).use { response ->
                val body = withContext(Dispatchers.IO) { response.body?.string() }
                if (response.isSuccessful && !body.isNullOrBlank()) JSONObject(body) else null
            }
        } catch (e: Exception) {
            println("DEBUG: getFileList异常 - ${e.message}")
            null
        }
    }

    /**
     * Takes two requests: getFileInfo must return state true with a data.pick_code, and only then
     * is the pick code posted to get a link.
     */
    suspend fun getDownloadUrl(ctx: Context, fid: String): String? {
        return try {
            // Step 1: get folder/file info to obtain pick_code
            val infoJson = getFileInfo(ctx, fid) ?: return null
            val dataObj = infoJson.optJSONObject("data") ?: return null
            // optString with a null fallback gives null when pick_code is missing, which ends the
            // method with null.
            val pickCode = dataObj.optString("pick_code", null) ?: return null

            // Step 2: exchange pick_code for the download url via POST
            val url = "https://proapi.115.com/open/ufile/downurl"
            val formBody = "pick_code=${java.net.URLEncoder.encode(pickCode, "UTF-8")}"
            val builder = authBuilder(ctx, url)
            val request = builder
                .post(formBody.toRequestBody("application/x-www-form-urlencoded".toMediaType()))
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .build()
            // Unlike the list calls, the HTTP status is not checked here. The decision rests on
            // the body's "state" flag.
            executeRequestAsync(request).use { response ->
                val body = withContext(Dispatchers.IO) { response.body?.string() }
                if (body.isNullOrBlank()) return@use null
                val json = JSONObject(body)
                println("DEBUG: getDownloadUrl 响应 = $json")
                // A missing or false state gives null even when the HTTP status was 2xx.
                if (!json.optBoolean("state", false)) return@use null
                // "data" is keyed per file; the first entry holds { "url": { "url": "..." } }
                val dataObj2 = json.optJSONObject("data") ?: return@use null
                // Only the first key the iterator yields is used. For data
                // {"k1":{"url":{"url":"u"}}} this goes k1, then url, then url and returns "u".
                val firstKey = dataObj2.keys().takeIf { it.hasNext() }?.next() ?: return@use null
                val fileMediaObj = dataObj2.optJSONObject(firstKey) ?: return@use null
                val urlObj = fileMediaObj.optJSONObject("url") ?: return@use null
                // Returns null when the inner "url" field is missing. return@use only leaves the
                // lambda, so the response is still closed.
                urlObj.optString("url", null)
            }
        } catch (e: Exception) {
            println("DEBUG: getDownloadUrl异常 - ${e.message}")
            null
        }
    }

    // Helper: get file info JSON
    suspend fun getFileInfo(ctx: Context, fid: String): JSONObject? {
        // fid is URL-encoded. A body whose state flag is not true gives null, so getDownloadUrl
        // stops at its first step.
        val url = "https://proapi.115.com/open/folder/get_info?file_id=${java.net.URLEncoder.encode(fid, "UTF-8")}"
        val builder = authBuilder(ctx, url)
        val request = builder.get().build()
        return try {
            executeRequestAsync(request).use { response ->
                val body = withContext(Dispatchers.IO) { response.body?.string() }
                if (body.isNullOrBlank()) null else {
                    val json = JSONObject(body)
                    println("DEBUG: getFileInfo 响应 = $json")
                    // state defaults to false, so a body without the flag counts as failure.
                    if (!json.optBoolean("state", false)) null else json
                }
            }
        } catch (e: Exception) {
            println("DEBUG: getFileInfo异常 - ${e.message}")
            null
        }
    }

    // Search files
    suspend fun searchFiles(ctx: Context, keyword: String, limit: Int, offset: Int): JSONObject? {
        return try {
            // URLEncoder does form encoding, so the keyword "my file" is sent as "my+file". limit
            // and offset are added unencoded.
            val url = "https://proapi.115.com/open/ufile/search?search_value=${java.net.URLEncoder.encode(keyword, "UTF-8")}" +
                      "&limit=$limit&offset=$offset&show_dir=1&asc=0&o=upt"
            val builder = authBuilder(ctx, url)
            val request = builder.get().build()
            executeRequestAsync(request).use { response ->
                val body = withContext(Dispatchers.IO) { response.body?.string() }
                if (response.isSuccessful && !body.isNullOrBlank()) JSONObject(body) else null
            }
        } catch (e: Exception) {
            println("DEBUG: searchFiles异常 - ${e.message}")
            null
        }
    }

    // Delete files or folders on 115
    suspend fun deleteFiles(ctx: Context, fileIds: List<String>, parentId: String? = null): JSONObject? {
        return try {
            // The ids are joined before encoding, so ["a","b"] is sent as file_ids=a%2Cb. An empty
            // list sends an empty file_ids value.
            val ids = fileIds.joinToString(",")
            var formBody = "file_ids=${java.net.URLEncoder.encode(ids, "UTF-8")}"
            // parent_id is added only when a parent is given; otherwise the field is left out of
            // the form.
            if (parentId != null) {
                formBody += "&parent_id=${java.net.URLEncoder.encode(parentId, "UTF-8")}"
            }
            val url = "https://proapi.115.com/open/ufile/delete"
            val builder = authBuilder(ctx, url)
            val request = builder
                .post(formBody.toRequestBody("application/x-www-form-urlencoded".toMediaType()))
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .build()
            executeRequestAsync(request).use { response ->
                val body = withContext(Dispatchers.IO) { response.body?.string() }
                if (response.isSuccessful && !body.isNullOrBlank()) JSONObject(body) else null
            }
        } catch (e: Exception) {
            println("DEBUG: deleteFiles异常 - ${e.message}")
            null
        }
    }

    /**
     * Makes the same CLIENT_ID check that step1_prepareParameters makes, so callers can skip login
     * when it would fail at step 1.
     */
    fun hasClientId(): Boolean = CLIENT_ID.isNotEmpty()
}
